package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 电竞赛事刷新事件
 */
public class EsRefresh implements Serializable{
}
