/*
 * Stand-in for the Baidu Map SDK (not served by any registry): a labelled place on the base
 * map. The stand-in map has no base-map places, so none is ever reported.
 */
package com.baidu.mapapi.map;

public final class MapPoi {
}
