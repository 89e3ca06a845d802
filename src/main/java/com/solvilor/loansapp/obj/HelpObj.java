/*
 * Holds a help entry's id and title as strings exposed only through getters, with no setters.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 帮助条目
 */
public class HelpObj implements Serializable {

    private String tid; // id
    private String title; // 标题

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }
}
