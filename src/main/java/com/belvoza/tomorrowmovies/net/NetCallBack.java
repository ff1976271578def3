/*
 * NetUtil's three outcomes: a 2xx body, another status's body, or a transport failure's message.
 */
package com.belvoza.tomorrowmovies.net;

public interface NetCallBack {

    void onSuccess(String result);

    void onFails(String result);

    void onError(String result);
}
