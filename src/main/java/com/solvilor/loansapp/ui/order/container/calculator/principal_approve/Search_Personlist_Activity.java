/*
 * Searches people in the current user's company by name or role and returns the chosen one. Each
 * non-empty text change posts a query, and onSuccess replaces the shared userlist with the result,
 * showing either the list or the no-data view. Tapping a row builds a TreeNode from that UserVo
 * and returns it as RESULT_OK under "people", the key Person_list_First_Activity reads. The back
 * button hides the keyboard and finishes without a result.
 */
package com.solvilor.loansapp.ui.order.container.calculator.principal_approve;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.Search_PersonAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.Peroperties;
import com.solvilor.loansapp.obj.TreeNode;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Search_Personlist_Activity extends BaseActivity implements View.OnClickListener {
    private ListView mListview;
    private Search_PersonAdapter select_Adapter;
    private LinearLayout search_ll_back,ll_noinformation;
    private ContainsEmojiEditText et_search;
    private ArrayList<UserVo> userlist;
    private Peroperties peroperties;
    private TreeNode treeNode;
    private List<TreeNode> listTreeNode;

    public Search_Personlist_Activity() {
        super(R.layout.set_search_personlist, false);
    }

    @Override
    protected void findView() {
        search_ll_back = (LinearLayout) findViewById(R.id.search_ll_back);

        search_ll_back.setOnClickListener(this);
        mListview = (ListView) findViewById(R.id.lv_select_inofrmation);
        et_search = (ContainsEmojiEditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(TextChangeListener);
        ll_noinformation = (LinearLayout) findViewById(R.id.ll_noinformation);
        userlist = new ArrayList<>();
        listTreeNode = new ArrayList<>();
        // The adapter is given the same userlist instance that onSuccess clears and refills, so
        // notifyDataSetChanged is enough to redraw it.
        select_Adapter = new Search_PersonAdapter(this, userlist, R.layout.set_person_list_item);
        select_Adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int pos) {
                // Only id, name, head photo and company id are copied into the node; the company
                // id goes in through Peroperties.
                treeNode = new TreeNode();
                peroperties = new Peroperties();
                treeNode.setId(userlist.get(pos).getTid());
                treeNode.setText(userlist.get(pos).getUsername());
                treeNode.setIcon(userlist.get(pos).getHeadPhoto());
                peroperties.setMortgagecorpTid(userlist.get(pos).getCompanyId());
                treeNode.setProperties(peroperties);
                Intent intent = new Intent();
                intent.putExtra("people", treeNode);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mListview.setAdapter(select_Adapter);
    }
    TextWatcher TextChangeListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length is checked before trimming, so a query can go out with empty text.
            // Clearing the field sends nothing and leaves the last results on screen.
            if (s.length() > 0) {
                // Each keystroke posts its own request.
                getOrgniazationTree(s.toString().trim());

            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps at most two characters after the first dot, but only when the dot is not the
            // first character. Each deletion fires the watcher again, so longer input is cut back
            // one character per pass. For example, "a.1234" has the dot at 1 and 4 characters
            // after it, so index 4 is deleted, giving "a.124". The next pass gives "a.12", and the
            // pass after that stops because 2 is not more than 2.
            int posDot = s.toString().indexOf(".");
            if (posDot <= 0) return;
            if (s.toString().length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }
        }
    };

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/orgnization/query/v1":
                /*解析人员列表*/
                Type type2 = new TypeToken<ArrayList<UserVo>>() {
                }.getType();
                ArrayList<UserVo> mlist = new Gson().fromJson(response,
                        type2);
                // The old results are cleared first. In the empty case the adapter is not
                // notified; instead the list is hidden.
                userlist.clear();
                if(mlist.size()>0) {
                    userlist.addAll(mlist);
                    mListview.setVisibility(View.VISIBLE);
                    ll_noinformation.setVisibility(View.GONE);
                    select_Adapter.notifyDataSetChanged();
                }else{
                    /*没有搜索到数据显示控制*/
                    mListview.setVisibility(View.GONE);
                    ll_noinformation.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshView() {

    }


    /**
     * 获取审核态角色人员组织树
     */
    private void getOrgniazationTree(String nameOrRole) {
        // The search is scoped to the logged-in user's id and company id.
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("userId", getUserData().getTid());
        mMap.put("mortgageCorpId", getUserData().getCompanyId());
        mMap.put("nameOrRole",nameOrRole);
        HttpUtil.httpPost(this, "zs/orgnization/query/v1", mMap, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_ll_back:
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                hideKeyboard(v);
                finish();
                break;

        }
    }


    @Override
    protected void getData() {

    }
}
