/*
 * Presents a bottom sheet where the user hand-draws one or more signatures, one DrawingView per
 * page in a non-swipeable pager, and hands the saved PNG paths to a MultiUploadCallback. Callers
 * set signType, signTexts and contentText before show(). Type "1" builds one page per text, with
 * arrows to move between pages; any other type builds a single page. show() creates a new dialog
 * and new pages on each call, and dismissDialog needs show() to have run first. Saving checks that
 * every page has drawing before writing any file.
 */
package com.ellezo.sign.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ellezo.sign.R;
import com.ellezo.sign.adapter.PagerViewAdapter;
import com.ellezo.sign.callback.MultiUploadCallback;
import com.ellezo.sign.util.Toast;
import com.ellezo.sign.view.DrawingView;
import com.ellezo.sign.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名弹出框
 */

public class SignDrawDialog {

    private Context context;
    private MultiUploadCallback callback;
    public BottomSheetDialog dialog;
    /**
     * pageViews and drawingViews are filled in step, so index i in either list refers to the same
     * page and to pager position i.
     */
    private List<View> pageViews = new ArrayList<>();
    int pageCount;   //总页数
    List<DrawingView> drawingViews = new ArrayList<>();
    /**
     * Reused across saves and passed to the callback as this same list, which the next save
     * clears; a caller that keeps it should copy it.
     */
    List<String> savedPaths = new ArrayList<>();
    PagerViewAdapter pagerAdapter;
    private String signType;//索权签名还是手绘签名
    private String contentText;//索权签名的说明文字
    private List<String> signTexts;
    int compressQuality;

    public SignDrawDialog(Context context, MultiUploadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @SuppressLint("RestrictedApi")
    private void setupBottomSheet() {
        // Looks up the sheet container that BottomSheetDialog wraps the content in, so this must
        // run after the content is set. show() calls it after dialog.show().
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet));
        behavior.setPeekHeight(2800);
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet fully down closes the dialog without calling the callback,
                // and the behaviour is set back to collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
        behavior.setBottomSheetCallback(bottomSheetCallback);
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //弹框显示的说明文字
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    //每页签名的提示文字
    public void setSignTexts(List<String> list) {
        this.signTexts = list;
    }

    @SuppressLint("SdCardPath")
    public void show() {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ellezo_icbc_dialog_sign_draw, null, false);
        dialog.setContentView(view);
        // Back and outside taps are disabled, so the sheet closes through cancel, a drag to
        // hidden, or the caller's dismissDialog after a save.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout lin_total = view.findViewById(R.id.lin_total);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final NoScrollViewPager viewPager = view.findViewById(R.id.viewpager);
        ImageView trim_left = view.findViewById(R.id.trim_left);
        ImageView trim_right = view.findViewById(R.id.trim_right);
        TextView tv_title = view.findViewById(R.id.tv_title);
        viewPager.setScroll(false);
        TextView tv_undo = view.findViewById(R.id.tv_undo);
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_contentHand = view.findViewById(R.id.tv_contentHand);
        // Type "1" shows contentText and one page per signTexts entry; for example, three texts
        // give three pages and visible arrows.
        if ("1".equals(signType)) {
            tv_title.setText(context.getString(R.string.ellezo_estage_hand_power));
            tv_contentHand.setVisibility(View.VISIBLE);
            tv_contentHand.setText(contentText);
            if (signTexts != null) {
                pageCount = signTexts.size();
            }
            trim_left.setVisibility(View.VISIBLE);
            trim_right.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText(context.getString(R.string.ellezo_estage_hand_sign));
            tv_contentHand.setText("");
            tv_contentHand.setVisibility(View.GONE);
            pageCount = 1;
            trim_left.setVisibility(View.GONE);
            trim_right.setVisibility(View.GONE);
        }
        // Both lists are cleared here, so pages from earlier show() calls are not carried over.
        pageViews.clear();
        drawingViews.clear();
        for (int i = 0; i < pageCount; i++) {
            View pageView = LayoutInflater.from(context).inflate(R.layout.ellezo_icbc_panel_drawingview, null);
            DrawingView img_screenshot = pageView.findViewById(R.id.img_screenshot);
            if ("1".equals(signType)) {
                // Each page gets a numbered hint with every 摘 character removed from its text, so
                // index 0 with text "X摘" gives "(1) 请签署“X”". A null entry leaves that page without
                // a hint.
                if (signTexts.get(i) != null) {
                    final String texts = signTexts.get(i);
                    String text = "(" + (i + 1) + ") 请签署“" + texts.replaceAll("摘", "") + "”";
                    img_screenshot.setTexthint(text);
                }
            } else {
                img_screenshot.setTexthint(" ");
            }
            pageViews.add(pageView);
            drawingViews.add(img_screenshot);
            img_screenshot.init();
            img_screenshot.setPenSize(14);
            img_screenshot.setPenColor(context.getResources().getColor(R.color.ellezo_black));
        }
        pagerAdapter = new PagerViewAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        dialog.show();
        setupBottomSheet();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the sheet without invoking the callback, so callers get no signal
                // for it.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tv_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                // Undo calls clear() only on the page currently in view; other pages keep their
                // drawing.
                drawingViews.get(currentItem).clear();
            }
        });
        trim_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward unless already on the last page; with 3 pages, index 2 stays put.
                // trim_left below stops at index 0.
                if (viewPager.getCurrentItem() != (drawingViews.size() - 1)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        });
        trim_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first loop stops with a toast at the first page that has no recorded paths,
                // so nothing is written unless every page has drawing. In type "1" the toast names
                // that page as i + 1.
                savedPaths.clear();
                for (int i = 0; i < drawingViews.size(); i++) {
                    if (drawingViews.get(i).getpath().size() == 0) {
                        if ("1".equals(signType)) {
                            Toast.custom("请绘制第" + (i + 1) + "签字内容");
                            return;
                        } else {
                            Toast.custom("您还没有绘制签名");
                            return;
                        }
                    }
                }
                for (int i = 0; i < drawingViews.size(); i++) {
                    String rootPath = context.getExternalCacheDir().getPath();//存储的地址
                    // Each file name is sign, then the current millis, then a random number from 0
                    // to 9999; millis 5000 with random 42 gives sign500042.
                    String name = "sign" + System.currentTimeMillis() + (int) (Math.random() * 10000);//文件名称
                    if ("1".equals(signType)) {
                        compressQuality = 40;
                    } else {
                        compressQuality = 60;
                    }
                    // Only pages whose save returns true add rootPath/name.png to the list and are
                    // cleared. A page that fails is skipped without a message, so the list can be
                    // shorter than the page count, or even empty.
                    if (drawingViews.get(i).save(signType, rootPath, name, Bitmap.CompressFormat.PNG, 100, compressQuality)) {
                        //保存成功 添加到集合
                        savedPaths.add(rootPath + "/" + name + ".png");
                        //移除所有点
                        drawingViews.get(i).clear();
                    }
                }
                // The callback fires even when some saves failed, and the sheet stays open until
                // the caller dismisses it.
                callback.onUploadSuccess(signType, savedPaths);
            }
        });
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//图片宽高
            @Override
            public void onGlobalLayout() {
                viewPager.getHeight();
                viewPager.getWidth();
            }
        });
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

}
