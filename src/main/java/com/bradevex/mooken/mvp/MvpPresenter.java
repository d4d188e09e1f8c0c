package com.bradevex.mooken.mvp;

/**
 * attachView and detachView are meant to be called as a pair.
 */
public interface MvpPresenter<T extends MvpView> {
    /**
     * Set or attach the view to this presenter
     */
    void attachView(T view);

    /**
     * Detach the view from this presenter
     */
    void detachView();
}
