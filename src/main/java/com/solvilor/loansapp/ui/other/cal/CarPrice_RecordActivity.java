/*
 * Shows the current user's saved valuation records, read from local storage under the user's tid
 * followed by "LurData". Each row has swipe-to-delete, and the title bar has a clear button. The
 * records are read once in findView. If there are none, the empty view is shown, the clear button
 * is hidden, and no adapter or swipe menu is set up. Deleting a row and clearing the list both
 * change carList, write it back with setLurData, and then notify the adapter, so memory and
 * storage stay the same. The screen makes no network calls, and onSuccess does nothing.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.CarPrice_RecordAdapter;
import com.solvilor.loansapp.obj.Valuation;

import java.util.ArrayList;
import java.util.List;

/**
 * 估值记录 界面
 */

public class CarPrice_RecordActivity extends BaseActivity implements View.OnClickListener {
    private SwipeMenuListView mListView;
    private List<ApplicationInfo> mAppList;
    private AppAdapter mAdapter;
    private CarPrice_RecordAdapter adapter;
    private LinearLayout no_record;
    /**
     * Records shown in the list. AppAdapter reads this list directly, so any change becomes
     * visible on notifyDataSetChanged.
     */
    private ArrayList<Valuation> carList = null;
    private ArrayList<Valuation> list;
    /**
     * Not referenced by any code in this class.
     */
    private int selcetPostion;

    public CarPrice_RecordActivity() {
        super(R.layout.cal_car_pricevaluation_record);
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void getData() {
        tv_title.setText("估值记录");
        tv_right.setText("清除");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void findView() {
        mListView = (SwipeMenuListView) findViewById(R.id.example_lv_list);
        no_record = (LinearLayout) findViewById(R.id.iv_no_record);
        carList = new ArrayList<>();
        // The storage key is the user's tid followed by "LurData"; for tid "42" the key is
        // "42LurData". Records are shown only when the stored list is non-null and non-empty.
        if (null != getLurData(getUserData().getTid() + "LurData") && !getLurData(getUserData().getTid() + "LurData").isEmpty()) {
            carList = getLurData(getUserData().getTid() + "LurData");
            // The adapter and swipe menu are created only in this branch, so mAdapter stays null
            // when there are no records.
            mAdapter = new AppAdapter();
            mListView.setAdapter(mAdapter);
            deleteItem();
        } else {
            no_record.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
        }
    }

    /**
     * 滑动删除
     */
    private void deleteItem() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // set item width
                openItem.setWidth(dp2px(90));
                // set item title
                openItem.setTitle("删除");
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // set item title fontsize
                openItem.setTitleSize(20);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };

        // The creator runs for each row's menu, building the delete item described below.
        mListView.setMenuCreator(creator);

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The row is removed from memory, the shortened list is written back to
                        // storage, and then the list view is refreshed. When the last row goes,
                        // the empty view is shown.
                        carList.remove(position);
                        setLurData(getUserData().getTid() + "LurData", carList);
                        mAdapter.notifyDataSetChanged();
                        if (carList.size() == 0) {
                            no_record.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });

    }

    /**
     * Backs the list with carList, using each row's position as its id.
     */
    class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return carList.size();
        }

        @Override
        public Valuation getItem(int position) {
            return carList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated here, and the ViewHolder constructor stores itself as the
            // view's tag. The next line then reads the tag back for both new and recycled rows.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(),
                        R.layout.cal_carprice_record_item, null);
                holder = new ViewHolder(convertView);
            }
            holder = (ViewHolder) convertView.getTag();
            // Shows brand, series and model joined by "|" separators.
            holder.car_type.setText(carList.get(position).getVbrand() + "|" + carList.get(position).getVserise() + "|" + carList.get(position).getVmodel());
            holder.location.setText(carList.get(position).getVcity());
            // The trailing slashes separate the date, mileage and price text when shown side by
            // side.
            holder.time.setText(carList.get(position).getVlicenseDate() + "/");
            holder.melage.setText(carList.get(position).getVmileage() + "万公里/");
            // setPrice colours the price part of the label.
            setPrice(holder.slaes_price, carList.get(position).getVprices());
            return convertView;
        }

        class ViewHolder {
            TextView car_type;
            TextView location;
            TextView time;
            TextView melage;
            TextView slaes_price;

            public ViewHolder(View view) {
                car_type = (TextView) view.findViewById(R.id.car_type);
                location = (TextView) view.findViewById(R.id.location);
                time = (TextView) view.findViewById(R.id.time);
                melage = (TextView) view.findViewById(R.id.melage);
                slaes_price = (TextView) view.findViewById(R.id.slaes_price);
                view.setTag(this);
            }
        }
    }

    private int dp2px(int dp) {
        // Converts dp to pixels using the screen density. For example, at density 2.0, 90 dp
        // becomes 180 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_right:
                // Clears the records both in memory and in storage, then refreshes the list so no
                // rows remain.
                if (carList != null & !carList.isEmpty()) {
                    carList.clear();
                    setLurData(getUserData().getTid() + "LurData", carList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void setPrice(TextView view, String price) {
        String val_result = "参考评估价: " + price + "元";
        SpannableStringBuilder mSpannableAll = null;
        mSpannableAll = new SpannableStringBuilder(val_result);
        // The span starts one character after the first colon and runs to the end of the text. In
        // "参考评估价: 12.5元" the colon is at index 5, so characters 6 onward (the space, the price and
        // the suffix) turn red.
        int _low = val_result.indexOf(":");
        mSpannableAll.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF4C4C")), _low + 1, val_result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(mSpannableAll);
    }

    @Override
    public void onSuccess(String response, String url) {

    }
}
