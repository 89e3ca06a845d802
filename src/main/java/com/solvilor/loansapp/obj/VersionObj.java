/*
 * Holds version data as four strings readable only through getters: the version, the change notes,
 * the download address and a forced-update flag.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionObj implements Serializable {

    private String versions; // 版本号
    private String content; // 更新内容
    private String url; // 下载地址
    /**
     * The flag is text, so test it with equals rather than == or a numeric comparison.
     */
    private String forcedupdate; // 是否强制更新

    public String getVersions() {
        return versions;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getForcedupdate() {
        return forcedupdate;
    }
}
