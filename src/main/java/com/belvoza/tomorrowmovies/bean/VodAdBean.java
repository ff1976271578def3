/*
 * Ad reply: status code ret, a message and a list of entries each holding only a picture field
 * d_pic, without getters.
 */
package com.belvoza.tomorrowmovies.bean;

import java.util.List;

public class VodAdBean {

    private int ret;
    private String msg;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String d_pic;
    }
}
