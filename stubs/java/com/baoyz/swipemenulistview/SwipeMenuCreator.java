/*
 * Stand-in for SwipeMenuListView's menu builder callback (com.baoyz, not served by any registry):
 * called once for each row's menu.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
