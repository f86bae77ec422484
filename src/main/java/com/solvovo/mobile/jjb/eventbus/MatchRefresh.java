package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 赛事大厅刷新事件
 */
public class MatchRefresh implements Serializable{
}
