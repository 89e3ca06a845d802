package com.baidu.platform.comjni.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * URL encoding and request signing for the cloud search requests.
 */
public class AppMD5 {

    public static String encodeUrlParamsValue(String value) {
        try {
            // UTF-8 must be supported by every Java runtime, so this AssertionError is not
            // expected to fire.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Hex MD5 of the encoded query, used as its "sign" parameter. */
    public static String getSignMD5String(String encodedQuery) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(encodedQuery.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes sign-extending; %02x pads, so 16 digest
                // bytes give 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
