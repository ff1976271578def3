/*
 * Presenter-facing view: refresh and loadMore take untyped data, the rest messages.
 */
package com.cuimarker.mylibrary.mvpview;

public interface DoubleView {

    void refresh(Object data);

    void loadMore(Object data);

    void showEmpty(String msg);

    void showError(String msg);

    void showSuccess(String msg);
}
