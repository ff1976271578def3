/*
 * Process-wide holder: onCreate stores the running Application in a static field, and it keeps the
 * home data and type list that other code sets and reads, so both stay null until set.
 */
package com.belvoza.tomorrowmovies.application;

import android.app.Application;

import com.belvoza.tomorrowmovies.bean.HomeBean;
import com.belvoza.tomorrowmovies.bean.VodType;

import java.util.List;

public class App extends Application {

    private static App instance;
    private HomeBean homeBean;
    private List<VodType.DataBean> type;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    public List<VodType.DataBean> getType() {
        return type;
    }

    public void setType(List<VodType.DataBean> type) {
        this.type = type;
    }
}
