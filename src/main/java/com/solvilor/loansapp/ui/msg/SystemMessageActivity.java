/*
 * Shows a paged list of notices of one kind, chosen by the "type" intent extra, and opens a detail
 * screen when a row is tapped for some kinds. Pull-to-refresh sets page to 0 and reloads.
 * Load-more, from the refresh layout or the footer text, increases page. Both post to the same
 * message-page endpoint, and onSuccess merges the returned JSON array into the shared list that
 * the adapter draws. getData must run before findView, because findView reads type to pick the
 * title and the click handler.
 */
package com.solvilor.loansapp.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OverdueAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.MessageObj;
import com.solvilor.loansapp.ui.latentguest.LatentDetailsActivity;
import com.solvilor.loansapp.ui.yuedianqian.YDQOrderDetailsActivity;
import com.solvilor.loansapp.ui.yuegeche.YOrderDetailsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SystemMessageActivity extends BaseActivity implements View.OnClickListener,RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener{
    private RefreshLayout swipe_container;
    private ListView lv_list;
    private LinearLayout ll_nodata;

    private OverdueAdapter adapter;

    private View footerLayout;
    private TextView textMore;
    private ProgressBar progressBar;

    /**
     * Zero-based page index sent as nextPage; 0 makes onSuccess replace the list, any higher value
     * appends to it.
     */
    private int page=0;

    /**
     * Backing list shared by the adapter, the row click handlers and onSuccess; only onSuccess
     * fills it.
     */
    private ArrayList<MessageObj> list;

    /**
     * Notice kind: picks the title and the row click target, and is sent as the request's "type"
     * field; the default 1 falls through to the system notice title.
     */
    private int type=1;

    public SystemMessageActivity() {
        super(R.layout.act_list);
    }

    @Override
    protected void getData() {
       // A missing extra leaves the default 1.
       type=getIntent().getIntExtra("type",1);
    }

    @Override
    protected void findView() {
        // Only 4, 6, 8 and 10 get their own titles; any other value, including the default 1,
        // shows the system notice title.
        if(4==type){
            tv_title.setText("潜客通知");
        }else if(6==type){
            tv_title.setText("曰个车通知");
        }else if(8==type){
            tv_title.setText("曰点钱通知");
        }else if(10==type){
            tv_title.setText("催收通知");
        }else{
            tv_title.setText("系统通知");
        }

        // Created before the adapter so the adapter and onSuccess work on this same instance.
        list=new ArrayList<>();

        lv_list= findViewById(R.id.lv_list);
        ll_nodata= findViewById(R.id.ll_nodata);
        swipe_container = findViewById(R.id.swipe_container);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);

        // Inflated once but attached to the list only after the first non-empty page arrives; its
        // text stays hidden until a response comes in.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore=footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar=footerLayout.findViewById(R.id.load_progress_bar);
        // Tapping the footer text loads the next page, the same as onLoad.
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });


        swipe_container.setChildView(lv_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue,
                R.color.google_blue);

        adapter=new OverdueAdapter(this,list,R.layout.item_overduemsg);
        lv_list.setAdapter(adapter);

        // Only kinds 4, 6 and 8 get a row click action; rows of other kinds do nothing when
        // tapped.
        if(4==type){
            // The position check skips taps on the footer row, whose position equals list.size();
            // the lead's serial number goes out as "pcid".
            lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                    //潜客
                    if(position<=list.size()-1){
                        Intent intent=new Intent(SystemMessageActivity.this,LatentDetailsActivity.class);
                        intent.putExtra("pcid",list.get(position).getSerialNo());
                        startActivity(intent);
                    }
                }
            });
        }
        // The order tid of the tapped row is passed as the "data" extra.
        if(6==type){
            lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                    if(position<=list.size()-1){
                        Intent intent=new Intent(SystemMessageActivity.this, YOrderDetailsActivity.class);
                        intent.putExtra("data",list.get(position).getTid());
                        startActivity(intent);
                    }
                }
            });
        }
        // Same as kind 6, but opens the other order detail screen.
        if(8==type){
            lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                    if(position<=list.size()-1){
                        Intent intent=new Intent(SystemMessageActivity.this, YDQOrderDetailsActivity.class);
                        intent.putExtra("data",list.get(position).getTid());
                        startActivity(intent);
                    }
                }
            });
        }

        // Posted so it runs after the layout is attached and the spinner can show; onRefresh then
        // starts the first load with page 0.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });

    }

    @Override
    protected void refreshView() {
    }


    @Override
    public void onSuccess(String str, String apiPath) {

        // Only the message-page path is handled; other responses are ignored.
        switch(apiPath){
            case "zs/v1/msgNote/findMyMsgNotePage":

                // Both indicators are cleared because either refresh or load-more may have sent
                // the request.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);

                // Brings back the footer text that simulateLoadingData hid while loading.
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                Type listType = new TypeToken<ArrayList<MessageObj>>(){}.getType();
                Gson gson = new Gson();
                // Gson returns null for an empty body, which the null branch below handles.
                ArrayList<MessageObj> tempList =gson.fromJson(str, listType);

                // Page 0 means a refresh, so old rows are dropped before the new ones are added.
                if(page==0){
                    list.clear();
                }

                if(tempList!=null){
                    if(tempList.size()>0){
                        // The footer count check adds the footer only once, however many pages
                        // arrive.
                        if(lv_list.getFooterViewsCount() < 1){
                            lv_list.addFooterView(footerLayout);
                        }
                        textMore.setText("查看更多");
                    }else{
                        // Example: a load-more at page 2 that returns nothing shows "no more" and
                        // sets page back to 1, so the next load-more asks for page 2 again; an
                        // empty first page keeps page at 0 and adds no footer.
                        if(page!=0){
                            textMore.setText("没有更多了");
                            page--;
                        }
                    }
                    list.addAll(tempList);
                }else{
                    if(page!=0){
                        textMore.setText("没有更多了");
                        page--;
                    }
                }
                // The no-data view replaces the list whenever the merged list is empty.
                if(list.size()<1){
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                }else{
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();

                break;
        }

    }

    @Override
    public void onLoad() {
        // Called by the refresh layout when it wants more rows.
        simulateLoadingData();
    }

    @Override
    public void onRefresh() {
        simulateFetchingData();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Page size is fixed at 10 and the user id comes from stored user data; the response comes
     * back through onSuccess under this same path.
     */
    private void getMessageList(int type){
        HashMap<String, String> map =new HashMap<>();
        map.put("userId",getUserData().getTid());
        map.put("type",String.valueOf(type));
        map.put("nextPage",page+"");
        map.put("pageSize","10");
        HttpUtil.httpPost(this, "zs/v1/msgNote/findMyMsgNotePage", map,false);
    }

//-----------------------------------------------------fetchingData--------------------------------------------------
    private void simulateFetchingData() {
        // Resetting page before the request is what makes onSuccess clear the list.
        page=0;
        getMessageList(type);
    }

//-----------------------------------------------------loadingMoreData--------------------------------------------------
    private void simulateLoadingData() {
        // The spinner replaces the footer text until onSuccess swaps them back; page is raised
        // before the request, so after page 0 this asks for nextPage 1.
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getMessageList(type);
    }



}
