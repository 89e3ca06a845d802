/*
 * Base for the signing pages. It builds a vertical root with a 48dp toolbar above the page layout,
 * then runs the subclass hooks in a fixed order. Subclasses call onCreateView from onCreate.
 * findWidgets must come first because initComponent and initListener use the views it finds.
 * loadData is never called here; the subclasses call it themselves. request hands each call to the
 * CallServer singleton with this activity as owner.
 */
package com.ellezo.sign.base;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ellezo.sign.R;
import com.ellezo.sign.http.CallServer;
import com.ellezo.sign.http.SimpleHttpListener;
import com.ellezo.sign.http.StringRequest;

/**
 * des:签约页面基类。onCreateView 放上标题栏和页面布局，再依次调用 findWidgets、initComponent、initListener。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolbar;

    protected void onCreateView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new Toolbar(this);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mToolbar.setTitleTextColor(Color.WHITE);
        // 48dp is converted with the display density, for example 144 px at density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Inflated with root as parent but not attached; the addView below gives it height 0 and
        // weight 1, so it fills the space under the toolbar.
        View content = LayoutInflater.from(this).inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // The hooks run after setContentView so that findViewById can find the inflated views.
        findWidgets();
        initComponent();
        initListener();
    }

    /**
     * 标题为空时显示“电子签约”，返回键图标按返回处理
     */
    protected void initToolbar(String title) {
        // Must come before the getSupportActionBar calls so they act on this toolbar;
        // setDisplayHomeAsUpEnabled also supplies the navigation icon tinted below.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(TextUtils.isEmpty(title) ? "电子签约" : title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // mutate gives the icon its own state, so the white tint does not change other users of
        // the same drawable.
        mToolbar.getNavigationIcon().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    protected void request(int what, StringRequest request, SimpleHttpListener<String> listener,
                           boolean canCancel, boolean cancelable, boolean isLoading, String loadingMsg) {
        CallServer.getInstance().add(this, what, request, listener, canCancel, cancelable, isLoading, loadingMsg);
    }

    /**
     * Subclasses call this after setResult to close the page.
     */
    protected void finishActivity() {
        finish();
    }

    protected abstract void findWidgets();

    protected abstract void initComponent();

    protected abstract void initListener();

    protected abstract void loadData();
}
