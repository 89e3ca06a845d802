/*
 * Stand-in for TSnackbar (com.androidadvance.topsnackbar, not served by any registry), over
 * material's Snackbar, moved to the top of its parent as TSnackbar shows it. Its view holds the
 * message TextView under the id snackbar_text.
 */
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public final class TSnackbar {

    public static final int LENGTH_SHORT = Snackbar.LENGTH_SHORT;

    private final Snackbar snackbar;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(Snackbar.make(view, text, duration));
    }

    public TSnackbar setActionTextColor(int color) {
        snackbar.setActionTextColor(color);
        return this;
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        ViewGroup.LayoutParams lp = snackbar.getView().getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) lp).gravity = Gravity.TOP;
        } else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP;
        }
        snackbar.getView().setLayoutParams(lp);
        snackbar.show();
    }
}
