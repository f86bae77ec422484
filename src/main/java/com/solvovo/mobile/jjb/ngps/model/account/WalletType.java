/*
 * Holds one game wallet: its name, game code, icon, balance text and an int status. All text
 * fields stay null until set.
 */
package com.solvovo.mobile.jjb.ngps.model.account;

import java.io.Serializable;

/**
 * 文 件 名: WalletType
 * 游戏钱包。status 0–3 决定转入/转出按钮是否可用，allmoney 为余额文本。
 */
public class WalletType implements Serializable {
    private String name;
    private String gameCode;
    /**
     * Balance as text. Use BigDecimal before summing wallets so that decimal digits are not
     * rounded.
     */
    private String allmoney;
    private String icon;
    /**
     * An int defaulting to 0, so an unset wallet reads as status 0. The setter stores values
     * outside 0–3 without any check.
     */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
