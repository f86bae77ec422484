/*
 * One callback that hands the implementer a single row position.
 */
package com.solvovo.mobile.jjb.ngps.adapter.listner;

public interface OnItemDeleteLitener {

    void onItemDelete(int position);
}
