/*
 * Stand-in for the JPush SDK (not served by any registry): result of an alias or tag change.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
