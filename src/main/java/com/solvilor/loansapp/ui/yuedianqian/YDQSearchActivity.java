/*
 * Search screen that keeps a history of search keys, filters it as the user types, and opens a
 * result screen for a tapped or typed key. Extras read in getData supply the loan type and,
 * through flag, choose which result activity is launched. findView builds a ListView with a header
 * and a clear-history footer over changeList, a filtered copy of list. list holds the full
 * history, which is trimmed, reordered and saved with setSearchData on each keyboard search. A
 * RESULT_OK from a child started with request ITEMCODE closes this screen with RESULT_OK too.
 */
package com.solvilor.loansapp.ui.yuedianqian;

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
import com.solvilor.loansapp.ui.order.SearchResultActivity;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class YDQSearchActivity extends BaseActivity implements View.OnClickListener {

    private TextView iv_back;

    private ContainsEmojiEditText et_search;
    private ListView lv_list;
    private SearchAdapter adapter;
    /**
     * list is the full history in saved order; changeList is the list given to the adapter and is
     * only ever cleared and refilled in place.
     */
    private ArrayList<String> list, changeList;
    private String searchKey, loan_type, flag, isIns;

    public static final int ITEMCODE = 100010;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child result for ITEMCODE is passed on; other request codes or a
        // cancelled child leave this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ITEMCODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    public YDQSearchActivity() {
        super(R.layout.act_search, false);
    }

    @Override
    public void onSuccess(String json, String apiName) {

    }

    @Override
    protected void getData() {
        // Expects a serializable HashMap under "data" with string values for flag, loan_type and
        // isIns; the map must be present or the get calls throw.
        HashMap data = (HashMap) getIntent().getSerializableExtra("data");
        flag = (String) data.get("flag");
        loan_type = (String) data.get("loan_type");
        isIns = (String) data.get("isIns");
    }

    @Override
    protected void findView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        et_search = findViewById(R.id.et_search);
        et_search.setHint("请输入姓名/身份证/电话");
        lv_list = findViewById(R.id.lv_list);

        list = new ArrayList<>();
        changeList = new ArrayList<>();
        // A null history leaves both lists empty, so the list view starts hidden.
        if (getSearchData() != null) {
            list.addAll(getSearchData());
        }
        changeList.addAll(list);
        adapter = new SearchAdapter(this, changeList, R.layout.item_search);

        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.searchhead, null);
        View footerView = inflater.inflate(R.layout.searchfoot, null);
        TextView tv_clear = footerView.findViewById(R.id.tv_clearResult);
        // Clears both lists, saves the empty history and hides the list, since initResultView then
        // gets size zero.
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.clear();
                changeList.clear();
                setSearchData(list);
                adapter.notifyDataSetChanged();
                initResultView(changeList.size());
            }
        });
        lv_list.addHeaderView(headerView);
        lv_list.addFooterView(footerView);

        lv_list.setAdapter(adapter);
        initResultView(changeList.size());
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header, so entries sit at 1..size and map to changeList.get(i
                // - 1); with three entries the footer is position 4 and the upper bound ignores
                // it.
                if (i > 0 && i <= changeList.size()) {
                    Log.e("list", "" + changeList.size());
                    // Setting the text also fires onTextChanged, which narrows changeList to
                    // entries containing the tapped key before the params are built.
                    et_search.setText(changeList.get(i - 1));
                    et_search.setSelection(et_search.getText().toString().length());
                    // Unlike the keyboard search path, tapping an entry neither reorders nor saves
                    // the history.
                    HashMap<Object, Object> params = new HashMap<>();
                    params.put("searchKey", et_search.getText().toString());
                    params.put("loan_type", loan_type);
                    params.put("carType", "sec_hd");
                    params.put("isIns", "0");
                    params.put("isYueOrder", "3");
                    // flag "0" opens YDQSearchResultActivity, which reads searchKey from the same
                    // "data" map; any other value, null included, opens SearchResultActivity.
                    if ("0".equals(flag)) {
                        startActivity(YDQSearchResultActivity.class, params);
                    } else {
                        startActivity(SearchResultActivity.class, params);
                    }
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A non-empty query keeps history entries that contain it as a case-sensitive
                // substring, in history order; for example history abc, xyz, abd with query ab
                // gives abc, abd. An empty query restores the full history.
                if (!TextUtils.isEmpty(charSequence.toString()) && charSequence.toString().length() > 0) {
                    changeList.clear();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).contains(charSequence.toString())) {
                            changeList.add(list.get(j));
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
            public void afterTextChanged(Editable editable) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action is handled; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);   //隐藏软键盘

                    // An empty box shows a toast and returns false, so nothing is saved or opened.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast("请输入需要搜索的内容");
                        return false;
                    }

                    // Drops the last entry once more than 20 are kept, before the new key goes to
                    // the front.
                    if (list.size() > 20) {
                        list.remove(list.size() - 1);
                    }
                    setSearchData(isRepeat(list, et_search.getText().toString()));
                    HashMap<Object, Object> params = new HashMap<>();
                    params.put("searchKey", et_search.getText().toString());
                    params.put("loan_type", loan_type);
                    params.put("carType", "sec_hd");
                    params.put("isIns", "0");
                    params.put("isYueOrder", "3");
                    if ("0".equals(flag)) {
                        startActivity(YDQSearchResultActivity.class, params);
                    } else {
                        startActivity(SearchResultActivity.class, params);
                    }

                    return true;
                }

                return false;
            }
        });

        // Toggles the soft keyboard from a Timer thread 200 ms after the views are set up.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);

    }

    /**
     * Removes entries equal to key, then inserts key at index 0, changing and returning the same
     * list; for example b, a, c with key a becomes a, b, c.
     */
    private ArrayList<String> isRepeat(ArrayList<String> list, String key) {

        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).equals(key)) {
                list.remove(j);
            }
        }
        list.add(0, key);

        return list;
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                hideKeyboard(view);
                finish();
                break;
        }
    }

    /**
     * An empty list hides the whole ListView, header and footer included.
     */
    private void initResultView(int listSize) {
        if (listSize > 0) {
            lv_list.setVisibility(View.VISIBLE);
        } else {
            lv_list.setVisibility(View.GONE);
        }
    }
}
