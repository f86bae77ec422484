/*
 * Carries an id, two team point Strings and an int danger_status, each stored by its setter
 * without checks.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;

public class Reload implements Serializable {
    private String id;
    private String team_1_point;
    private String team_2_point;
    /**
     * Unlike the String danger_status in OddsBean, this one is an int, so it reads 0 rather than
     * null until set and cannot express a missing value.
     */
    private int danger_status;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeam_1_point() {
        return team_1_point;
    }

    public void setTeam_1_point(String team_1_point) {
        this.team_1_point = team_1_point;
    }

    public String getTeam_2_point() {
        return team_2_point;
    }

    public void setTeam_2_point(String team_2_point) {
        this.team_2_point = team_2_point;
    }

    public int getDanger_status() {
        return danger_status;
    }

    public void setDanger_status(int danger_status) {
        this.danger_status = danger_status;
    }

}
