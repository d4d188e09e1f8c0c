/*
 * Groups empty marker interfaces that pair a data view with its presenter.
 */
package com.bradevex.mooken.mvp;

public interface Contracts {

    interface DataView extends MvpView {

    }

    interface SubscriptionAware extends Subscription {

    }

    interface ViewPresenter extends MvpPresenter<DataView> {

    }
}
