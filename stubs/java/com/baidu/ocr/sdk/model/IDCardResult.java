/*
 * Stand-in for Baidu OCR's ID-card result (not served by any registry). Each getter gives the Word
 * under Baidu's field name (姓名, 性别, 民族, 住址, 公民身份号码 on the front; 签发机关, 签发日期,
 * 失效日期 on the back), empty when it was not recognised.
 */
package com.baidu.ocr.sdk.model;

import org.json.JSONObject;

public class IDCardResult {

    private final JSONObject words;

    public IDCardResult(JSONObject words) {
        this.words = words;
    }

    public Word getName() {
        return word("姓名");
    }

    public Word getGender() {
        return word("性别");
    }

    public Word getEthnic() {
        return word("民族");
    }

    public Word getAddress() {
        return word("住址");
    }

    public Word getIdNumber() {
        return word("公民身份号码");
    }

    public Word getIssueAuthority() {
        return word("签发机关");
    }

    public Word getSignDate() {
        return word("签发日期");
    }

    public Word getExpiryDate() {
        return word("失效日期");
    }

    private Word word(String name) {
        return new Word(words.optString(name));
    }
}
