package com.github.jdsjlzx.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener to define whether a Viewholder can be dragged or swiped.
 */
public interface OnItemMovementListener {

    /**
     * Direction bits can be OR-ed together, for example UP | DOWN = 0x0003; INVALID (0) allows no
     * movement.
     */
    int INVALID = 0x0000;
    int UP = 0x0001;
    int DOWN = 0x0002;
    int LEFT = 0x0004;
    int RIGHT = 0x0008;

    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
