/*
 * One channel: the name shown in the chooser and the URL handed on when it is picked.
 */
package com.belvoza.tomorrowmovies.bean;

public class TvBean {

    private String d_name;
    private String d_url;

    public String getD_name() {
        return d_name;
    }

    public String getD_url() {
        return d_url;
    }
}
