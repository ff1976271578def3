/*
 * Runs two independent start-up requests that have no ordering between them. getData loads the
 * launch ad data and hands it to the view through refresh. getVodType fetches the type list for
 * pid 1. Its envelope's data is AES-decrypted through CodeUtil, parsed into VodType.DataBean items
 * and stored in the App singleton without notifying the view on success. getVodType reports ret
 * failures and exceptions with showError, but transport problems with showEmpty.
 */
package com.belvoza.tomorrowmovies.presenter;

import android.util.Log;

import com.cuimarker.mylibrary.mvpview.DoubleView;
import com.cuimarker.mylibrary.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoza.tomorrowmovies.application.App;
import com.belvoza.tomorrowmovies.bean.CommonBean;
import com.belvoza.tomorrowmovies.bean.VodAdBean;
import com.belvoza.tomorrowmovies.bean.VodType;
import com.belvoza.tomorrowmovies.net.NetCallBack;
import com.belvoza.tomorrowmovies.net.NetUtil;
import com.belvoza.tomorrowmovies.net.Url;
import com.belvoza.tomorrowmovies.util.CodeUtil;

import java.util.List;

public class WelcomePresenter extends BasePresenter<DoubleView> {

    public void getData(){
        NetUtil.getInstance().getNetData(0, Url.VOD_AD, null, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    VodAdBean vodAdBean = new Gson().fromJson(result, VodAdBean.class);
                    // ret == 1 marks success; otherwise the server's msg is shown.
                    if(vodAdBean.getRet() == 1){
                        getMvpView().refresh(vodAdBean.getData());
                    }else{
                        getMvpView().showEmpty(vodAdBean.getMsg());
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

    public void getVodType(){
        // The pid is hard-coded, so the URL becomes IP + "/getType?version=<code>&pid=1".
        NetUtil.getInstance().getNetData(0, Url.GETTYPE + "1", null, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                // Logs the full raw response at error level with an empty tag, before any parsing.
                Log.e("", ">>>result:" + result);
                try{
                    Gson gson = new Gson();
                    // The envelope is parsed first only to read ret and msg. The payload in its
                    // data field still needs decrypting.
                    CommonBean commonBean = gson.fromJson(result,CommonBean.class);
                    if (commonBean.getRet() == 1) {
                        // The decrypted text is a JSON array. The TypeToken supplies the generic
                        // List element type that a plain class literal would lose to erasure.
                        List<VodType.DataBean> vodTypes = gson.fromJson(
                                CodeUtil.decryptAES(commonBean.getData()),
                                new TypeToken<List<VodType.DataBean>>() {}.getType());
                        // Only side effect on success: code that needs the types must read them
                        // from App afterwards.
                        App.getInstance().setType(vodTypes);
                    } else {
                        getMvpView().showError(commonBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Decrypt or parse failures send a fixed message rather than the raw result
                    // that getData passes on.
                    getMvpView().showError("发生了异常");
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
