/*
 * Holds the same four int bounds as BetCheck, virtual and money minimum and maximum, keyed by a
 * point_id string and without balances or a login flag. Accessors only store and return, and an
 * unset bound reads 0.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;

public class BetCheckNew implements Serializable {

  /**
   * point_id is a string, so ids keep any leading zeros or non-numeric text exactly as set.
   */
  private String point_id;

  private int virtual_max;
  private int virtual_min;

  private int money_min;
  private int money_max;

  public String getPoint_id() {
    return point_id;
  }

  public void setPoint_id(String point_id) {
    this.point_id = point_id;
  }

  public int getVirtual_min() {
    return virtual_min;
  }

  public void setVirtual_min(int virtual_min) {
    this.virtual_min = virtual_min;
  }

  public int getVirtual_max() {
    return virtual_max;
  }

  public void setVirtual_max(int virtual_max) {
    this.virtual_max = virtual_max;
  }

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
}
