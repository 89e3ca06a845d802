/*
 * Stand-in for the Baidu Map SDK (not served by any registry): a point of interest.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public String name;
    public String address;
    public String city;
}
