/*
 * Stand-in for NoHttp (not served by any registry): HTTP methods.
 */
package com.yolanda.nohttp;

public enum RequestMethod {
    POST
}
