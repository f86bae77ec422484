/*
 * Carries two balances, balance and virtual_balance, as unparsed strings in a serializable bean.
 * Each getter returns exactly what the matching setter stored, or null if it was never set.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

public class Wallet implements Serializable {
    private String balance;
    private String virtual_balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVirtual_balance() {
        return virtual_balance;
    }

    public void setVirtual_balance(String virtual_balance) {
        this.virtual_balance = virtual_balance;
    }
}
