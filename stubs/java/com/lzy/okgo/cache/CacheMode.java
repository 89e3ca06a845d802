/*
 * Stand-in for OkGo 2.x (not served by any registry): cache modes.
 */
package com.lzy.okgo.cache;

/**
 * Only NO_CACHE here; OkGo also has DEFAULT and modes that read its response cache.
 */
public enum CacheMode {
    NO_CACHE
}
