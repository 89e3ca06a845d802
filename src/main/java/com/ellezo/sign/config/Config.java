/*
 * Loading-dialog messages; every request in the pages here passes LoadWiat.
 */
package com.ellezo.sign.config;

/**
 * des:请求时加载框的提示文字
 */
public class Config {

    public static final String LoadWiat = "正在加载，请稍候...";

    public static final String REALNAMEAUTH = "正在进行实名认证，请稍候...";
}
