/*
 * Shows the root of the organization tree returned for the current user's company and lets the
 * user pick one approver, either through the tree or through a name search. getData posts the tree
 * request, and onSuccess parses the response into a TreeNode, keeps it in Person_list and shows
 * its name, level name and icon. A tap on that row opens Person_list_Activity with the root's
 * children, and the search button opens Search_Personlist_Activity. Both child screens hand back a
 * TreeNode under "people", which onActivityResult forwards unchanged to this screen's caller
 * before finishing.
 */
package com.solvilor.loansapp.ui.order.container.calculator.principal_approve;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.Select_PersonListAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;

public class Person_list_First_Activity extends BaseActivity implements View.OnClickListener {
    private ListView mListview;
    private LinearLayout ll_layout;

    private TextView roles_name,tv_right,tv_department;
    private ImageView roles_img;
    private Select_PersonListAdapter select_Adapter;
    /**
     * REQUEST_CODE1 marks a pick made through the tree screen and SEARCH_CODE one made through the
     * search screen; onActivityResult handles both the same way.
     */
    private static final int REQUEST_CODE1 = 1009;
    private static final int SEARCH_CODE = 110;
    /**
     * Each tree response appends its root here, and onClick only ever reads index 0.
     */
    private ArrayList<TreeNode> Person_list;
    private TreeNode userObj;


    public Person_list_First_Activity() {
        super(R.layout.set_personlayout);
    }

    @Override
    protected void getData() {
          /*选择审批人*/
           getOrgniazationTree();
    }

    @Override
    protected void findView() {
        tv_title.setText("通融人员列表");
        tv_right = (TextView)findViewById(R.id.right_tv);
        tv_right.setBackgroundResource(R.mipmap.search_n_3dp);
        tv_right.setOnClickListener(this);
        Person_list=new ArrayList<>();
        ll_layout = (LinearLayout) findViewById(R.id.ll_layout);

        ll_layout.setOnClickListener(this);
        roles_name = (TextView) findViewById(R.id.roles_name);
        roles_img = (ImageView) findViewById(R.id.roles_img);
        tv_department = (TextView)findViewById(R.id.tv_department);
    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/orgnization/tree":
                  /*解析人员树形结构*/
                TreeNode mTreeNode = new Gson().fromJson(response,
                        TreeNode.class);
                userObj =mTreeNode;
                // Only the root node is kept; onClick reads index 0, and a tap on ll_layout before
                // this response arrives does nothing while the list is empty.
                Person_list.add(mTreeNode);
                roles_name.setText(userObj.getText());
                // The cast needs properties to have been parsed by Gson as a LinkedTreeMap; its
                // "levelName" entry becomes the department line.
                LinkedTreeMap maplist = (LinkedTreeMap) userObj.getProperties();
                tv_department.setText((CharSequence)maplist.get("levelName"));

                displayImage(roles_img, userObj.getIcon(), 500,
                        R.mipmap.i_image_2dp);
                break;
        }

    }

    @Override
    protected void refreshView() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                startActivityForResult(Search_Personlist_Activity.class, "", SEARCH_CODE);
                break;
            case R.id.ll_layout:
                if (Person_list.isEmpty())
                    break;
                HashMap<String, Object> map = new HashMap<>();
                // Only the root's children are passed, so the next screen starts one level below
                // the root shown here; "flage" is sent as the string "1".
                map.put("person_list", Person_list.get(0).getChildren());
                map.put("flage","1");
                startActivityForResult(Person_list_Activity.class, map, REQUEST_CODE1);
                break;

        }
    }




    /**
     * 获取审核态角色人员组织树
     */
    private void getOrgniazationTree() {

        // The tree is requested for the logged-in user's id and company id, with hasPeople set to
        // "1".
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("userId", getUserData().getTid());
        mMap.put("mortgageCorpId", getUserData().getCompanyId());
        mMap.put("hasPeople", "1");
        HttpUtil.httpPost(this, "zs/orgnization/tree", mMap, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK, 10 and RESULT_CANCELED are all accepted. In each case a null data Intent
        // returns early, so a cancel that carries no Intent leaves this screen open.
        if (resultCode == RESULT_OK || resultCode == 10 || resultCode == RESULT_CANCELED) {
        switch (requestCode) {
            case SEARCH_CODE:
                if (data == null)
                    return;
                // The picked node is passed on under the same "people" key, so the caller reads
                // the result the same way whichever screen produced it.
                TreeNode userlist = (TreeNode) data.getSerializableExtra("people");
                Intent intent = new Intent();
                intent.putExtra("people", userlist);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case REQUEST_CODE1:
                if (data == null)
                    return;
                TreeNode treeNode = (TreeNode) data.getSerializableExtra("people");
                Intent intent1 = new Intent();
                intent1.putExtra("people",treeNode);
                setResult(RESULT_OK, intent1);
                finish();
                break;

        }
    }

        }


}
