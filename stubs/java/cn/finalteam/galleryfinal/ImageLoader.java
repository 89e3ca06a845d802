/*
 * Stand-in for GalleryFinal (not served by any registry): how the picker shows a photo
 * (a file path or content URI string) in a grid cell.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height);
}
