/*
 * Carries one handicap record as a serializable bean with no logic of its own. Each setter
 * overwrites one private field, and each getter returns that field as stored, with no checks or
 * conversion. The stake and profit amounts and the money type sit beside team names, points,
 * status flags and sale times, most of them held as text. Until a setter runs, int fields read 0
 * and String, array and list fields read null. toString shows only the bet-related values.
 */
package com.solvovo.mobile.jjb.nges.model.handicap;

import com.solvovo.mobile.jjb.ngps.model.BetItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a whole instance be written out, for example into an Intent extra or a Bundle.
 * That works only if every stored value is serializable too, including the runtime List behind
 * team_points, its BetItemBean elements and the ext array.
 */
public class Handicap implements Serializable {

    /**
     * getTeam_points hands back this very list and setTeam_points keeps the caller's list. Adding
     * to or clearing the list from either side therefore changes what the bean holds.
     */
    private List<BetItemBean> team_points;
    /**
     * These amounts are whole ints, so fractions cannot be stored. An amount that was never set
     * reads 0 and looks the same as a real zero.
     */
    private int profitRMB;
    private int profitVB;
    /**
     * moneyType and money_type below are two separate fields, one an int and one a String. Setting
     * either one leaves the other as it was, so code that reads both has to set both.
     */
    private int moneyType;
    private int betRMBAmount;
    private int betVBAmount;
    private String money_type;

    /**
     * Reached only through its own getter and setter; nothing in this class checks it against
     * team_points or any other field.
     */
    private String choisePointId;

    public List<BetItemBean> getTeam_points() {
        return team_points;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getChoisePointId() {
        return choisePointId;
    }

    public void setChoisePointId(String choisePointId) {
        this.choisePointId = choisePointId;
    }

    public void setTeam_points(List<BetItemBean> team_points) {
        this.team_points = team_points;
    }

    public int getProfitRMB() {
        return profitRMB;
    }

    public void setProfitRMB(int profitRMB) {
        this.profitRMB = profitRMB;
    }

    public int getProfitVB() {
        return profitVB;
    }

    public void setProfitVB(int profitVB) {
        this.profitVB = profitVB;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public int getBetRMBAmount() {
        return betRMBAmount;
    }

    public void setBetRMBAmount(int betRMBAmount) {
        this.betRMBAmount = betRMBAmount;
    }

    public int getBetVBAmount() {
        return betVBAmount;
    }

    public void setBetVBAmount(int betVBAmount) {
        this.betVBAmount = betVBAmount;
    }

    /**
     * Stored and returned by reference, like team_points, so writing into the returned array
     * changes the array this bean holds.
     */
    private String[] ext;

    public String[] getExt() {
        return ext;
    }

    public void setExt(String[] ext) {
        this.ext = ext;
    }

    private String match_name;

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    /**
     * All times, users and points in this block are plain Strings and the bean never parses them.
     * Any format or number check has to happen where they are read.
     */
    private String id;
    private String game_id;
    private String match_id;
    private String type_id;
    private String play_type_ext;
    private String team_1_point;
    private String team_2_point;
    private String winner;
    private String create_user;
    private String create_time;
    private String update_user;
    private String update_points_time;
    private String update_time;
    private String finish_time;
    private String finish_user;
    private String del_user;
    private String del_time;
    private String reverse_time;
    private String reverse_user;
    /**
     * show_left, show_right, is_danger, is_finish, is_del and is_end are ints that read 0 when
     * unset. is_reverse and is_bowls are Strings that read null. Compare the first group with ==
     * and the second with equals.
     */
    private int show_left;

    public int getShow_left() {
        return show_left;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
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

    /**
     * Declared after the accessors that use them, which Java allows; where a field is declared
     * does not change behaviour.
     */
    private int show_right;
    private int is_danger;
    private String is_reverse;
    private String play_name;
    private String team_name_1;
    private String team_name_2;
    private String ext_type;

    private int is_finish; // 是否已开奖
    private int is_del;
    private int is_end; // 是否已结束

    private String match_number;
    private String game_start_time;
    private String sale_start_time;
    private String sale_end_time;
    private String game_sale_end_time;
    private String is_bowls;
    private String sale_start_down_time;
    private String sale_start_down_time_show;
    /**
     * This one is an int while sale_start_down_time above is a String, so the two cannot be
     * compared or swapped without converting one of them.
     */
    private int sale_end_down_time;
    private String sale_end_down_time_show;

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

    public int getSale_end_down_time() {
        return sale_end_down_time;
    }

    public void setSale_end_down_time(int sale_end_down_time) {
        this.sale_end_down_time = sale_end_down_time;
    }

    public String getSale_end_down_time_show() {
        return sale_end_down_time_show;
    }

    public void setSale_end_down_time_show(String sale_end_down_time_show) {
        this.sale_end_down_time_show = sale_end_down_time_show;
    }

    /**
     * Builds its text from play_type_ext, the two team points and the five money ints only, so two
     * entries with different ids or teams can print alike. Unset values print literally: a fresh
     * bean gives play_type_ext='null', team_1_point='null', team_2_point='null' and 0 for each of
     * the five ints.
     */
    @Override
    public String toString() {
        return "Handicap{" +
                "play_type_ext='" + play_type_ext + '\'' +
                ", team_1_point='" + team_1_point + '\'' +
                ", team_2_point='" + team_2_point + '\'' +
                ", moneyType=" + moneyType +
                ", betRMBAmount=" + betRMBAmount +
                ", betVBAmount=" + betVBAmount +
                ", profitRMB=" + profitRMB +
                ", profitVB=" + profitVB +
                '}';
    }
}
