package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 刷新个人数据
 */
public class LoadPersonData implements Serializable{
}
