/*
 * Wraps one shared OkHttp client: getNetData builds the request and enqueues it, and post sorts
 * the outcome by status code and hands it to one NetCallBack method through a Handler on the main
 * Looper, so callbacks may touch views.
 */
package com.belvoza.tomorrowmovies.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetUtil {

    private static final NetUtil instance = new NetUtil();
    private final OkHttpClient client = new OkHttpClient();

    public static NetUtil getInstance() {
        return instance;
    }

    // Mode 0 GETs the url, mode 1 POSTs params as a form; the callback runs on the main thread.
    public void getNetData(int mode, String url, Map<String, String> params, final NetCallBack callBack) {
        // Only mode 1 reads params, so GET callers can pass null.
        Request.Builder builder = new Request.Builder().url(url);
        if (mode == 1) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callBack, 0, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read on OkHttp's thread, keeping network I/O off the main
                    // thread; a 404 still carries a body, which reaches onFails.
                    post(callBack, response.code(), response.body().string());
                } catch (IOException e) {
                    // An unreadable body counts as a transport failure and reaches onError.
                    onFailure(call, e);
                }
            }
        });
    }

    // Code 0 stands for a call that failed before any reply.
    private void post(final NetCallBack callBack, final int code, final String result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // E.g. 204 goes to onSuccess, while 404 or 500 goes to onFails.
                if (code == 0) {
                    callBack.onError(result);
                } else if (code >= 200 && code < 300) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onFails(result);
                }
            }
        });
    }
}
