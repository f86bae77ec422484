package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 清空订单列表
 */
public class OrderClear implements Serializable{
}
