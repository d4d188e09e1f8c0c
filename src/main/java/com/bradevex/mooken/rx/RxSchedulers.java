/*
 * Transformer that subscribes upstream on the io scheduler and delivers results on the Android
 * main thread.
 */
package com.bradevex.mooken.rx;

import io.reactivex.FlowableTransformer;

public class RxSchedulers {
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
