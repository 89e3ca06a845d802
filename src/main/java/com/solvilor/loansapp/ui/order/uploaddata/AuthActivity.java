/*
 * Shows a contract PDF downloaded from mUrl and lets the user sign it or have it generated.
 * getData must run first, because findView uses signType, status and mUrl to set the button label
 * and visibility and to start the download. When the download finishes, the pager is added to
 * pdf_root. The button posts signContract with the stored order data, and a success reply, the
 * back control or the back key all close with RESULT_OK.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.Dialog;
import com.solvilor.loansapp.widget.PdfViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权itemActivity
 */
public class AuthActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_submit;

    /**
     * All are filled from the launch map in getData. signType "1" means sign and "2" means
     * generate. status "2" hides the submit button.
     */
    private String series_no = "", code = "", status = "", mUrl = "", sceneUrl = "", contractBak = "", signType = "", titleName= "";

    private PdfViewPager remotePDFViewPager;

    private PDFPagerAdapter adapter;
    private RelativeLayout pdf_root;


    public AuthActivity() {
        super(R.layout.act_auth);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_submit:
                // The button sends signType as the request type; any other value sends nothing.
                if ("1".equals(signType)) {
                    signContract(series_no, code, "1");
                } else if ("2".equals(signType)) {
                    signContract(series_no, code, "2");
                }
                break;
        }
    }

    @Override
    protected void getData() {
        Map<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        series_no = (String) map.get("series_no");
        code = (String) map.get("code");
        titleName = (String) map.get("titleName");
        mUrl = (String) map.get("mUrl");
        status = (String) map.get("status");
        signType = (String) map.get("signType");
        sceneUrl = (String) map.get("sceneUrl");
        contractBak = (String) map.get("contractBak");
    }

    @Override
    protected void findView() {
        tv_title.setText(titleName);
        ll_back.setOnClickListener(this);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        if ("1".equals(signType)) {
            tv_submit.setText("签署合同");
        } else if ("2".equals(signType)) {
            tv_submit.setText("生成合同");
        }

        pdf_root = (RelativeLayout) findViewById(R.id.remote_pdf_root);
        // Starts the download at once. The progress dialog stays until success or failure.
        setDownloadListener();
        // When status is "2" the action button is hidden, so only viewing remains.
        if ("2".equals(status)) {
            tv_submit.setVisibility(View.GONE);
        } else {
            tv_submit.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String tag) {
        switch (tag) {
            case "zs/v1/materials/signContract":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    protected void setDownloadListener() {
        Dialog.showProgeress(this);
        remotePDFViewPager = new PdfViewPager(this, mUrl, new DownloadFile.Listener() {
            @Override
            public void onSuccess(String url, String destinationPath) {
                Dialog.closeProgeress();
                // The adapter opens the downloaded file by the name taken from the URL, so the
                // pager shows content only after a successful download.
                adapter = new PDFPagerAdapter(AuthActivity.this, FileUtil.extractFileNameFromURL(url));
                remotePDFViewPager.setAdapter(adapter);
                // The pager goes into the layout only here, so on failure pdf_root keeps its
                // original content.
                updateLayout();
            }

            @Override
            public void onFailure(Exception e) {
                Dialog.closeProgeress();
                showToast("数据加载错误");
            }

            @Override
            public void onProgressUpdate(int progress, int total) {

            }
        });
        // Gives the pager created in code a view id.
        remotePDFViewPager.setId(R.id.pdfView);
    }


    private void updateLayout() {
        // Clears pdf_root so the pager replaces whatever it held.
        pdf_root.removeAllViewsInLayout();
        pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public void signContract(String serialNo, String code, String type) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("userId", getUserData().getTid());
        param.put("orderId", serialNo);
        param.put("code", code);
        param.put("contractBak", contractBak);
        param.put("url", sceneUrl);
        // type is the "1" or "2" from signType. contractBak and sceneUrl come straight from the
        // launch map.
        param.put("type", type);
        HttpUtil.httpPost(this, "zs/v1/materials/signContract", param, true);
    }

    /**
     * Same as the back control: the caller always gets RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a successful download, hence the null check before closing
        // it.
        if (adapter != null)
            adapter.close();
    }
}
