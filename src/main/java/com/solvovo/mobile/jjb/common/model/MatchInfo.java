/*
 * Serializable record of one match: ids, team names and logos, sale and start times, status flags
 * and an attached Points result, all with getters and setters. Nothing here parses, validates or
 * derives one field from another, so times, counts and flags reach callers exactly as stored, and
 * any comparison or arithmetic on them happens elsewhere. Because Points is Serializable too,
 * serializing a match also writes its attached result.
 */
package com.solvovo.mobile.jjb.common.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or renaming a field changes it and breaks reading of objects serialized before the
 * change.
 */
public class MatchInfo implements Serializable {
    private String id;
    private String game_type_id;
    private String event_id;
    private String team_id_1;
    private String team_id_2;
    private String sale_start_time;
    private String sale_end_time;
    private String money_type;
    /**
     * Spelled mathes; the getter and setter use the same spelling, so renaming must touch all
     * three.
     */
    private String mathes;
    /**
     * Flags such as is_end, is_del and is_all_end are plain strings; this class does not convert
     * them to booleans, so their encoding is whatever the setter received.
     */
    private String is_end;
    private String is_del;
    private String game_start_time;
    private String media_content;
    private String m_media_content;
    private String desc;
    private String event_name;
    private String play_name;
    private String is_all_end;
    private String team_name_1;
    private String team_name_2;
    private String team_logo_1;
    private String team_logo_2;
    /**
     * Stored independently of sale_end_time; neither setter updates the other, so the two can
     * disagree.
     */
    private String sale_end_down_time;
    /**
     * Nested result object; may be null when none has been set, and getPoints then returns null.
     */
    private Points points;

    /**
     * 本场比赛的玩法数量
     */
    public String getMathes() {
        return mathes;
    }

    /**
     * Team fields come in pairs suffixed _1 and _2; each getter and setter touches only its own
     * side.
     */
    public String getTeam_name_1() {
        return team_name_1;
    }

    public void setTeam_name_1(String team_name_1) {
        this.team_name_1 = team_name_1;
    }

    public String getTeam_name_2() {
        return team_name_2;
    }


    public void setTeam_name_2(String team_name_2) {
        this.team_name_2 = team_name_2;
    }

    public String getTeam_logo_1() {
        return team_logo_1;
    }

    public void setTeam_logo_1(String team_logo_1) {
        this.team_logo_1 = team_logo_1;
    }

    public String getTeam_logo_2() {
        return team_logo_2;
    }

    public void setTeam_logo_2(String team_logo_2) {
        this.team_logo_2 = team_logo_2;
    }

    public String getIs_all_end() {
        return is_all_end;
    }

    public void setIs_all_end(String is_all_end) {
        this.is_all_end = is_all_end;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_type_id() {
        return game_type_id;
    }

    public void setGame_type_id(String game_type_id) {
        this.game_type_id = game_type_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getTeam_id_1() {
        return team_id_1;
    }

    public void setTeam_id_1(String team_id_1) {
        this.team_id_1 = team_id_1;
    }

    public String getTeam_id_2() {
        return team_id_2;
    }

    public void setTeam_id_2(String team_id_2) {
        this.team_id_2 = team_id_2;
    }

    public String getSale_start_time() {
        return sale_start_time;
    }

    public void setSale_start_time(String sale_start_time) {
        this.sale_start_time = sale_start_time;
    }

    public String getSale_end_time() {
        return sale_end_time;
    }

    public void setSale_end_time(String sale_end_time) {
        this.sale_end_time = sale_end_time;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    /**
     * Setter for mathes sits apart from its getter but works on the same field.
     */
    public void setMathes(String mathes) {
        this.mathes = mathes;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getGame_start_time() {
        return game_start_time;
    }

    public void setGame_start_time(String game_start_time) {
        this.game_start_time = game_start_time;
    }


    public String getMedia_content() {
        return media_content;
    }

    public void setMedia_content(String media_content) {
        this.media_content = media_content;
    }

    public String getM_media_content() {
        return m_media_content;
    }

    public void setM_media_content(String m_media_content) {
        this.m_media_content = m_media_content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getPlay_name() {
        return play_name;
    }

    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }

    /**
     * 距离单关截止的剩余时间
     */
    public String getSale_end_down_time() {
        return sale_end_down_time;
    }

    public void setSale_end_down_time(String sale_end_down_time) {
        this.sale_end_down_time = sale_end_down_time;
    }

    /**
     * Returns the held reference itself, so changes made to the returned Points alter this match's
     * result.
     */
    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }
}
