/*
 * Pairs a name with its sort-letter string; both fields can be set, but this class declares no
 * getters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 按首字母排序的名称
 */
public class SortModel implements Serializable {

    private String name; // 名称
    private String sortLetters; // 首字母

    public void setName(String name) {
        this.name = name;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
