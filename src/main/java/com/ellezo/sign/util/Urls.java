package com.ellezo.sign.util;

/**
 * des:签约服务地址。HOST 为接口前缀（后接路径），SIGNHOST 为按 serviceId 分发的签约服务；
 * 按域名系统由 Utils.setHost 切换。
 */
public class Urls {

    //各域名系统的服务器，下标即域名系统编号
    static final String[] DOMAINS = {"http://sign.example:8081/", "http://sign2.example:8081/"};

    /**
     * Utils.setHost rewrites HOST, and SIGNHOST must be rebuilt whenever HOST changes.
     */
    public static String HOST = DOMAINS[0] + "esign/";

    public static String SIGNHOST = HOST + "service";
}
