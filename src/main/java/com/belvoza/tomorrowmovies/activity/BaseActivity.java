/*
 * Base for screens: onCreate runs the beforesetview hook, sets the layout the subclass names,
 * binds views with ButterKnife and only then calls init, so init sees bound views. Each show
 * method closes the loading dialog before toasting its message.
 */
package com.belvoza.tomorrowmovies.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the hooks run, so beforesetview and init may already show it.
        loadingDialog = new ProgressDialog(this);
        beforesetview();
        setContentView(setLayoutResID());
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    protected void beforesetview() {
    }

    protected abstract void init(Bundle savedInstanceState);

    protected abstract int setLayoutResID();

    public void showLoadingDialog() {
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    public void showEmpty(String msg) {
        showMessage(msg);
    }

    public void showError(String msg) {
        showMessage(msg);
    }

    public void showSuccess(String msg) {
        showMessage(msg);
    }

    private void showMessage(String msg) {
        hideLoadingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
