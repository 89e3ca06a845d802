/*
 * Stand-in for small-video-record2 (not served by any registry): where recordings are kept.
 */
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public class JianXiCamera {

    private static String sVideoCachePath;

    public static void setVideoCachePath(String path) {
        sVideoCachePath = path;
    }

    public static String getVideoCachePath() {
        return sVideoCachePath;
    }

    /** Makes the cache folder; the stand-in has no log to write (isDebug, logPath). */
    public static void initialize(boolean isDebug, String logPath) {
        if (sVideoCachePath != null) new File(sVideoCachePath).mkdirs();
    }
}
