package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: SimpleBank
 * RechargeBank 中的银行条目，调用方不读取其中字段。
 */
public class SimpleBank implements Serializable {
}
