/*
 * Holds one user's profile and account flags as a mutable serializable bean. Each private field
 * has a plain getter and setter that read or overwrite it with no checks, and toString builds a
 * one-line dump. Nothing is derived or validated here, so callers fill it through the setters and
 * read the values back unchanged, with no call order required.
 */
package com.solvovo.mobile.jjb.ngps.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members. Adding, removing
 * or retyping a field or method can make previously serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class User implements Serializable{
    /**
     * Every text field, birth included, is stored exactly as given. No format is parsed or
     * checked, and a field that is never set stays null.
     */
    private String birth;
    private String user_id;
    private String userName;
    private String nickName;
    private String headimage;
    private String userType;
    private String auto_login;
    private String specific_sign;
    private String registertime;
    private String real_name;
    private String address;
    private String sex;
    /**
     * These four int fields default to 0 when never set, so a stored 0 cannot be told apart from a
     * missing value. The code gives no meaning to any other number.
     */
    private int have_bank;
    private int hasloginpwd;
    private int hassecuritypwd;
    private int unchangeflag;
    /**
     * Level, points and maximum are kept as String, so any arithmetic or comparison must parse
     * them first. For example, comparing "9" and "10" as strings puts "10" first.
     */
    private String user_lever;
    private String user_points;
    private String leverMax;
    private String signInfo;
    private String uuid;
    private String tel;


    /**
     * birth can be read only through this getter because toString leaves it out, so logs built
     * from toString never show it.
     */
    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUser_lever() {
        return user_lever;
    }

    public void setUser_lever(String user_lever) {
        this.user_lever = user_lever;
    }

    public String getUser_points() {
        return user_points;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public String getLeverMax() {
        return leverMax;
    }

    public void setLeverMax(String leverMax) {
        this.leverMax = leverMax;
    }

    public String getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo;
    }

    public int getHave_bank() {
        return have_bank;
    }

    public void setHave_bank(int have_bank) {
        this.have_bank = have_bank;
    }

    public int getHasloginpwd() {
        return hasloginpwd;
    }

    public void setHasloginpwd(int hasloginpwd) {
        this.hasloginpwd = hasloginpwd;
    }

    public int getHassecuritypwd() {
        return hassecuritypwd;
    }

    public void setHassecuritypwd(int hassecuritypwd) {
        this.hassecuritypwd = hassecuritypwd;
    }

    public int getUnchangeflag() {
        return unchangeflag;
    }

    public void setUnchangeflag(int unchangeflag) {
        this.unchangeflag = unchangeflag;
    }

    public String getRegistertime() {
        return registertime;
    }

    public void setRegistertime(String registertime) {
        this.registertime = registertime;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSpecific_sign() {
        return specific_sign;
    }

    public void setSpecific_sign(String specific_sign) {
        this.specific_sign = specific_sign;
    }

    public String getAuto_login() {
        return auto_login;
    }

    public void setAuto_login(String auto_login) {
        this.auto_login = auto_login;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Lists every field except birth. String fields are wrapped in single quotes, so a null one
     * prints as 'null', the same as the literal text null. Int fields print bare, for example
     * have_bank=0.
     */
    @Override
    public String toString() {
        return "User{" +
                "user_id='" + user_id + '\'' +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headimage='" + headimage + '\'' +
                ", userType='" + userType + '\'' +
                ", auto_login='" + auto_login + '\'' +
                ", specific_sign='" + specific_sign + '\'' +
                ", registertime='" + registertime + '\'' +
                ", real_name='" + real_name + '\'' +
                ", address='" + address + '\'' +
                ", sex='" + sex + '\'' +
                ", have_bank=" + have_bank +
                ", hasloginpwd=" + hasloginpwd +
                ", hassecuritypwd=" + hassecuritypwd +
                ", unchangeflag=" + unchangeflag +
                ", user_lever='" + user_lever + '\'' +
                ", user_points='" + user_points + '\'' +
                ", leverMax='" + leverMax + '\'' +
                ", signInfo='" + signInfo + '\'' +
                ", uuid='" + uuid + '\'' +
                ", tel='" + tel + '\'' +
                '}';
    }
}
