/*
 * Fetches the channel list with a GET and sends it to the attached view: refresh with the
 * categories when ret is 1, otherwise showEmpty with the server's message, the raw body, or the
 * failure text.
 */
package com.belvoza.tomorrowmovies.presenter;

import com.cuimarker.mylibrary.mvpview.DoubleView;
import com.cuimarker.mylibrary.presenter.BasePresenter;
import com.google.gson.Gson;
import com.belvoza.tomorrowmovies.bean.TVList;
import com.belvoza.tomorrowmovies.net.NetCallBack;
import com.belvoza.tomorrowmovies.net.NetUtil;
import com.belvoza.tomorrowmovies.net.Url;

public class TVLivePresenter extends BasePresenter<DoubleView> {

    public void getData(){
        NetUtil.getInstance().getNetData(0, Url.GET_TV_LIST, null, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply can come after detachView, so each callback stops at a null view
                // instead of calling into a closed screen.
                if (getMvpView() == null) return;
                try {
                    TVList tvList = new Gson().fromJson(result, TVList.class);
                    if(tvList.getRet() == 1){
                        getMvpView().refresh(tvList.getData());
                    }else{
                        getMvpView().showEmpty(tvList.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    getMvpView().showEmpty(result);
                }
            }

            @Override
            public void onFails(String result) {
                if (getMvpView() == null) return;
                getMvpView().showEmpty(result);
            }

            @Override
            public void onError(String result) {
                if (getMvpView() == null) return;
                getMvpView().showEmpty(result);
            }
        });
    }
}
