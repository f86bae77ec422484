/*
 * Holds one record as plain data: identifiers, time strings, figures such as odds, amount and
 * bonus, team names, status flags and a list of BetItemBean options. Every scalar field is a
 * String, so numbers and flags are kept exactly as supplied, and any arithmetic or comparison
 * happens in callers. Each setter stores its argument without checks, and each getter returns the
 * stored reference, so a field that was never set reads as null. Being Serializable, an instance
 * can be written and read back with all its fields through Java serialization.
 */
package com.solvovo.mobile.jjb.nges.model;

import com.solvovo.mobile.jjb.ngps.model.BetItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default no-argument one creates an instance with every field
 * null, and values are filled in through the setters afterwards.
 */
public class ItemQuiz implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java derives one from the class's members; adding,
	 * removing or renaming a field changes it, and instances serialized before such a change then
	 * fail to read back.
	 */
	private String projectid;
	private String money_type_show;
	private String order_id;
	private String time;
	private String user_id;
	private String category_id;
	private String game_id;
	private String points_id;
	private String game_type_id;
	private String play_type_name;
	/**
	 * odds and amount are text, so callers must parse them before any arithmetic: "1.85" and "100"
	 * give 185 only after both are converted, and a null or non-numeric value makes the parse
	 * throw.
	 */
	private String odds;
	private String amount;
	private String points_mobile;
	private String bonus;
	private String win_money;
	private String winner;
	private String game_name;
	private String team_points;
	private String user_points;
	private String win_lose;
	private String team_name;
	/**
	 * Nothing here keeps team_name consistent with team_name_1 and team_name_2; each is set on its
	 * own.
	 */
	private String team_name_1;
	private String team_name_2;
	private String maybe_amount;
	private String desc;
	private String desc_name;
	private String desc_team;
	/**
	 * can_change and the is_ fields below are flags held as Strings, so tests must compare text
	 * with equals, putting the constant first, because calling equals on an unset field would
	 * throw; == on Strings checks identity instead.
	 */
	private String can_change;
	private String betresult;
	private String game_type_logo;
	private String lvtopid;
	/**
	 * Like time and writetime_show, these times are unparsed Strings with no enforced format, so
	 * sorting or formatting them is left to callers.
	 */
	private String updatetime;
	private String bonustime;
	private String canceltime;
	private String is_cancel;
	private String is_getprize;
	private String prize_status;
	private String userip;
	private String cdnip;
	private String isalert;
	private String money_type;
	private String is_change;
	private String writetime_show;

	/**
	 * The only non-String field; serializing an ItemQuiz also writes this list and each
	 * BetItemBean in it, so both must be Serializable or writing throws NotSerializableException.
	 */
	private List<BetItemBean> option_list;

	public List<BetItemBean> getOption_list() {
		return option_list;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later edits to that list show through
	 * getOption_list.
	 */
	public void setOption_list(List<BetItemBean> option_list) {
		this.option_list = option_list;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getWritetime_show() {
		return writetime_show;
	}

	public void setWritetime_show(String writetime_show) {
		this.writetime_show = writetime_show;
	}

	public String getTeam_points() {
		return team_points;
	}

	public void setTeam_points(String team_points) {
		this.team_points = team_points;
	}

	public String getUser_points() {
		return user_points;
	}

	public void setUser_points(String user_points) {
		this.user_points = user_points;
	}

	public String getWin_lose() {
		return win_lose;
	}

	public void setWin_lose(String win_lose) {
		this.win_lose = win_lose;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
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

	public String getProjectid() {
		return projectid;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public String getPoints_id() {
		return points_id;
	}

	public void setPoints_id(String points_id) {
		this.points_id = points_id;
	}

	public String getBonus() {
		return bonus;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public String getWinner() {
		return winner;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getLvtopid() {
		return lvtopid;
	}

	public void setLvtopid(String lvtopid) {
		this.lvtopid = lvtopid;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getBonustime() {
		return bonustime;
	}

	public void setBonustime(String bonustime) {
		this.bonustime = bonustime;
	}

	public String getCanceltime() {
		return canceltime;
	}

	public void setCanceltime(String canceltime) {
		this.canceltime = canceltime;
	}

	public String getIs_cancel() {
		return is_cancel;
	}

	/**
	 * Accepts any String, including null or empty; no check ties is_cancel to canceltime.
	 */
	public void setIs_cancel(String is_cancel) {
		this.is_cancel = is_cancel;
	}

	public String getIs_getprize() {
		return is_getprize;
	}

	public void setIs_getprize(String is_getprize) {
		this.is_getprize = is_getprize;
	}

	public String getPrize_status() {
		return prize_status;
	}

	public void setPrize_status(String prize_status) {
		this.prize_status = prize_status;
	}

	public String getUserip() {
		return userip;
	}

	public void setUserip(String userip) {
		this.userip = userip;
	}

	public String getCdnip() {
		return cdnip;
	}

	public void setCdnip(String cdnip) {
		this.cdnip = cdnip;
	}

	public String getIsalert() {
		return isalert;
	}

	public void setIsalert(String isalert) {
		this.isalert = isalert;
	}

	public String getMoney_type() {
		return money_type;
	}

	public void setMoney_type(String money_type) {
		this.money_type = money_type;
	}

	public String getIs_change() {
		return is_change;
	}

	public void setIs_change(String is_change) {
		this.is_change = is_change;
	}

	public String getGame_type_id() {
		return game_type_id;
	}

	public void setGame_type_id(String game_type_id) {
		this.game_type_id = game_type_id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPlay_type_name() {
		return play_type_name;
	}

	public void setPlay_type_name(String play_type_name) {
		this.play_type_name = play_type_name;
	}

	public String getOdds() {
		return odds;
	}

	public void setOdds(String odds) {
		this.odds = odds;
	}

	public String getGame_name() {
		return game_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public String getMoney_type_show() {
		return money_type_show;
	}

	public void setMoney_type_show(String money_type_show) {
		this.money_type_show = money_type_show;
	}

	public String getWin_money() {
		return win_money;
	}

	public void setWin_money(String win_money) {
		this.win_money = win_money;
	}

	public String getMaybe_amount() {
		return maybe_amount;
	}

	public void setMaybe_amount(String maybe_amount) {
		this.maybe_amount = maybe_amount;
	}

	public String getDesc_name() {
		return desc_name;
	}

	public void setDesc_name(String desc_name) {
		this.desc_name = desc_name;
	}

	public String getDesc_team() {
		return desc_team;
	}

	public void setDesc_team(String desc_team) {
		this.desc_team = desc_team;
	}

	public String getPoints_mobile() {
		return points_mobile;
	}

	public void setPoints_mobile(String points_mobile) {
		this.points_mobile = points_mobile;
	}

	public String getCan_change() {
		return can_change;
	}

	public void setCan_change(String can_change) {
		this.can_change = can_change;
	}

	public String getBetresult() {
		return betresult;
	}

	public void setBetresult(String betresult) {
		this.betresult = betresult;
	}

	public String getOrder_id() {
		return order_id;
	}

	/**
	 * No uniqueness or format check; two instances may share an order_id.
	 */
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getGame_type_logo() {
		return game_type_logo;
	}

	/**
	 * Stored as passed; the class neither loads nor validates this value.
	 */
	public void setGame_type_logo(String game_type_logo) {
		this.game_type_logo = game_type_logo;
	}

}
