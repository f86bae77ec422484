package com.othershe.baseadapter;

public final class R
{
public static final class attr {
public static final int layoutManager=0x7f0400c2;
public static final int reverseLayout=0x7f040167;
public static final int spanCount=0x7f040178;
public static final int stackFromEnd=0x7f04017e;
}
public static final class dimen {
public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0700b9;
public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0700ba;
public static final int item_touch_helper_swipe_escape_velocity=0x7f0700bb;
}
public static final class id {
public static final int item_touch_helper_previous_elevation=0x7f090129;
}
public static final class string {
public static final int app_name=0x7f0d0036;
}
public static final class styleable {
public static final int[] RecyclerView={
0x010100c4, 0x010100f1, 0x7f0400c2, 0x7f040167,
0x7f040178, 0x7f04017e
};
public static final int RecyclerView_android_descendantFocusability=1;
public static final int RecyclerView_android_orientation=0;
public static final int RecyclerView_layoutManager=2;
public static final int RecyclerView_reverseLayout=3;
public static final int RecyclerView_spanCount=4;
public static final int RecyclerView_stackFromEnd=5;
}
}
