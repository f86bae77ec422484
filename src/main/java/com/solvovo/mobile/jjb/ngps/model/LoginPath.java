package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: LoginPath
 * 注册页保留的登录来源，调用方不读取其中字段。
 */
public class LoginPath implements Serializable {
}
