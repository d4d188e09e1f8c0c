/*
 * Activity base for MVP screens: it injects and attaches the presenter before
 * BaseActivity.onCreate so that initData can use it, and detaches it after destruction. Errors
 * become a login redirect or a toast.
 */
package com.bradevex.mooken.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bradevex.mooken.R;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.NetworkUtils;
import com.bradevex.mooken.utils.logger.Logger;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public abstract class IViewActivity<P extends BasePresenter> extends BaseActivity implements MvpView {

   /**
    * Package-private so that the members injector in this package can set it.
    */
   @Inject
   P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection and attachView come before super.onCreate because that call runs initData and
        // afterInit, which may use the presenter; initInjection must set presenter or these calls
        // throw.
        initInjection();
        getPresenter().attachView(this);
        getPresenter().setContext(this);
        super.onCreate(savedInstanceState);
    }

    protected abstract void initInjection();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // super runs first, closing the dialog and clearing tracked subscriptions, before the
        // presenter lets go of the view.
        super.onDestroy();
        if(presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void addSubscription(Disposable subscription) {
        // Offline: closes the loading dialog, reports -500 through showError and calls dispose() on the
        // subscription.
        if(!NetworkUtils.isNetworkConnected(getApplicationContext())) {
            Logger.error("没有网络");
            dismissLoadingDialog();
            showError(-500,
                    getString(R.string.network_disconnected));
            subscription.dispose();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(int code, String error) {
        dismissLoadingDialog();
        Logger.error(error);
        // -200 posts the guest_info event and opens login, and code 0 only closes the dialog and
        // logs. Every other code, such as -500 from addSubscription, shows error as a toast.
        if(-200 == code) {
            EventBus.getDefault().post("guest_info");
            LoginActivity.start(this);
        } else if (code != 0) {
            CustomToastUtils.showToast(this, error);
        }
    }
}
