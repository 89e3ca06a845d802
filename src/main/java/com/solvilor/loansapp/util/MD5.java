package com.solvilor.loansapp.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名。generatorValidateCode signs the request fields: every entry except "signature" itself
 * and those whose value is null (a null field is not sent), sorted by key (String order), written
 * as key=value and joined with "&", then MD5 over the UTF-8 bytes as 32 lower-case hex digits.
 * Example: {b=2, a=1} signs "a=1&b=2". Because "signature" is left out, signing a map that
 * already holds one gives the same value again. The stand-in server checks each request with
 * this same rule.
 */
public class MD5 {

	public static String generatorValidateCode(Map<String, String> map) {
		// Keys are sorted in String order, so "B" comes before "a". A null key throws here.
		TreeMap<String, String> sorted = new TreeMap<>(map);
		sorted.remove("signature");
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			// A null value and a missing key give the same signature.
			if (e.getValue() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// %02x keeps leading zeros, so the result is always 32 characters. b & 0xff maps
				// the signed byte to 0..255.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
