package com.solvilor.loansapp.finals;

/**
 * 运行期共享值：屏幕宽、高（像素）与密度，set once by LoadingActivity at start.
 */
public class AppSession {
    /**
     * These read 0 if used before LoadingActivity has set them.
     */
    public static int Wid;
    public static int Hei;
    public static float Den;
}
