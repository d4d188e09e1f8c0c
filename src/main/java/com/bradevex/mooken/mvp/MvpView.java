/*
 * Callbacks for reporting errors, registering disposables and hiding the loading state.
 */
package com.bradevex.mooken.mvp;

import io.reactivex.disposables.Disposable;

public interface MvpView {
    void showError(int errorCode, String errorMsg);

    void addSubscription(Disposable subscription);

    void hideLoading();
}
