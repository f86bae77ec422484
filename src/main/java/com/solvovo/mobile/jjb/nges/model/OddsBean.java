/*
 * Groups an id and a danger_status String with a list of TeamPointsBean entries, storing each
 * value as passed and returning null for any never set.
 */
package com.solvovo.mobile.jjb.nges.model;

import com.solvovo.mobile.jjb.nges.model.handicap.TeamPointsBean;

import java.io.Serializable;
import java.util.List;

public class OddsBean implements Serializable {

    private String id;
    private String danger_status;
    private List<TeamPointsBean> team_points;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDanger_status() {
        return danger_status;
    }

    public void setDanger_status(String danger_status) {
        this.danger_status = danger_status;
    }

    public List<TeamPointsBean> getTeam_points() {
        return team_points;
    }

    /**
     * Keeps the caller's list, not a copy, so edits to it show through getTeam_points.
     */
    public void setTeam_points(List<TeamPointsBean> team_points) {
        this.team_points = team_points;
    }

}
