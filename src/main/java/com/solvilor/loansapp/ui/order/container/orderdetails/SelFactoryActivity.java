/*
 * Lists the stored factory brand and model entries and returns the factory number of the one
 * tapped. getData loads the list, using an empty list when getFactoryList returns null, switches
 * the empty-state view and, only when there are entries, turns the right title button into
 * "clear". refreshView binds the list to a FactoryAdapter. Clearing empties that same list, saves
 * it with setFactoryList and refreshes the adapter.
 */
package com.solvilor.loansapp.ui.order.container.orderdetails;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter_3_0.FactoryAdapter;
import com.solvilor.loansapp.obj.update_2_9.FactoryVo;

import java.util.ArrayList;

/**
 * 选择厂牌型号
 */
public class SelFactoryActivity extends BaseActivity implements View.OnClickListener {
    private ListView mListView;
    /**
     * The adapter holds this same instance, so clearing it here changes the rows shown once
     * notifyDataSetChanged is called.
     */
    private ArrayList<FactoryVo> factoryVoArrayList;
    private LinearLayout none_linear;
    private FactoryAdapter adapter;

    public SelFactoryActivity(){
        super(R.layout.act_selfactory);
    }

    @Override
    protected void getData() {
        tv_title.setText("厂牌型号记录");
        // Views are looked up here instead of in the empty findView, and refreshView depends on
        // mListView having been set here first.
        mListView = (ListView) findViewById(R.id.m_listview);
        none_linear = (LinearLayout)findViewById(R.id.nodata_linear);
        // Turns a null result into an empty list, so size() and clear() below never run on null.
        if(getFactoryList()==null){
            factoryVoArrayList=new ArrayList<FactoryVo>();
        }else {
            factoryVoArrayList = getFactoryList();
        }
        // With no entries the right button gets neither text nor a listener, so clearing can only
        // start from a non-empty list.
        if(factoryVoArrayList.size()>0){
            tv_right.setText("清除");
            tv_right.setOnClickListener(this);
            none_linear.setVisibility(View.GONE);
        }else {
            none_linear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshView() {
        adapter = new FactoryAdapter(this, factoryVoArrayList, R.layout.item_factory);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes the list directly: tapping the third row gives 2, and that
                // entry's factory number goes back under "data".
                intent.putExtra("data",factoryVoArrayList.get(position).getFactoryNo());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onSuccess(String response, String path) {

    }

    @Override
    protected void findView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The list is cleared before it is saved, so the stored list becomes empty too;
                // adapter must already exist from refreshView.
                factoryVoArrayList.clear();
                setFactoryList(factoryVoArrayList);
                adapter.notifyDataSetChanged();
                // The button is hidden after clearing, and the empty-state view takes over the
                // screen.
                tv_right.setVisibility(View.GONE);
                none_linear.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
