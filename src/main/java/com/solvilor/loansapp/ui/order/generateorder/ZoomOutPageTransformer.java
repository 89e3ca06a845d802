package com.solvilor.loansapp.ui.order.generateorder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades the pages beside the centred one as the ViewPager scrolls.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    //利用 ViewPager 提供的 PageTransformer 实现动画效果，
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * Pages beyond one width rest at this scale, which equals MIN_SCALE, so a page entering [-1,1]
     * does not jump in size.
     */
    private static float defaultScale = 0.9f; // 两边视图scale
  

    @Override
    public void transformPage(View page, float position) {
        //两个参数，第一个参数是当前屏幕显示的page对象，第二个参数position，代表了第一个参数的位置信息，
        // position=0 时，代表page显示的就是当前屏幕中央的page，当position = -1，代表的是显示在当前page的左边的那个page，position = 1，代表的是显示在当前屏幕右边的那个page。我们可以利用position的值的变化来改变 page对象的属性，实现一个缩放效果。
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) {
            page.setAlpha(0);
            page.setScaleX(defaultScale);
            page.setScaleY(defaultScale);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // Example: width 1000, height 2000, scale 0.9 gives horzMargin 50 and vertMargin
                // 100, so the shift is 50 - 50 = 0.
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
            page.setScaleX(defaultScale);
            page.setScaleY(defaultScale);
        }
    }
}
