/*
 * Reply shape whose data is a single string, beside a status code ret and a message.
 */
package com.belvoza.tomorrowmovies.bean;

public class CommonBean {

    private int ret;
    private String msg;
    private String data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
