/*
 * Stand-in for NoHttp (not served by any registry): whether the request layer logs.
 */
package com.yolanda.nohttp;

public class Logger {

    private static boolean sDebug;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
