/*
 * Holds a single custom permission name, JPUSH_MESSAGE, for this package.
 */
package com.solvilor.loansapp;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.solvilor.loansapp.permission.JPUSH_MESSAGE";
    }
}
