/*
 * Gives screens the BaseView callbacks their presenters use. Progress goes through one dialog that
 * is made on first use and reused after that. Errors become short toasts. The class also offers
 * status bar colouring, clipboard copy and a double-click check. On destroy the dialog is
 * dismissed first and then every presenter is detached, so callbacks that arrive later find
 * isAttach() false.
 */
package com.ixsazo.commonlib.base;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsazo.commonlib.mvp.BasePresenter;
import com.ixsazo.commonlib.mvp.BaseView;
import com.ixsazo.commonlib.utils.StatusBarUtil;
import com.ixsazo.commonlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens set their content in onCreate; initUI and then initData run once it is created. The
 * presenters added with addPresenter are detached when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private final List<BasePresenter<?, ?>> presenters = new ArrayList<>();
    private ProgressDialog progressDialog;
    private long lastClickTime;

    public abstract void initUI();

    public abstract void initData();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so the content view set in onCreate
        // already exists when initUI looks up views.
        initUI();
        initData();
    }

    /** A second click within 500 ms of the last one is a double click. */
    public boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call returns false. The time is updated even on
        // a fast click: clicks at 1000, 1300 and 1700 ms all count as fast after the first.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void addPresenter(BasePresenter<?, ?> presenter) {
        presenters.add(presenter);
    }

    @Override
    public void showProgress(String message) {
        // A screen that is finishing gets no dialog.
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // The back key cannot close the dialog; only hideProgress does.
            progressDialog.setCancelable(false);
        }
        // A second showProgress only replaces the message on the same dialog instead of stacking
        // another one.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    public void setStatusBarColor() {
        // Dark status bar text keeps the icons readable on the white bar.
        setStatusBarColor(Color.WHITE);
        StatusBarUtil.setTextDark(this, true);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void doCopy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("复制成功");
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so it does not outlive the screen.
        hideProgress();
        for (BasePresenter<?, ?> presenter : presenters) presenter.detach();
        // Clearing drops the references so a destroyed screen holds no presenters.
        presenters.clear();
        super.onDestroy();
    }
}
