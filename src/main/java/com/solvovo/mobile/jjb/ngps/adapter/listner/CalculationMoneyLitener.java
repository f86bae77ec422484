/*
 * Declares one void callback, onCalculationMoney, that takes no arguments.
 */
package com.solvovo.mobile.jjb.ngps.adapter.listner;

/**
 * 计算金额
 */
public interface CalculationMoneyLitener {
    void onCalculationMoney();
}
