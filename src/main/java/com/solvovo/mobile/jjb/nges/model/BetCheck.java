/*
 * Carries limits and balances in one object: four int bounds for virtual and money amounts,
 * strings for points, money type and two balances, and a login flag. Each value has a getter and
 * setter with no validation, and nothing checks min against max.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;

public class BetCheck implements Serializable {
  private String points;
  /**
   * The int bounds read 0 on a new instance, so a bound that was never set looks the same as a
   * real zero.
   */
  private int virtual_max;
  private int virtual_min;
  private int money_min;
  private int money_max;

  private String money_type;
  /**
   * The balances are strings while the bounds above are ints, so comparing a balance with a bound
   * needs a parse by the caller.
   */
  private String money_balance;
  private String virtual_balance;
  /**
   * Its accessors are isLogin() and setLogin(), so bean-style tools see a property named login
   * while the field is named isLogin; it reads false until set.
   */
  private boolean isLogin;

  public int getMoney_min() {
    return money_min;
  }

  public void setMoney_min(int money_min) {
    this.money_min = money_min;
  }

  public int getMoney_max() {
    return money_max;
  }

  public void setMoney_max(int money_max) {
    this.money_max = money_max;
  }

  public int getVirtual_max() {
    return virtual_max;
  }

  public void setVirtual_max(int virtual_max) {
    this.virtual_max = virtual_max;
  }

  public int getVirtual_min() {
    return virtual_min;
  }

  public void setVirtual_min(int virtual_min) {
    this.virtual_min = virtual_min;
  }

  public String getPoints() {
    return points;
  }

  public void setPoints(String points) {
    this.points = points;
  }

  public boolean isLogin() {
    return isLogin;
  }

  public void setLogin(boolean login) {
    isLogin = login;
  }

  public String getMoney_type() {
    return money_type;
  }

  public void setMoney_type(String money_type) {
    this.money_type = money_type;
  }

  public String getMoney_balance() {
    return money_balance;
  }

  public void setMoney_balance(String money_balance) {
    this.money_balance = money_balance;
  }

  public String getVirtual_balance() {
    return virtual_balance;
  }

  public void setVirtual_balance(String virtual_balance) {
    this.virtual_balance = virtual_balance;
  }
}
