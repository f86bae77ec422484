/*
 * Pairs one PayInfo summary with a list of PayExt entries. Both start null and are only stored and
 * returned, with no link between them kept here.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: PayExtInfo
 */
public class PayExtInfo implements Serializable {

    private PayInfo info;
    private List<PayExt> ext;

    public PayInfo getInfo() {
        return info;
    }

    public void setInfo(PayInfo info) {
        this.info = info;
    }

    public List<PayExt> getExt() {
        return ext;
    }

    public void setExt(List<PayExt> ext) {
        this.ext = ext;
    }


}
