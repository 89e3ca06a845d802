/*
 * Search screen that keeps a stored history of keywords, filters it as the user types, and opens a
 * result screen for a picked or typed key. getData reads the launch extras; findView loads the
 * history into list, copies it into changeList for the adapter, and installs the header, the clear
 * footer, the item click, the text filter and the keyboard search action. Submitting a key moves
 * it to the front of the history, stores it with setSearchData, and opens YSearchResultActivity
 * when flag is "0" or SearchResultActivity otherwise. A RESULT_OK from a screen started with
 * ITEMCODE closes this one with RESULT_OK too.
 */
package com.solvilor.loansapp.ui.yuegeche;

import android.app.Activity;
import android.app.Service;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 搜索页面
 */
public class YSearchActivity extends BaseActivity implements View.OnClickListener {
    private TextView iv_back;
    private ContainsEmojiEditText et_search;

    private ListView lv_list;

    /**
     * list is the full stored history; changeList is the filtered subset the adapter shows,
     * rebuilt from list on every text change.
     */
    private ArrayList<String> changeList, list;// 存储查询到的关键词

    private SearchAdapter adapter;
    private String searchKey;
    private String flag, loan_type, isIns;
    public static final int ITEMCODE = 100010;

    public YSearchActivity() {
        super(R.layout.act_search, false);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void getData() {
        // Expects the HashMap extra under "data", such as the one YOrderListActivity sends; flag
        // later picks which result screen opens.
        HashMap<String, String> hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        flag = hashMap.get("flag");
        loan_type = hashMap.get("loan_type");
        isIns = hashMap.get("isIns");
    }

    @Override
    protected void findView() {
        iv_back = (TextView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        et_search = (ContainsEmojiEditText) findViewById(R.id.et_search);
        et_search.setHint("请输入姓名/身份证/电话");
        lv_list = findViewById(R.id.lv_list);

        list = new ArrayList<>();
        changeList = new ArrayList<>();

        // A null history leaves both lists empty, so initResultView hides the list view.
        if (getSearchData() != null) {
            list.addAll(getSearchData());
        }
        changeList.addAll(list);
        adapter = new SearchAdapter(this, changeList, R.layout.item_search);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View view1 = mInflater.inflate(R.layout.searchhead, null);
        View view2 = mInflater.inflate(R.layout.searchfoot, null);
        TextView tv_clear = view2.findViewById(R.id.tv_clearResult);
        // Clears both lists and stores the empty history, then hides the list, which takes the
        // header and this footer with it.
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                changeList.clear();
                setSearchData(list);
                adapter.notifyDataSetChanged();
                initResultView(changeList.size());
            }
        });
        // The header sits at adapter position 0 and the footer right after the last entry, which
        // the item click offsets for.
        lv_list.addHeaderView(view1);
        lv_list.addFooterView(view2);
        lv_list.setAdapter(adapter);

        initResultView(changeList.size());
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1..size map to changeList indices 0..size-1; with 3 entries a tap on
                // position 2 picks index 1, while the header (0) and footer (4) are ignored.
                if (position > 0 && position <= changeList.size()) {
                    Log.e("list", changeList.size() + "");
                    // setText also fires onTextChanged, which refilters changeList to the entries
                    // containing the picked key.
                    et_search.setText(changeList.get(position - 1));
                    et_search.setSelection(et_search.getText().toString().length());
                    Map<String, String> map = new HashMap<>();
                    map.put("searchKey", et_search.getText().toString());
                    map.put("loan_type", loan_type);
                    map.put("carType", "");
                    // isIns is sent as "0" here and in the keyboard action, not taken from the
                    // isIns field.
                    map.put("isIns", "0");
                    map.put("isYueOrder", "1");
                    if ("0".equals(flag)) {
                        startActivity(YSearchResultActivity.class, map);
                    } else {
                        startActivity(SearchResultActivity.class, map);
                    }
                }

            }
        });


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query keeps history entries that contain it as a case-sensitive
                // substring; an empty query restores the whole history.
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
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled; returning false for any other action
                // leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager service = (InputMethodManager) et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    service.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty query shows a toast and returns false, so nothing is stored and no
                    // screen opens.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast("请输入需要搜索的内容");
                        return false;
                    }
                    // The last, oldest entry is dropped only when more than 20 are stored, before
                    // the new key goes in at the front.
                    if (list.size() > 20) {
                        list.remove(list.size() - 1);
                    }
                    // isRepeat edits list in place, so the field itself holds the new order that
                    // gets stored.
                    setSearchData(isRepeat(list, et_search.getText().toString()));

                    Map<String, String> map = new HashMap<>();
                    map.put("searchKey", et_search.getText().toString());
                    map.put("loan_type", loan_type);
                    map.put("carType", "");
                    map.put("isIns", "0");
                    map.put("isYueOrder", "1");
                    if ("0".equals(flag)) {
                        startActivity(YSearchResultActivity.class, map);
                    } else {
                        startActivity(SearchResultActivity.class, map);
                    }
                    return true;
                }
                return false;
            }
        });

        // Toggles the soft keyboard 200 ms after setup so it opens once the window is up;
        // java.util.Timer runs this task on its own thread, not the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(
                        Service.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    /**
     * 去除重复的搜索关键词
     */
    private ArrayList<String> isRepeat(ArrayList<String> list, String string) {
        // Removes entries equal to the key, then inserts the key at index 0; e.g. [b, a, c] with a
        // becomes [a, b, c]. The list passed in is changed and then returned.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(string)) {
                list.remove(i);
            }
        }
        list.add(0, string);
        return list;
    }

    @Override
    public void onSuccess(String result, String path) {

    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before finish so it closes together with this screen.
        switch (v.getId()) {
            case R.id.iv_back:
                hideKeyboard(v);
                finish();
                break;

            default:
                break;
        }
    }

    private void initResultView(int size) {
        // Hiding the ListView also hides its header and the footer holding the clear action.
        if (size > 0) {
            lv_list.setVisibility(View.VISIBLE);
        } else {
            lv_list.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When the screen started with ITEMCODE reports RESULT_OK, this one passes RESULT_OK
            // to its own caller and closes; any other result leaves it open.
            case ITEMCODE:
                if (Activity.RESULT_OK == resultCode) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
        }
    }
}
