/*
 * Pairs a showDetail String with a list of BetItem entries, both stored by reference without
 * checks and null until set.
 */
package com.solvovo.mobile.jjb.nges.model;

import java.io.Serializable;
import java.util.List;

public class MainBet implements Serializable {
	private String showDetail;
	private List<BetItem> list;

	public String getShowDetail() {
		return showDetail;
	}

	public void setShowDetail(String showDetail) {
		this.showDetail = showDetail;
	}

	public List<BetItem> getList() {
		return list;
	}

	public void setList(List<BetItem> list) {
		this.list = list;
	}

}
