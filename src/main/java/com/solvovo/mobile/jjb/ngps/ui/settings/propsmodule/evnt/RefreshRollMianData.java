package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.evnt;

import java.io.Serializable;

/**
 * 房间状态变化后通知 Roll 房主页刷新列表，不携带数据
 */
public class RefreshRollMianData implements Serializable {
}
