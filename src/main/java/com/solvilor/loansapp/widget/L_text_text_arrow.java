/*
 * A compound row with a left image, a left label, a right text and a right arrow image, all filled
 * from XML attributes. Only the two-argument constructor inflates the layout and reads the
 * attributes; the other two add no children and leave every field null. The getters return the two
 * text views and the arrow image, so callers change the row's content through those views
 * directly. No getter returns the left image.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;

/**
 * 文字 文字 箭头 效果图
 */
public class L_text_text_arrow extends LinearLayout {

    /**
     * 左边图片
     */
    private ImageView iv_line_1;

    /**
     * 左边文字
     */
    private TextView tv_01;

    /**
     * 文字
     */
    private TextView tv_02;

    /**
     * 图片 右边
     */
    private ImageView iv_arrow_1;

    public L_text_text_arrow(Context context) {
        super(context);
    }

    public L_text_text_arrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * initView has to come before initData, which sets images and text on the child views found by
     * initView.
     */
    public L_text_text_arrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(attrs);
    }

    private void initView() {
        // The inflated layout is added as the single child of this LinearLayout.
        View view = View.inflate(getContext(), R.layout.l_text_text_arrow, null);
        addView(view);

        tv_01 = (TextView) view.findViewById(R.id.tv_01);
        tv_02 = (TextView) view.findViewById(R.id.tv_02);
        iv_arrow_1 = (ImageView) view.findViewById(R.id.iv_arrow_1);
        iv_line_1 = (ImageView) view.findViewById(R.id.iv_line_1);
    }

    // 初始化属性
    private void initData(AttributeSet attrs) {
        // Attribute names match the child view names under one namespace URI. Either image falls
        // back to the platform default app icon when its attribute is absent, and a missing text
        // attribute yields null.
        int drawable_imv1 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "iv_line_1",
                android.R.drawable.sym_def_app_icon);

        //箭头
        int drawable_imv_arrow = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "iv_arrow_1",
                android.R.drawable.sym_def_app_icon);

        String text = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "tv_01");

        String text2 = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "tv_02");

        // Both images are applied before the texts, but the order does not matter because each
        // call touches a different child view.
        iv_arrow_1.setImageResource(drawable_imv_arrow);
        iv_line_1.setImageResource(drawable_imv1);
        tv_01.setText(text);
        tv_02.setText(text2);
    }

    /**
     * 获取左边文字
     *
     * @return
     */
    public TextView getL1_Tv_01() {
        return tv_01;
    }

    /**
     * 获取右边文字
     *
     * @return
     */
    public TextView getL1_Tv_02() {
        return tv_02;
    }

    /**
     * 得到箭头
     *
     * @return
     */
    public ImageView get_Iv_arrow() {
        return iv_arrow_1;
    }

}
