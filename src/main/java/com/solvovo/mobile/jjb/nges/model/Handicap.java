/*
 * Holds one record's values as a serializable bean; every field has a plain getter and setter with
 * no checks or conversion, and toString prints most fields for logs. Ids, points, times and yes/no
 * flags are all kept as text, so any parsing, comparison or date handling happens in callers. Only
 * show_left, show_right and is_danger are ints, so on a fresh instance they read 0 while the other
 * fields read null. No field is derived from another, so setting one never changes the rest.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization as a whole; every field
 * type here (String, int, String[]) is serializable too, so no custom handling is needed.
 */
public class Handicap implements Serializable {
    /**
     * Identifiers are Strings, so equality checks need equals, not ==, and numeric order is not
     * kept (for example "10" sorts before "9").
     */
    private String id;
    private String game_id;
    private String match_id;
    private String type_id;
    private String play_type_ext;
    /**
     * Points for each side are stored as text exactly as set; nothing here checks that they are
     * numeric, so callers must parse them and handle failures.
     */
    private String team_1_point;
    private String team_2_point;
    /**
     * Stored as given; this class does not relate it to the two point fields or to the finish
     * flag.
     */
    private String winner;
    private String create_user;
    /**
     * All time fields in this class are plain Strings with no format enforced, so their layout
     * depends entirely on whoever calls the setters.
     */
    private String create_time;
    private String update_user;
    private String update_points_time;
    private String update_time;
    private String finish_time;
    private String finish_user;
    /**
     * Flags such as this one, is_del, is_reverse and is_bowls are text rather than boolean, so a
     * caller must compare against a specific string value and null means "never set".
     */
    private String is_finish;
    private String is_del;
    private String del_user;
    private String del_time;
    private String reverse_time;
    private String reverse_user;
    private String is_reverse;
    private String play_name;
    private String ext_type;
    private String match_number;
    private String game_start_time;
    private String sale_start_time;
    private String sale_end_time;
    private String game_sale_end_time;
    private String is_bowls;
    private String team_name_1;
    private String team_name_2;
    /**
     * Int display flags default to 0 when no setter has been called, unlike the String fields,
     * which start as null.
     */
    private int show_left;
    private int show_right;
    /**
     * Each down-time value has a separate _show companion; the two are set independently and are
     * never derived from each other.
     */
    private String sale_start_down_time;
    private String sale_start_down_time_show;
    private String sale_end_down_time;
    private String sale_end_down_time_show;
    private String match_name;
    /**
     * An int like the show fields; note that toString prints it without quotes, unlike the String
     * fields.
     */
    private int is_danger;
    /**
     * The only array field; it is not included in toString, so logged output never shows its
     * contents.
     */
    private String[] ext;
    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this object's
     * state.
     */
    public String[] getExt() {
        return ext;
    }
    /**
     * Keeps the caller's array reference as is; later changes made to that array through the
     * caller are visible through getExt.
     */
    public void setExt(String[] ext) {
        this.ext = ext;
    }
    public String getMatch_name() {
        return match_name;
    }
    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }
    public int getShow_left() {
        return show_left;
    }
    public void setShow_left(int show_left) {
        this.show_left = show_left;
    }
    public int getShow_right() {
        return show_right;
    }
    public void setShow_right(int show_right) {
        this.show_right = show_right;
    }
    public int getIs_danger() {
        return is_danger;
    }
    public void setIs_danger(int is_danger) {
        this.is_danger = is_danger;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getGame_id() {
        return game_id;
    }
    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
    public String getMatch_id() {
        return match_id;
    }
    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }
    public String getType_id() {
        return type_id;
    }
    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
    public String getPlay_type_ext() {
        return play_type_ext;
    }
    public void setPlay_type_ext(String play_type_ext) {
        this.play_type_ext = play_type_ext;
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
    public String getWinner() {
        return winner;
    }
    public void setWinner(String winner) {
        this.winner = winner;
    }
    public String getCreate_user() {
        return create_user;
    }
    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }
    public String getCreate_time() {
        return create_time;
    }
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    public String getUpdate_user() {
        return update_user;
    }
    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }
    public String getUpdate_points_time() {
        return update_points_time;
    }
    public void setUpdate_points_time(String update_points_time) {
        this.update_points_time = update_points_time;
    }
    public String getUpdate_time() {
        return update_time;
    }
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    public String getFinish_time() {
        return finish_time;
    }
    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }
    public String getFinish_user() {
        return finish_user;
    }
    public void setFinish_user(String finish_user) {
        this.finish_user = finish_user;
    }
    public String getIs_finish() {
        return is_finish;
    }
    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }
    public String getIs_del() {
        return is_del;
    }
    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }
    public String getDel_user() {
        return del_user;
    }
    public void setDel_user(String del_user) {
        this.del_user = del_user;
    }
    public String getDel_time() {
        return del_time;
    }
    public void setDel_time(String del_time) {
        this.del_time = del_time;
    }
    public String getReverse_time() {
        return reverse_time;
    }
    public void setReverse_time(String reverse_time) {
        this.reverse_time = reverse_time;
    }
    public String getReverse_user() {
        return reverse_user;
    }
    public void setReverse_user(String reverse_user) {
        this.reverse_user = reverse_user;
    }
    public String getIs_reverse() {
        return is_reverse;
    }
    public void setIs_reverse(String is_reverse) {
        this.is_reverse = is_reverse;
    }
    public String getPlay_name() {
        return play_name;
    }
    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }
    public String getExt_type() {
        return ext_type;
    }
    public void setExt_type(String ext_type) {
        this.ext_type = ext_type;
    }
    public String getMatch_number() {
        return match_number;
    }
    public void setMatch_number(String match_number) {
        this.match_number = match_number;
    }
    public String getGame_start_time() {
        return game_start_time;
    }
    public void setGame_start_time(String game_start_time) {
        this.game_start_time = game_start_time;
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
    public String getGame_sale_end_time() {
        return game_sale_end_time;
    }
    public void setGame_sale_end_time(String game_sale_end_time) {
        this.game_sale_end_time = game_sale_end_time;
    }
    public String getIs_bowls() {
        return is_bowls;
    }
    public void setIs_bowls(String is_bowls) {
        this.is_bowls = is_bowls;
    }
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
    public String getSale_start_down_time() {
        return sale_start_down_time;
    }
    public void setSale_start_down_time(String sale_start_down_time) {
        this.sale_start_down_time = sale_start_down_time;
    }
    public String getSale_start_down_time_show() {
        return sale_start_down_time_show;
    }
    public void setSale_start_down_time_show(String sale_start_down_time_show) {
        this.sale_start_down_time_show = sale_start_down_time_show;
    }
    public String getSale_end_down_time() {
        return sale_end_down_time;
    }
    public void setSale_end_down_time(String sale_end_down_time) {
        this.sale_end_down_time = sale_end_down_time;
    }
    public String getSale_end_down_time_show() {
        return sale_end_down_time_show;
    }
    public void setSale_end_down_time_show(String sale_end_down_time_show) {
        this.sale_end_down_time_show = sale_end_down_time_show;
    }
    /**
     * Prints each String field in single quotes and is_danger bare; match_name, show_left,
     * show_right and ext are left out, so two objects with the same output can still differ in
     * those fields.
     */
    @Override
    public String toString() {
        // A null field appears as 'null' inside quotes, because string concatenation turns a null
        // reference into the text null; an empty string appears as ''.
        return "Handicap{" +
                "id='" + id + '\'' +
                ", game_id='" + game_id + '\'' +
                ", match_id='" + match_id + '\'' +
                ", type_id='" + type_id + '\'' +
                ", play_type_ext='" + play_type_ext + '\'' +
                ", team_1_point='" + team_1_point + '\'' +
                ", team_2_point='" + team_2_point + '\'' +
                ", winner='" + winner + '\'' +
                ", create_user='" + create_user + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_user='" + update_user + '\'' +
                ", update_points_time='" + update_points_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", finish_time='" + finish_time + '\'' +
                ", finish_user='" + finish_user + '\'' +
                ", is_finish='" + is_finish + '\'' +
                ", is_del='" + is_del + '\'' +
                ", del_user='" + del_user + '\'' +
                ", del_time='" + del_time + '\'' +
                ", reverse_time='" + reverse_time + '\'' +
                ", reverse_user='" + reverse_user + '\'' +
                ", is_reverse='" + is_reverse + '\'' +
                ", play_name='" + play_name + '\'' +
                ", ext_type='" + ext_type + '\'' +
                ", match_number='" + match_number + '\'' +
                ", game_start_time='" + game_start_time + '\'' +
                ", sale_start_time='" + sale_start_time + '\'' +
                ", sale_end_time='" + sale_end_time + '\'' +
                ", game_sale_end_time='" + game_sale_end_time + '\'' +
                ", is_bowls='" + is_bowls + '\'' +
                ", team_name_1='" + team_name_1 + '\'' +
                ", team_name_2='" + team_name_2 + '\'' +
                ", sale_start_down_time='" + sale_start_down_time + '\'' +
                ", sale_start_down_time_show='" + sale_start_down_time_show + '\'' +
                ", sale_end_down_time='" + sale_end_down_time + '\'' +
                ", sale_end_down_time_show='" + sale_end_down_time_show + '\'' +
                ", is_danger=" + is_danger +
                '}';
    }
}
