/*
 * Stand-in for Baidu OCR's recognised word (not served by any registry); toString() is the text.
 */
package com.baidu.ocr.sdk.model;

public class Word {

    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
