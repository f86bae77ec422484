/*
 * Holds a bank_id, a type_id, the deposit_min and deposit_max bounds as text, and a list of
 * SimpleBank entries, all with plain accessors and no validation.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文 件 名: RechargeBank
 */
public class RechargeBank implements Serializable{

    private String bank_id;
    private String type_id;
    /**
     * The bounds are Strings, so parse them before checking an amount; as text, "500" compares
     * greater than "1000". Nothing checks that the minimum is below the maximum, and banks stays
     * null until set.
     */
    private String deposit_min;
    private String deposit_max;
    private List<SimpleBank> banks;
    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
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

    public List<SimpleBank> getBanks() {
        return banks;
    }

    public void setBanks(List<SimpleBank> banks) {
        this.banks = banks;
    }


}
