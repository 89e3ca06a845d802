/*
 * Search screen for customers with a stored history of search terms. The stored history goes into
 * list, and changeList holds the entries matching the typed text, which the adapter shows under a
 * header and above a clear-history footer. Pressing the keyboard's search key saves the term and
 * tapping a history row reuses one; both open ResultCustomerActivity with the bank when flag is
 * "0", otherwise ResultInterViewCustomerActivity. Whatever the result screen returns is passed
 * back to this screen's caller, and the screen closes. Every change to list must be followed by
 * rebuilding changeList and notifying the adapter.
 */
package com.solvilor.loansapp.ui.interview;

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
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;
import com.solvilor.loansapp.obj.updata_3_5_0.CustomerInterviewVo;
import com.solvilor.loansapp.obj.updata_3_5_0.MortgageCorpBankVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频面审搜索界面
 */
public class CustomerSearchActivity extends BaseActivity implements View.OnClickListener {

    public static final int ITEMCODE = 100010;
    /**
     * Request codes for the two result screens; onActivityResult uses them to decide which extras
     * to forward.
     */
    public static final int ITEMCUSTOMERRESULT = 10333;
    public static final int ITEMINTERVIEWRESULT = 10334;
    private ContainsEmojiEditText et_search;
    private TextView iv_back;
    private ListView lv_list;
    /**
     * Full search history as stored; after a search the newest term sits at index 0.
     */
    private ArrayList<String> list;
    private SearchAdapter adapter;
    /**
     * Entries currently shown; the adapter holds this instance, so it is cleared and refilled,
     * never replaced.
     */
    private ArrayList<String> changeList;
    /**
     * "0" selects the bank customer search; any other value, null included, routes to the
     * interview result screen.
     */
    private String flag;
    private MortgageCorpBankVo mMortgageCorpBankVo;
    private String searchKey;

    public CustomerSearchActivity() {
        super(R.layout.act_search, false);
    }

    @Override
    protected void getData() {
        // The caller must put a HashMap under "data"; the bank is read from it only when flag is
        // "0".
        HashMap<String, Object> hashMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        flag = (String) hashMap.get("flag");
        if ("0".equals(flag)) {
            mMortgageCorpBankVo = (MortgageCorpBankVo) hashMap.get("MortgageCorpBank");
        }
    }

    @Override
    protected void findView() {
        iv_back = (TextView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        et_search = (ContainsEmojiEditText) findViewById(R.id.et_search);
        et_search.setHint("请输入姓名");
        lv_list = (ListView) findViewById(R.id.lv_list);
        list = new ArrayList<>();
        changeList = new ArrayList<>();
        // A null history from storage is treated as empty.
        if (getSearchCustomerData() != null) {
            list.addAll(getSearchCustomerData());
        }
        changeList.addAll(list);
        adapter = new SearchAdapter(this, changeList, R.layout.item_search);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.searchhead, null);
        View view2 = inflater.inflate(R.layout.searchfoot, null);
        TextView tv_clearResult = view2.findViewById(R.id.tv_clearResult);
        // Clearing empties both lists, saves the empty history and hides the list.
        tv_clearResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.clear();
                changeList.clear();
                setSearchCustomerData(list);
                adapter.notifyDataSetChanged();
                initResultView(changeList.size());
            }
        });
        // The header occupies position 0, so the click handler subtracts one to index changeList.
        lv_list.addHeaderView(view1);
        lv_list.addFooterView(view2);
        lv_list.setAdapter(adapter);
        initResultView(changeList.size());
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions outside the entries are the header and the footer; with 3 entries,
                // positions 1 to 3 map to changeList 0 to 2, and position 4 (footer) is ignored.
                if (i > 0 && i <= changeList.size()) {
                    Log.e("list", changeList.size() + "");
                    // Setting the text triggers onTextChanged, which refilters changeList before
                    // the term is read back. Tapping a row does not reorder the saved history.
                    et_search.setText(changeList.get(i - 1));
                    et_search.setSelection(et_search.getText().toString().length());
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("searchKey", et_search.getText().toString());
                    if ("0".equals(flag)) {
                        map.put("MortgageCorpBank", mMortgageCorpBankVo);
                        startActivityForResult(ResultCustomerActivity.class, map, ITEMCUSTOMERRESULT);
                    } else {
                        startActivityForResult(ResultInterViewCustomerActivity.class, map, ITEMINTERVIEWRESULT);
                    }
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Matching is a case-sensitive substring test; empty text restores the full
                // history.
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
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) et_search.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            CustomerSearchActivity.this
                                    .getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast("请输入需要搜索的内容");
                        return false;
                    }
                    // When the history holds more than 20 entries, the last (oldest) is dropped
                    // before the new term goes in front; 21 entries become 20, then 21 again.
                    if (list.size() > 20) {
                        list.remove(list.size() - 1);
                    }
                    // isRepeat edits list itself and returns it, so the saved history and list
                    // stay the same object.
                    setSearchCustomerData(isRepeat(list, et_search.getText().toString()));

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("searchKey", et_search.getText().toString());
                    if ("0".equals(flag)) {
                        map.put("MortgageCorpBank", mMortgageCorpBankVo);
                        startActivityForResult(ResultCustomerActivity.class, map, ITEMCUSTOMERRESULT);
                    } else {
                        startActivityForResult(ResultInterViewCustomerActivity.class, map, ITEMINTERVIEWRESULT);
                    }

                    return true;
                }
                return false;
            }
        });
        // Toggles the soft keyboard 200 ms after setup so it opens for the search box once the
        // window is ready.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    /**
     * Removes copies of s from the given list and puts s at the front, changing the argument in
     * place; for example [b, a, c] with a becomes [a, b, c].
     */
    private ArrayList<String> isRepeat(ArrayList<String> list, String s) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(s)) {
                list.remove(i);
            }
        }
        list.add(0, s);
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
            default:
                break;
        }
    }

    /**
     * Hiding the ListView also hides its header and footer when there is nothing to show.
     */
    private void initResultView(int size) {
        if (size > 0) {
            lv_list.setVisibility(View.VISIBLE);
        } else {
            lv_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String response, String api) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result screen has its own extras: the customer screen returns "MortgageCorpBank"
        // and "CustomerInterview", the interview screen returns "BizViCustomer". Each is copied
        // into a fresh intent and returned, and a null reply is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ITEMCUSTOMERRESULT:
                    if (data == null) {
                        return;
                    }
                    MortgageCorpBankVo mMortgageCorpBankVo = (MortgageCorpBankVo) data.getSerializableExtra("MortgageCorpBank");
                    CustomerInterviewVo customerInterviewVo = (CustomerInterviewVo) data.getSerializableExtra("CustomerInterview");
                    Intent intent = new Intent();
                    intent.putExtra("MortgageCorpBank", mMortgageCorpBankVo);
                    intent.putExtra("CustomerInterview", customerInterviewVo);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case ITEMINTERVIEWRESULT:
                    if (data == null) {
                        return;
                    }
                    BizViCustomerVo bizViCustomerVo = (BizViCustomerVo) data.getSerializableExtra("BizViCustomer");
                    Intent mIntent = new Intent();
                    mIntent.putExtra("BizViCustomer", bizViCustomerVo);
                    setResult(RESULT_OK, mIntent);
                    finish();
                    break;
            }
        }
    }
}
