/*
 * One type entry: its id d_id, parent pid and name.
 */
package com.belvoza.tomorrowmovies.bean;

public class VodType {

    public static class DataBean {
        private int d_id;
        private int pid;
        private String d_name;
    }
}
