/*
 * Holds three values as plain strings, virtual_balance, amount and game_code, each with a getter
 * and setter that only store and return; nothing is parsed or checked, so a field reads null until
 * its setter runs.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;

public class AccountMoney implements Serializable {
  private String virtual_balance;
  private String amount;
  private String game_code;

  public String getVirtual_balance() {
    return virtual_balance;
  }

  public void setVirtual_balance(String virtual_balance) {
    this.virtual_balance = virtual_balance;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public String getGame_code() {
    return game_code;
  }

  public void setGame_code(String game_code) {
    this.game_code = game_code;
  }
}
