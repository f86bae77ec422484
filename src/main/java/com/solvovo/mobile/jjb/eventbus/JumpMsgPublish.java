package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 跳转到消息页的公告栏目，不携带数据
 */
public class JumpMsgPublish implements Serializable{
}
