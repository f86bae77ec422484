package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.evnt;

import java.io.Serializable;

/**
 * 背包无可用饰品时通知隐藏创建房间按钮，不携带数据
 */
public class HideCreateRollEvent implements Serializable {
}
