/*
 * Drives three server calls through the NetUtil singleton and reports each outcome to a
 * DoubleView. The home request uses mode 0 with no parameter map, while login and register use
 * mode 1 with a username/password map. Each reply is parsed with Gson. A success goes to refresh,
 * loadMore or showSuccess. A ret other than 1, a parse exception, onFails and onError all end in
 * showEmpty, with either the server message or the raw response text. The home request also caches
 * its parsed bean in the App singleton.
 */
package com.belvoza.tomorrowmovies.presenter;

import com.cuimarker.mylibrary.mvpview.DoubleView;
import com.cuimarker.mylibrary.presenter.BasePresenter;
import com.google.gson.Gson;
import com.belvoza.tomorrowmovies.application.App;
import com.belvoza.tomorrowmovies.bean.CommonBean;
import com.belvoza.tomorrowmovies.bean.HomeBean;
import com.belvoza.tomorrowmovies.bean.LoginBean;
import com.belvoza.tomorrowmovies.net.NetCallBack;
import com.belvoza.tomorrowmovies.net.NetUtil;
import com.belvoza.tomorrowmovies.net.Url;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<DoubleView> {

    /**
     * 获取资源
     */
    public void getData(){
        // Mode 0 with a null map: the home endpoint takes no query or form parameters.
        NetUtil.getInstance().getNetData(0, Url.HOME, null, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    HomeBean homeBean = new Gson().fromJson(result, HomeBean.class);
                    // The bean is cached in App before the view is updated. If refresh throws, the
                    // cache still holds this bean while the view receives showEmpty.
                    App.getInstance().setHomeBean(homeBean);
                    getMvpView().refresh(homeBean.getData());
                }catch (Exception e){
                    e.printStackTrace();
                    getMvpView().showEmpty(result);
                }
            }

            @Override
            public void onFails(String result) {
                // Transport failures and errors are handled the same way as bad data, so the view
                // cannot tell them apart.
                getMvpView().showEmpty(result);
            }

            @Override
            public void onError(String result) {
                getMvpView().showEmpty(result);
            }
        });
    }

    /**
     * Sends the credentials as a two-entry map using the keys the server reads, username and
     * password.
     */
    public void login(String name, String pwd){
        HashMap<String, String> maps = new HashMap<>();
        maps.put("username", name);
        maps.put("password", pwd);
        NetUtil.getInstance().getNetData(1, Url.LOGIN, maps, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                    // Only ret == 1 counts as a successful login. Any other value, such as 0,
                    // shows the server's msg through showEmpty rather than the raw text.
                    if(loginBean.getRet() == 1){
                        // loadMore is reused to deliver the logged-in user's data to the view.
                        getMvpView().loadMore(loginBean.getData());
                    }else{
                        getMvpView().showEmpty(loginBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    getMvpView().showEmpty(result);
                }
            }

            @Override
            public void onFails(String result) {
                getMvpView().showEmpty(result);
            }

            @Override
            public void onError(String result) {
                getMvpView().showEmpty(result);
            }
        });
    }

    /**
     * Sends the same request shape as login but to REGISTER. The reply is parsed as a CommonBean,
     * and success passes the server's message, not data, to showSuccess.
     */
    public void register(String name, String pwd){
        HashMap<String, String> maps = new HashMap<>();
        maps.put("username", name);
        maps.put("password", pwd);
        NetUtil.getInstance().getNetData(1, Url.REGISTER, maps, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                    if(commonBean.getRet() == 1){
                        getMvpView().showSuccess(commonBean.getMsg());
                    }else{
                        getMvpView().showEmpty(commonBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    getMvpView().showEmpty(result);
                }
            }

            @Override
            public void onFails(String result) {
                getMvpView().showEmpty(result);
            }

            @Override
            public void onError(String result) {
                getMvpView().showEmpty(result);
            }
        });
    }

}
