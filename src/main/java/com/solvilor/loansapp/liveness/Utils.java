package com.solvilor.loansapp.liveness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 活体检测结果文件工具。
 */
public class Utils {

    /**
     * Folder the liveness screen writes its images into; ends with "/" so a file name can be
     * appended.
     */
    public static String storageFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/liveness/";

    /**
     * Names (not paths) of the .jpg, .jpeg and .png files in the folder, sorted; empty when
     * the folder is missing or holds none.
     */
    public static List<String> getImageListName(String folder) {
        List<String> names = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; an empty list is
        // returned then.
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return names;
        }
        for (File file : files) {
            // The extension test ignores case, e.g. "A.JPG" matches, but the stored name keeps its
            // case.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                names.add(file.getName());
            }
        }
        // Plain String order, so "10.jpg" sorts before "2.jpg".
        Collections.sort(names);
        return names;
    }

    /**
     * 读取本地图片; null when the file cannot be decoded.
     */
    public static Bitmap getLoacalBitmap(String path) {
        // Decodes at full size with no scaling.
        return BitmapFactory.decodeFile(path);
    }
}
