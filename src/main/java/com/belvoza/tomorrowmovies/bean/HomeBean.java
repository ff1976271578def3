/*
 * Home reply: a list of entries each holding d_id and d_name, which have no getters.
 */
package com.belvoza.tomorrowmovies.bean;

import java.util.List;

public class HomeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int d_id;
        private String d_name;
    }
}
