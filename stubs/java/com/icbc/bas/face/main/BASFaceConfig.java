/*
 * Stand-in for the ICBC face SDK's settings (com.icbc.bas.face, not served by any registry): the
 * JSON the app passes (motions, timeouts, recording). The stand-in screen has no motions to check,
 * so it only keeps them.
 */
package com.icbc.bas.face.main;

public class BASFaceConfig {

    private final String json;

    public BASFaceConfig(String json) {
        this.json = json;
    }
}
