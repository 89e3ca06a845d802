/*
 * A compound row that inflates a layout holding a left image, a label and an emoji-aware edit box,
 * fills them from XML attributes, and exposes the three child views through getters. Only the
 * two-argument constructor, the one used when the row is inflated from XML, runs initView and then
 * initData. The other constructors add no children and leave the fields null, so the getters
 * return null for rows built that way.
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
 * 文字 编辑框
 */
public class L_text_edit extends LinearLayout {

    /**
     * 左边图片
     */
    private ImageView iv_line_1;

    /**
     * 左边文字
     */
    private TextView tv_01;

    /**
     * 编辑框
     */
    private ContainsEmojiEditText ed_01;

    public L_text_edit(Context context) {
        super(context);
    }

    public L_text_edit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * initView must run first, because initData writes into the child views that initView looks
     * up.
     */
    public L_text_edit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(attrs);
    }

    private void initView() {
        // The inflated layout is added as this LinearLayout's only child, so the row is wrapped
        // one extra level deep.
        View view = View.inflate(getContext(), R.layout.l_text_edit, null);
        addView(view);

        tv_01 = (TextView) view.findViewById(R.id.tv_01);
        ed_01 = (ContainsEmojiEditText) view.findViewById(R.id.ed_01);
        iv_line_1 = (ImageView) view.findViewById(R.id.iv_line_1);
    }

    // 初始化属性
    private void initData(AttributeSet attrs) {
        // Attributes are read by name under a fixed namespace URI. A missing iv_line_1 falls back
        // to the platform default app icon, while a missing tv_01 or ed_01 gives null text.
        int drawable_imv1 = attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/com.solvilor.loansapp.widget", "iv_line_1",
                android.R.drawable.sym_def_app_icon);

        String text = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "tv_01");

        String text2 = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "ed_01");
        iv_line_1.setImageResource(drawable_imv1);
        tv_01.setText(text);
        ed_01.setText(text2);
    }

    /**
     * 获取左边文字
     *
     * @return
     */
    public TextView getL2_Tv_01() {
        return tv_01;
    }

    /**
     * 获取，右边EditText
     *
     * @return
     */
    public ContainsEmojiEditText getL2_Ed_01() {
        return ed_01;
    }


    /**
     * 得到左边的图片
     *
     * @return
     */
    public ImageView getIv_line_1() {
        return iv_line_1;
    }
}
