package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * 文 件 名: DotaOrCsgoInfo
 * 背包服务返回的数据体，调用方不读取其中字段。
 */
public class DotaOrCsgoInfo implements Serializable {
}
