/*
 * Serializable pair of per-bet stake limits, one for cash and one for virtual currency, held as
 * ints with no checks between min and max.
 */
package com.solvovo.mobile.jjb.nges.model.handicap;

import java.io.Serializable;

/**
 * 文 件 名: MoneyRange
 * 单注投注额范围：money_* 为现金，virtual_* 为虚拟币，未设置时为 0。
 */
public class MoneyRange implements Serializable {
    /**
     * Because 0 also means never set, a limit of 0 cannot be told apart from a missing one. The
     * setters accept min greater than max without complaint.
     */
    private int money_min;
    private int money_max;
    private int virtual_min;
    private int virtual_max;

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
}
