/*
 * Login reply shape: status code ret, a message and a data object carrying the username, which has
 * no getter of its own.
 */
package com.belvoza.tomorrowmovies.bean;

public class LoginBean {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
    }
}
