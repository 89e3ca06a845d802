/*
 * Static helpers that start an asynchronous Glide load of a URL into an ImageView. Each load runs
 * at high priority and shows a thumbnail decoded at a tenth of full size first. The overloads
 * differ only in crop shape, centre crop or circle crop, and in whether one drawable resource
 * serves as both the placeholder and the failure image.
 */
package com.solvilor.loansapp.util.glideutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * One resource id is passed to both placeholder and error, so a failed load leaves the
     * placeholder image in place.
     */
    public static void displayImage(Context context, ImageView iv, String url, int placeholderImg){
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(placeholderImg)
                        .error(placeholderImg)
                        .priority(Priority.HIGH)
                )
                .thumbnail(0.1f)
                .into(iv);
    }

    /**
     * With no placeholder, the view keeps whatever it showed before until the load completes.
     */
    public static void displayImage(Context context, ImageView iv, String url){
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .priority(Priority.HIGH)
                )
                .thumbnail(0.1f)
                .into(iv);
    }

    /**
     * Circle crop clips the output to a circle instead of filling the view's rectangle.
     */
    public static void displayImageR(Context context, ImageView iv, String url, int placeholderImg){
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholderImg)
                        .error(placeholderImg)
                        .priority(Priority.HIGH)
                )
                .thumbnail(0.1f)
                .into(iv);
    }

    public static void displayImageR(Context context, ImageView iv, String url){
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .priority(Priority.HIGH)
                )
                .thumbnail(0.1f)
                .into(iv);
    }

}
