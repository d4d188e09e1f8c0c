/*
 * Keeps one attached view, a weak reference to a Context and a CompositeDisposable of Rx
 * subscriptions. Callers attach a view, may set a context, and add disposables while working.
 * detachView then drops the view and disposes every added subscription. getView throws until
 * attachView has been called with a non-null view, and getContext throws until setContext has
 * stored a context.
 */
package com.bradevex.mooken.mvp;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Keeps one attached view plus subscriptions; detachView clears the view and calls
 * mSubscriptions.clear().
 */
public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {
    protected static final String TAG = BasePresenter.class.getSimpleName();
    /**
     * view接口
     */
    private T mView;
    private WeakReference<Context> mContextRef;
    /**
     * clear() disposes the held items but leaves the container usable, so the presenter can be
     * attached again after detachView.
     */
    private CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        mSubscriptions.clear();
    }

    /**
     * is view attached
     *
     * @return true attached , false null
     */
    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * view interface
     */
    public T getView() {
        if (mView != null) {
            return mView;
        }
        throw new IllegalStateException("mView=null");
    }

    /**
     * add disposable
     */
    protected void addSubscription(Disposable subscription) {
        if (subscription != null) {
            this.mSubscriptions.add(subscription);
        }
    }

    public void setContext(Context context) {
        if (context != null) {
            // Only a weak reference is kept, so getContext may return null once the Context has
            // been collected. A null argument leaves any earlier reference in place.
            mContextRef = new WeakReference<>(context);
        }
    }

    protected Context getContext() {
        if (mContextRef != null) {
            return mContextRef.get();
        } else {
            throw new IllegalArgumentException("Please setContext first");
        }
    }
}
