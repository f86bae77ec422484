/*
 * Holds one recharge channel: its id, its deposit limits and its online-bank choices. All fields
 * stay null until set.
 */
package com.solvovo.mobile.jjb.ngps.model.account;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: BanksBeanX
 * 充值通道，deposit_min/deposit_max 为整数文本；banks 为网银可选银行。
 */
public class BanksBeanX implements Serializable {
    private String bank_id;
    /**
     * Parse both limits with Integer.parseInt before checking an amount. Compared as text, "900"
     * ranks above "5000" because '9' is greater than '5'.
     */
    private String deposit_min;
    private String deposit_max;
    /**
     * Null until set. Check for null before showing the choices.
     */
    private List<BanksBean> banks;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getDeposit_min() {
        return deposit_min;
    }

    public void setDeposit_min(String deposit_min) {
        this.deposit_min = deposit_min;
    }

    public String getDeposit_max() {
        return deposit_max;
    }

    public void setDeposit_max(String deposit_max) {
        this.deposit_max = deposit_max;
    }

    public List<BanksBean> getBanks() {
        return banks;
    }

    public void setBanks(List<BanksBean> banks) {
        this.banks = banks;
    }
}
