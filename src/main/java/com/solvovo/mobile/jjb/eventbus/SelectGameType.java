/*
 * Event-bus message holding the chosen game type id as a string, stored as passed with no checks.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

/**
 * 赛事游戏类型选择事件，gameTypeId 为选中的游戏类型 id
 */
public class SelectGameType implements Serializable{

    private String gameTypeId;

    public SelectGameType(String gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public String getGameTypeId() {
        return gameTypeId;
    }

    public void setGameTypeId(String gameTypeId) {
        this.gameTypeId = gameTypeId;
    }
}
