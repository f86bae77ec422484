/*
 * Stand-in for the library com.weigan.loopview (LoopView wheel picker), which no Maven registry
 * serves. Written for this app from its callers (common/view/AreaPopupMenu); only the called
 * members are provided.
 */
package com.weigan.loopview;

/**
 * Told the index of the item that settles in the middle of a {@link LoopView}.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
