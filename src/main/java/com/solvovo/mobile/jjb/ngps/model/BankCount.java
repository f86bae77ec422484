/*
 * Carries a count, a bankLimit number, a bank_lock string and an ArrayList of Bank entries. The
 * fields are only stored and returned, and nothing ties count or bankLimit to the list's size.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文 件 名: BankCount
 */
public class BankCount implements Serializable {

    private String bank_lock;

    public String getBank_lock() {
        return bank_lock;
    }

    public void setBank_lock(String bank_lock) {
        this.bank_lock = bank_lock;
    }

    private int bankLimit;
    /**
     * count is kept apart from banks, so it can differ from banks.size(). Both ints stay 0 and the
     * list stays null until set.
     */
    private int count;
    private ArrayList<Bank> banks;

    public int getBankLimit() {
        return bankLimit;
    }

    public void setBankLimit(int bankLimit) {
        this.bankLimit = bankLimit;
    }

    public ArrayList<Bank> getBanks() {
        return banks;
    }

    public void setBanks(ArrayList<Bank> banks) {
        this.banks = banks;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
