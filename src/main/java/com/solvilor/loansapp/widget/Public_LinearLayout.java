/*
 * A label-value row with a left icon, a left label, a right text and a right arrow, filled from
 * XML attributes and then changed through setters. Only the two-argument constructor inflates the
 * layout and reads the attributes; the other two add no children and leave the view fields null.
 * Two strings cache what was put on the right text view: text_2, written by setText_2 and
 * setText_html, and edittext_2_str, written by setEditText_2. Because each setter updates only its
 * own field, the view shows whatever the latest call set, and the other field keeps an older
 * value.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.R;

/**
 * 文字 箭头 文字
 */
public class Public_LinearLayout extends LinearLayout {

    /**
     * 左边图片
     */
    ImageView imv_1;

    /**
     * 左边文字
     */
    TextView tv_1;

    /**
     * 图片 右边
     */
    ImageView imv_arrow;

    /**
     * 文字
     */
    TextView tv_2;

    /**
     * 给右边赋值
     */
    String text_2;

    /**
     * 给右边文字赋值
     */
    String text_3_str;

    /**
     * 右边赋值 edittext
     */
    EditText mEditText_1;

    /**
     * 右边赋值 edittext 字符串 text
     */
    String edittext_2_str;

    public Public_LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    /**
     * initView must run before initData, since initData sets images and text on the views it
     * finds.
     */
    public Public_LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(attrs);
    }

    public Public_LinearLayout(Context context) {
        super(context);
    }


    private void initView() {
        View view = View.inflate(getContext(), R.layout.public_linearlayout, null);
        addView(view);

        tv_1 = (TextView) view.findViewById(R.id.public_tv_1);
        // The right-hand view is found by the id public_edittext_1 but held as a TextView, so only
        // TextView methods are used on it here.
        tv_2 = (TextView) view.findViewById(R.id.public_edittext_1);
        imv_1 = (ImageView) view.findViewById(R.id.public_imv_1);
        imv_arrow = (ImageView) view.findViewById(R.id.public_imv_arrow_1);
    }

    // 初始化属性
    private void initData(AttributeSet attrs) {
        // The attribute names match the child ids. A missing image attribute falls back to the
        // platform default app icon, and a missing text attribute gives null.
        int drawable_imv1 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_imv_1",
                android.R.drawable.sym_def_app_icon);

        //箭头
        int drawable_imv_arrow = attrs.getAttributeResourceValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_imv_arrow_1",
                android.R.drawable.sym_def_app_icon);

        String text = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_tv_1");

        String text2 = attrs.getAttributeValue("http://schemas.android.com/apk/com.solvilor.loansapp.widget", "public_edittext_1");
        imv_arrow.setImageResource(drawable_imv_arrow);
        imv_1.setImageResource(drawable_imv1);
        tv_1.setText(text);
        tv_2.setText(text2);
    }

    /**
     * 获取左边文字
     *
     * @return
     */
    public TextView getText_title() {
        return tv_1;
    }

    /**
     * 获取右边 图片
     *
     * @return
     */
    public ImageView getIm_arrow() {
        return imv_arrow;
    }

    /**
     * 获取右边文字
     *
     * @return
     */
    public String getText_2() {
        return text_2;
    }

    /**
     * 设置右边文字
     *
     * @param text_2 给右边赋值
     */
    public void setText_2(final String text_2) {
        // Null, empty and the literal string "null" are all stored and shown as "". For example,
        // setText_2("null") leaves both text_2 and the view empty, while any other value is kept
        // as given.
        if (TextUtils.isEmpty(text_2) || "null".equals(text_2)) {
            this.text_2 = "";

            //赋值
            tv_2.setText(this.text_2);
        } else {
            this.text_2 = text_2;

            //赋值
            tv_2.setText(this.text_2);
        }


    }

    //没有赋值 显示未填写
    public void setText_hint() {
        // A hint is only visible while the text is empty, for example after setText_2 receives
        // null or "null".
        tv_2.setHint("未填写");
    }

    public void setTextHint(final String text_3) {
        tv_2.setHint(text_3);
    }

    //右边字的颜色
    public void setTextRightColor(int color) {
        tv_2.setTextColor(color);
    }

    public void setText_html(final String text_2) {
        // This normalises the input the same way as setText_2, then renders the stored string as
        // HTML, so a tag such as <b> shows as bold text. getText_2 afterwards returns the raw
        // markup, not the rendered text.
        if (TextUtils.isEmpty(text_2) || "null".equals(text_2)) {
            this.text_2 = "";

            //赋值
            tv_2.setText(Html.fromHtml(this.text_2));
        } else {
            this.text_2 = text_2.toString();

            //赋值
            tv_2.setText(Html.fromHtml(this.text_2));
        }
    }

    /**
     * 获取右边文字控件
     *
     * @return
     */
    public TextView getTextView_1() {
        return tv_2;
    }

    /**
     * 获取右边 edittext 字符串 text 获取
     *
     * @return
     */
    public String getEditText_2() {
        return edittext_2_str;
    }

    /**
     * 获取右边 edittext 字符串 text  赋值
     */
    public void setEditText_2(String edittext_2_str) {
        // Unlike setText_2, this passes null or "null" through unchanged and leaves text_2 as it
        // was.
        this.edittext_2_str = edittext_2_str;

        //赋值
        tv_2.setText(edittext_2_str);
    }

    /**
     * 隐藏右边箭头
     */
    public void setImgRightVisibilityGone() {
        imv_arrow.setVisibility(View.GONE);
    }


    public void setArrow_Right() {
        // This sets the small arrow image and then hides the view straight away. setArrowRight
        // sets the same image but leaves its visibility alone.
        imv_arrow.setImageResource(R.mipmap.arrow_small_n_2dp);
        imv_arrow.setVisibility(View.GONE);
    }

    public void setArrowRight() {
        imv_arrow.setImageResource(R.mipmap.arrow_small_n_2dp);
    }

    //左边图片隐藏
    public void setImglineGone() {
        imv_1.setVisibility(View.GONE);

    }
}
