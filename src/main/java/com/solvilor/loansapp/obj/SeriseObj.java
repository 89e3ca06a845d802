/*
 * Describes one car series by an id, a service id, a name and a group label, all strings exposed
 * through getters only.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;

/**
 * 车系
 */
public class SeriseObj implements Serializable {

    private String seriesId; // 车系id
    private String seriesServId; // 车系服务id
    private String seriesName; // 车系名称
    /**
     * The group label is a plain String, so grouping series by it means comparing with equals.
     */
    private String type; // 分组

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesServId() {
        return seriesServId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getType() {
        return type;
    }
}
