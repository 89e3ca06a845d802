/*
 * Search screen for dealer names that keeps a stored history of past terms, filters it while the
 * user types, and opens SearchDealerResultActivity with the chosen term as "searchKey". list is
 * the full history from getSearchDealerData and changeList the filtered copy the adapter shows;
 * each change to them is followed by notifyDataSetChanged and initResultView. A term chosen from
 * the history or submitted from the keyboard starts the same result screen with ITEMCODE. When
 * that screen returns type "0" with a PayeeObj, the object is passed back to this screen's caller
 * and this screen closes.
 */
package com.solvilor.loansapp.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.SearchAdapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.PayeeObj;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SearchDealerActivity extends BaseActivity implements View.OnClickListener {

    private TextView iv_back;
    private ContainsEmojiEditText et_search;
    private ListView lv_list;
    /**
     * Full dealer search history, saved back through setSearchDealerData whenever it changes.
     */
    private ArrayList<String > list;
    /**
     * Filtered view of list that the adapter displays; it is cleared and refilled in place so the
     * adapter keeps the same instance.
     */
    private ArrayList<String > changeList;
    private SearchAdapter adapter;

    public SearchDealerActivity() {
        super(R.layout.act_search, false);
    }

    @Override
    protected void getData() {


    }

    @Override
    protected void findView() {
        iv_back = (TextView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        et_search = (ContainsEmojiEditText) findViewById(R.id.et_search);
        et_search.setHint("请输入经销商名称");
        lv_list = (ListView) findViewById(R.id.lv_list);
        list = new ArrayList<>();
        changeList = new ArrayList<>();
        if(getSearchDealerData()!=null){
            list.addAll(getSearchDealerData());
        }
        changeList.addAll(list);
        adapter = new SearchAdapter(SearchDealerActivity.this,changeList,R.layout.item_search);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View headView = layoutInflater.inflate(R.layout.searchhead, null);
        View footView = layoutInflater.inflate(R.layout.searchfoot, null);
        TextView tv_clearResult = (TextView) footView.findViewById(R.id.tv_clearResult);
        tv_clearResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing wipes both lists and stores the empty history; initResultView then
                // hides the list.
                list.clear();
                changeList.clear();
                setSearchDealerData(list);
                adapter.notifyDataSetChanged();
                initResultView(changeList.size());
            }
        });
        lv_list.addHeaderView(headView);
        lv_list.addFooterView(footView);
        lv_list.setAdapter(adapter);
        initResultView(changeList.size());
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offsets for the header at position 0; positions beyond changeList.size() belong
                // to the footer and are ignored.
                boolean result = position<= 0 ||position> changeList.size();
                if(!result) {
                    Log.e("list",changeList.size()+"");
                    // Filling the box also triggers onTextChanged, so the shown list narrows to
                    // entries containing the picked term.
                    et_search.setText(changeList.get(position-1));
                    et_search.setSelection(et_search.getText().toString().length());
                    HashMap<String, String> data = new HashMap<>();
                    data.put("searchKey", et_search.getText().toString());

                    startActivityForResult(SearchDealerResultActivity.class, data,ITEMCODE);
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                // Substring match against the whole history, e.g. "auto" keeps "City Auto" but not
                // "Motors"; an empty box shows every entry again.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() > 0) {
                    changeList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).contains(s.toString())) {
                            changeList.add(list.get(i));
                        }
                    }
                } else {
                    changeList.clear();
                    changeList.addAll(list);
                }
                initResultView(changeList.size());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager manager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the empty check, so an empty submit still
                    // closes it and shows a toast.
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast("请输入需要搜索的内容");
                        return false;
                    } else {
                        // Drops the oldest entry once there are more than 20, e.g. 21 becomes 20
                        // before the new term is added.
                        if(list.size()>20){
                            list.remove(list.size()-1);
                        }
                        // The submitted term is moved or added to the front and saved before
                        // opening the result screen.
                        list = isRepeat(list, et_search.getText().toString());
                        setSearchDealerData(list);
                        HashMap<String, String> data = new HashMap<>();
                        data.put("searchKey", et_search.getText().toString());
                        startActivityForResult(SearchDealerResultActivity.class, data, ITEMCODE);
                        return true;
                    }
                }
                return false;
            }
        });

        // Opens the keyboard 200 ms after the views are set up.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    /**
     * Removes entries equal to search and inserts search at index 0 of the same list, e.g.
     * ["x","y"] with "y" becomes ["y","x"].
     */
    private ArrayList<String> isRepeat(ArrayList<String> list, String search){
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(search)){
                list.remove(i);
            }
        }
        list.add(0,search);
        return list;
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String action) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                hideKeyboard(v);
                finish();
                break;
        }
    }
    /**
     * Request code shared by both ways of starting SearchDealerResultActivity.
     */
    public static final int ITEMCODE = 100010;
    private void initResultView(int size) {
        if(size > 0){
            lv_list.setVisibility(View.VISIBLE);
        }else {
            lv_list.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ITEMCODE:
                    // Only a reply with type "0" is forwarded; the PayeeObj under "cheques" goes
                    // back with type "0" and this screen closes, while any other RESULT_OK leaves
                    // it open.
                    if(data!=null && data.getSerializableExtra("type").equals("0")){
                        PayeeObj payeeObj = (PayeeObj) data.getSerializableExtra("cheques");
                        Intent intent =new Intent();
                        intent.putExtra("cheques", payeeObj);
                        intent.putExtra("type","0");
                        this.setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
