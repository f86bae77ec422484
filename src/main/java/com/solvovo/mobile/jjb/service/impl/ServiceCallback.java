/*
 * Base callback whose methods all do nothing by default, so subclasses override only the outcomes
 * they handle.
 */
package com.solvovo.mobile.jjb.service.impl;

public abstract class ServiceCallback<T> {
	public void onSuccessBean(T resultBean) {}
	public void onSuccessJson(String json) {}

	public void onSuccess(String json) {}

	public void onSuccess() {
	}
	public void onFailure(String message) {}
	public void isLogin(boolean isLogin){}

}
