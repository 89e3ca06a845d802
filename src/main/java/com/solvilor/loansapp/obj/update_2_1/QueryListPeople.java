/*
 * Read-only entry for a person in a query list: an id, a user name, a head photo address and a
 * node name.
 */
package com.solvilor.loansapp.obj.update_2_1;

import java.io.Serializable;

/**
 * 查询人员
 */
public class QueryListPeople implements Serializable {

    private String tid; // 主键
    private String username; // 用户名
    private String headPhoto; // 头像
    private String nodeName; // 节点名称

    public String getTid() {
        return tid;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNodeName() {
        return nodeName;
    }
}
