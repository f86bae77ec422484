package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 清除密码
 */
public class ClearPwd implements Serializable{
}
