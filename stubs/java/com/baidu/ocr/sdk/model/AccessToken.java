/*
 * Stand-in for Baidu OCR's access token (not served by any registry); the stand-in OCR issues it
 * locally.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
