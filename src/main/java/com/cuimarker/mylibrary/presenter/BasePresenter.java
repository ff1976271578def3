/*
 * Holds the view from attachView until detachView nulls it; late callbacks must check for null.
 */
package com.cuimarker.mylibrary.presenter;

public class BasePresenter<V> {

    private V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
