package com.cuimarker.mylibrary.presenter;

public class BasePresenter<V> {

    private V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public V getMvpView() {
        return mvpView;
    }
}
