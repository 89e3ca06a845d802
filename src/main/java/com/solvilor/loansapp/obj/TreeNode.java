/*
 * Forms a recursive tree: each node has an id, a label, an icon, a person flag, a free-form
 * properties object and a list of child nodes of the same type.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 组织/人员树节点
 */
public class TreeNode implements Serializable {

    private String id; // id
    private String text; // 名称
    private String icon; // 头像
    private String isPeople; // 是否人员 1:是
    /**
     * Because this is typed as Object, readers must cast it, and the node only serializes if the
     * stored value is itself Serializable.
     */
    private Object properties; // 属性
    /**
     * There is no setter and the field stays null if never assigned, so recursive walks must
     * null-check it before descending.
     */
    private ArrayList<TreeNode> children; // 子节点

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsPeople() {
        return isPeople;
    }

    public Object getProperties() {
        return properties;
    }

    public void setProperties(Object properties) {
        this.properties = properties;
    }

    public ArrayList<TreeNode> getChildren() {
        return children;
    }
}
