/*
 * Builds a grid of tool entries and opens a different screen for each one tapped. Titles and icons
 * are collected in two parallel lists and merged index by index into ToolHomeobj items for
 * ToolAdapter. The tap handler picks the target activity by comparing the tapped item's title
 * against fixed strings. One entry is added only for users whose getIsZHIYUAN value is "0", so the
 * grid holds either seven or eight items.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_2_9.ToolAdapter;
import com.solvilor.loansapp.obj.update_2_9.ToolHomeobj;
import com.solvilor.loansapp.ui.order.uploaddata.UploadDataActivity;
import com.solvilor.loansapp.zhentianloansapp.ui.DocmentListActivity;

import java.util.ArrayList;

public class Tool_Activity extends BaseActivity {

    private GridView gv;
    private int images[];
    private ArrayList<ToolHomeobj> mList;
    private ArrayList<String> titlesList;
    private ArrayList<Integer> imgesList;
    private String text[];
    private ToolAdapter tool_adapter;
    private SimpleAdapter simpleAdapter;

    public Tool_Activity() {
        super(R.layout.cal_tool);
    }

    @Override
    protected void getData() {
        tv_title.setText("工具");
        tv_backtxt.setText("首页");
    }

    @Override
    protected void findView() {
        initView();
    }

    /**
     * All three lists are created anew on each call, so building the grid again does not duplicate
     * entries.
     */
    private void initView() {
        mList = new ArrayList<>();
        titlesList = new ArrayList<>();
        imgesList = new ArrayList<>();
        // 事先准备好数据
        titlesList.add("贷款计算");
        titlesList.add("车价估值");
        imgesList.add(R.mipmap.too_calculation_n);
        imgesList.add(R.mipmap.too_valuation_n);
        titlesList.add("合作经销商");
        imgesList.add(R.mipmap.too_cooperation_n);
        titlesList.add("车辆维保查询");
        imgesList.add(R.mipmap.tool_repair_n);
        titlesList.add("订单资料上传");
        imgesList.add(R.mipmap.tool_upload_n);
        // Checked against the current user each time the grid is built; an empty value or anything
        // other than "0" leaves this entry out and moves the later items up by one place.
        if (!TextUtils.isEmpty(getUserData().getIsZHIYUAN()) && "0".equals(getUserData().getIsZHIYUAN())) {
            titlesList.add("增融计算器");
            imgesList.add(R.mipmap.tool_increases_n);
        }
        titlesList.add("视频助手");
        imgesList.add(R.mipmap.tool_videoassistant_n);
        //加个资料
        titlesList.add("常用表格");
        imgesList.add(R.mipmap.biaoge_icon);
        // Titles and icons must be added in pairs: the loop runs over the icon count and reads the
        // title at the same index, so an icon without a matching title would throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < imgesList.size(); i++) {
            ToolHomeobj tool = new ToolHomeobj();
            tool.setImges(imgesList.get(i));
            tool.setTitles(titlesList.get(i));
            mList.add(tool);
        }
        gv = (GridView) findViewById(R.id.tool_gridview);
        tool_adapter = new ToolAdapter(this, mList, R.layout.caltool_gridview_item);
        gv.setAdapter(tool_adapter);
        // Positions come from the adapter over mList, so they index the same merged list built
        // above.
        tool_adapter.setOnCustomListener(new OnCustomListener() {

            @Override
            public void onCustomerListener(View v, int position) {
                // Dispatch is by title text, not by position, so the optional entry does not shift
                // the mapping; each case must match the title added above character for character,
                // or the tap falls to default and does nothing.
                switch (mList.get(position).getTitles()) {
                    case "贷款计算": {
                        startActivity(Car_Loans_CalculateActivity.class);
                        break;
                    }
                    case "车价估值": {
                        startActivity(CarPrice_ValuationActivity.class);
                        break;
                    }
                    case "合作经销商": {
                        startActivity(Cooperation_SalesActivity.class);
                        break;
                    }
                    case "车辆维保查询": {
                        startActivity(CarMaintenanceLogActivity.class);
                        break;
                    }
                    case "订单资料上传": {
                        startActivity(UploadDataActivity.class);
                        break;
                    }
                    case "增融计算器": {
                        startActivity(IncreasesCalculateActivity.class);
                        break;
                    }
                    case "视频助手": {
                        startActivity(VideoAssistantActivity.class);
                        break;
                    }
                    case "常用表格": {
                        startActivity(DocmentListActivity.class);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(String json, String param) {

    }

    @Override
    protected void refreshView() {

    }
}
