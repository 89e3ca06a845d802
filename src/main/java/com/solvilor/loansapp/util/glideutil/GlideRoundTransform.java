/*
 * Centre-crops a bitmap to the requested size and then rounds its corners, using a pixel radius
 * that the constructor computes once from dp. equals, hashCode and updateDiskCacheKey all derive
 * from the class id and that pixel radius, so Glide treats two instances with equal radius as the
 * same transformation for memory and disk caching.
 */
package com.solvilor.loansapp.util.glideutil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角图片：centre-crops the picture to the target size and rounds its corners with a
 * radius of dp density-independent pixels (0 keeps square corners).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.solvilor.loansapp.util.glideutil.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Uses the system display density, not the context's, and truncates; for example 8 dp at
        // density 3 gives 24 px.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the bitmap at its final size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        if (radius <= 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Adding the radius bytes to the key makes each radius cache separately; the 4 bytes hold
        // the int in big-endian order.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
