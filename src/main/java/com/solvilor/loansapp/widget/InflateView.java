/*
 * Static helpers that inflate a layout resource id into a new view tree with no parent. All three
 * methods do the same thing, so the XML root's layout params are not applied.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class InflateView {

    public static View inflateMyView(Context context, int resource) {
        return LayoutInflater.from(context).inflate(resource, null);
    }

    public static View inflateSheView(Context context, int resource) {
        return LayoutInflater.from(context).inflate(resource, null);
    }

    public static View inflateMMView(Context context, int resource) {
        return LayoutInflater.from(context).inflate(resource, null);
    }

}
