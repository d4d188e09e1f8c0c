/*
 * Fragment counterpart of IViewActivity: the presenter is injected and attached in
 * onActivityCreated, ahead of BaseFragment's initViews, initData and visibility hooks. It is
 * detached when the view is destroyed, so its attachment follows the fragment's view rather than
 * the fragment.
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

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment implements MvpView {
    /**
     * Package-private so that MvpFragmentMembersInjector can assign it.
     */
    @Inject
    P presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection and attach repeat each time the view is recreated, since onActivityCreated
        // runs again.
        initInjection();
        getPresenter().attachView(this);
        // The presenter's context is the host activity.
        getPresenter().setContext(getActivity());
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract void initInjection();

    protected P getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        // super clears subscriptions and unbinds views before detachView runs.
        super.onDestroyView();
        if(presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void addSubscription(Disposable requestSubscription) {
        // Offline: closes the dialog, reports -500 through showError and calls dispose() on the
        // subscription.
        if(!NetworkUtils.isNetworkConnected(getActivity().getApplicationContext())) {
            Logger.error("没有网络");
            dismissLoadingDialog();
            showError(-500, getString(R.string.network_disconnected));
            requestSubscription.dispose();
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

        // Same code handling as IViewActivity.showError, with the host activity as the context for
        // login and toast.
        if(-200 == code) {
            EventBus.getDefault().post("guest_info");
            LoginActivity.start(getActivity());
        } else if (code != 0) {
            CustomToastUtils.showToast(getActivity(), error);
        }
    }
}
