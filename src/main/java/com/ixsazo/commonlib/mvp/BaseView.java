package com.ixsazo.commonlib.mvp;

/**
 * What every screen of a contract can do for its presenter.
 */
public interface BaseView {
    void showProgress(String message);

    void hideProgress();

    void showError(String message);
}
