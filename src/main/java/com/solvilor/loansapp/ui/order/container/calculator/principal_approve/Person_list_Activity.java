/*
 * Browses an organization tree one level per screen and returns the chosen person to the caller.
 * With "flage" equal to "1" it requests the tree from "zs/orgnization/tree" and shows the root's
 * children; with any other flage it shows the "person_list" passed in, under the given title.
 * Tapping a node with children opens a new instance of this activity for that subtree, and the
 * chosen person is passed back up through each level's onActivityResult as a "people" extra. For
 * the role "贷后催收" the search icon is hidden and picking a person first asks for confirmation.
 */
package com.solvilor.loansapp.ui.order.container.calculator.principal_approve;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.Select_PersonListAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.TreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
人员列表（组织架构）
 */
public class Person_list_Activity extends BaseActivity implements View.OnClickListener{

    /**
     * Request codes tell apart a result from a child tree screen (CODE_NUMBER) and one from the
     * search screen (REASCH_CODE).
     */
    private static final int CODE_NUMBER = 110;
    private static final int REASCH_CODE = 112;

    private ArrayList<TreeNode> Person_list;
    private TextView tv_right;
    private Select_PersonListAdapter select_Adapter;
    private ListView mListview;
    private String flage = "1";
    private TreeNode userObj;
    private ImageView iv_brush;
    ArrayList<TreeNode> childenns;
    private int currentIndex = -1;

    public Person_list_Activity() {

        super(R.layout.set_person_list);

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        Person_list = new ArrayList<>();
        Serializable data = getIntent().getSerializableExtra("data");

        // The "data" extra must be a Map holding a String under "flage".
        Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("data");

        flage = (String) map.get("flage");

        if (flage.equals("1")) {

            tv_title.setText("人员列表");
            getOrgniazationTree();
        } else {
            Person_list.clear();
            // For a sub-level, the list arrives in the extra as the children of the node tapped
            // one level up.
            Person_list.addAll((ArrayList<TreeNode>) map.get("person_list"));
            tv_title.setText((String) map.get("title"));

        }
        iv_brush = (ImageView) findViewById(R.id.iv_brush);
        iv_brush.setImageResource(R.mipmap.search_n_3dp);
        iv_brush.setOnClickListener(this);

        if (getUserData().getRoleName().equals("贷后催收")) {
            iv_brush.setVisibility(View.GONE);
        } else {
            iv_brush.setVisibility(View.VISIBLE);
        }

        mListview = (ListView) findViewById(R.id.setrefundprice_listview);

        select_Adapter =  new Select_PersonListAdapter(this, Person_list, R.layout.set_person_list_item);

        if (flage.equals("1")) {
            // The adapter flag is 2 at the root level and 3 at sub-levels.
            select_Adapter.setFlag(2);
        } else {
            select_Adapter.setFlag(3);
        }

        select_Adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int pos) {

                // getChildren must not be null here. Children are checked before isPeople, so a
                // node with children always opens a sub-level even if it is marked as a person;
                // isPeople "1" marks a selectable leaf.
                int size = Person_list.get(pos).getChildren().size();
                String isPeople = Person_list.get(pos).getIsPeople();


                if (size> 0) {

                    ArrayList<TreeNode> list = (ArrayList<TreeNode>) Person_list.get(pos).getChildren();

                    Map<String, Object> mData = new LinkedTreeMap<>();

                    mData.put("person_list",list);
                    mData.put("people","");
                    mData.put("flage","2");
                    mData.put("title",Person_list.get(pos).getText());

                    startActivityForResult(Person_list_Activity.class, mData, CODE_NUMBER);

                } else if (isPeople.equals("1")){

                    //委派订单
                    if (getUserData().getRoleName().equals("贷后催收")) {

                        // The index is kept in currentIndex because the dialog's confirm button
                        // reads Person_list at that index later.
                        currentIndex = pos;
                        delDialog("确定要将任务进行委派吗？");

                    } else {
                        // RESULT_OK with the TreeNode under "people" is what parent levels and the
                        // original caller read back.
                        Intent data = new Intent();
                        data.putExtra("people",Person_list.get(pos));
                        setResult(RESULT_OK,data);
                        finish();
                    }

                } else {

                    showToast("暂时没有人了");
                }

            }
        });

        mListview.setAdapter(select_Adapter);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String jsonStr, String url) {
            switch (url) {

                case "zs/orgnization/tree":
                    Gson gson = new Gson();

                    userObj = gson.fromJson(jsonStr, TreeNode.class);
                    // The tree is loaded only for flage "1", and its root's children become the
                    // top level.
                    if (flage.equals("1")) {
                        Person_list.addAll(userObj.getChildren());
                        select_Adapter.notifyDataSetChanged();
                    }
                    break;
            }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_brush:
                startActivityForResult(Search_Personlist_Activity.class, "", REASCH_CODE);
                break;
        }
    }

    /**
     * 获取组织架构树
     */
    private void getOrgniazationTree() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("mortgageCorpId", getUserData().getCompanyId());
        map.put("hasPeople", "1");
        HttpUtil.httpPost(this, "zs/orgnization/tree", map, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK (-1), RESULT_CANCELED (0) and 10 are handled alike; a missing Intent stops
        // handling in either branch.
        if (resultCode == -1 || resultCode == 10 || resultCode == 0) {
            switch (requestCode) {

                case CODE_NUMBER:

                    if (data == null) {

                        return;
                    }
                   // The person from the child level is relayed unchanged under "people" and this
                   // screen finishes too, so one pick closes every level up to the caller.
                   TreeNode people = (TreeNode) data.getSerializableExtra("people");
                    Intent datas = new Intent();
                    datas.putExtra("people", people);
                    setResult(RESULT_OK,datas);
                    finish();

                    break;
                case REASCH_CODE:

                    if (data == null) {

                        return;
                    }
                    TreeNode person = (TreeNode) data.getSerializableExtra("people");
                    Intent reasch_data = new Intent();
                    reasch_data.putExtra("people", person);
                    // The search result is relayed the same way, with FLAG_ACTIVITY_CLEAR_TOP set
                    // on the result Intent.
                    reasch_data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    setResult(RESULT_OK,reasch_data);
                    finish();
                    break;

            }
        }
    }

    //委派确认提示框
    private void delDialog(String s) {
        // The positive button labelled "取消" only dismisses; the negative button labelled "确定"
        // returns the person at currentIndex with RESULT_OK and finishes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(s);
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent data = new Intent();
                data.putExtra("people",Person_list.get(currentIndex));
                setResult(RESULT_OK,data);
                finish();

                dialog.dismiss();
            }
        });
        builder.create().show();

    }

}
