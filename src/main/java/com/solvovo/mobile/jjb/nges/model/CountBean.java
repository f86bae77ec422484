/*
 * Holds four int counters, today, live, before and special, each 0 until set. Unlike the other
 * model classes here it doesn't implement Serializable, so Java object serialization rejects it.
 */
package com.solvovo.mobile.jjb.nges.model;

public class CountBean {
  private int today;

  private int live;

  private int before;

  private int special;

  public int getToday() {
    return today;
  }

  public void setToday(int today) {
    this.today = today;
  }

  public int getLive() {
    return live;
  }

  public void setLive(int live) {
    this.live = live;
  }

  public int getBefore() {
    return before;
  }

  public void setBefore(int before) {
    this.before = before;
  }

  public int getSpecial() {
    return special;
  }

  public void setSpecial(int special) {
    this.special = special;
  }
}
