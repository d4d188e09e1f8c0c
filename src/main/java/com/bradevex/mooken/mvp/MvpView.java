package com.bradevex.mooken.mvp;

import c.a.c.c_2;

public interface MvpView {
    /**
     * errorCode may be an HTTP status or a negative local code such as -22020.
     */
    void showError(int errorCode, String errorMsg);

    void addSubscription(c_2 subscription);

    void hideLoading();
}
