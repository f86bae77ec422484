package com.solvovo.mobile.jjb.common.model;

public class ResultData<T>  {


    /**
     * status :-1
     * code : 0
     * message : 参数错误
     * data : []
     */

    public String status;
    public String code;
    public String message;
    /**
     * Generic T is erased at runtime, so a parser needs the full parameterized type.
     */
    public T data;

    /**
     * 用户登录成功token
     */
    public String token;
}
