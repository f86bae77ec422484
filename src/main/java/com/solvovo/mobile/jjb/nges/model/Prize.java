/*
 * Describes one prize item through display and market fields, all Strings stored as passed; none
 * is parsed or validated here, and an unset field reads as null.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;

/**
 * RoomInfo holds these in its items list, so Prize must stay Serializable for a RoomInfo to
 * serialize.
 */
public class Prize implements Serializable {
	/**
	 * is_other is a String flag, so callers compare its text with equals rather than reading a
	 * boolean.
	 */
	private String is_other;
	private String steam_item_id;
	private String name_color;
	private String icon_url;
	/**
	 * price stays text; summing prices needs each value parsed first, and a null or non-numeric
	 * price makes the parse throw.
	 */
	private String price;
	private String package_id;
	private String class_hash;
	private String win_user;
	private String market_hash_name;
	private String market_name;

	public String getIs_other() {
		return is_other;
	}

	public void setIs_other(String is_other) {
		this.is_other = is_other;
	}

	// 饰品id
	public String getSteam_item_id() {
		return steam_item_id;
	}

	public void setSteam_item_id(String steam_item_id) {
		this.steam_item_id = steam_item_id;
	}

	// 饰品hash
	public String getClass_hash() {
		return class_hash;
	}

	public void setClass_hash(String class_hash) {
		this.class_hash = class_hash;
	}

	// 获胜者
	public String getWin_user() {
		return win_user;
	}

	public void setWin_user(String win_user) {
		this.win_user = win_user;
	}

	public String getPackage_id() {
		return package_id;
	}

	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}

	public String getMarket_hash_name() {
		return market_hash_name;
	}

	public void setMarket_hash_name(String market_hash_name) {
		this.market_hash_name = market_hash_name;
	}

	public String getMarket_name() {
		return market_name;
	}

	public void setMarket_name(String market_name) {
		this.market_name = market_name;
	}

	// 名字颜色
	public String getName_color() {
		return name_color;
	}

	public void setName_color(String name_color) {
		this.name_color = name_color;
	}

	// 饰品图片
	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	// 价格
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
