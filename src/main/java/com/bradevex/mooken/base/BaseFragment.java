/*
 * Base fragment for lazy loading: it inflates and binds the layout, runs initViews and initData
 * once the activity exists, and calls onFirstVisible the first time the fragment is both visible
 * and has a view, then onReVisible on later showings. The flags created, viewCreated and loaded
 * are set across onCreate, onViewCreated, onFirstVisible and onDestroyView. They decide which hook
 * fires, whether setUserVisibleHint arrives before or after the view. Subscriptions and the
 * loading dialog are tied to the view and released in onDestroyView.
 */
package com.bradevex.mooken.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.di.FragmentInjector;
import com.bradevex.mooken.di.FragmentInjectorComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;
    /**
     * Set only by the base onFirstVisible; an override that skips super means onReVisible is never
     * chosen.
     */
    public boolean loaded;
    /**
     * True from onCreate until onActivityCreated first calls onFirstVisible, so that path fires
     * once per fragment instance.
     */
    private boolean created;
    /**
     * Guards setUserVisibleHint: a hint that arrives before onViewCreated or after onDestroyView
     * triggers no hook.
     */
    private boolean viewCreated;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the framework adds the returned view to the container.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews and initData run on every onActivityCreated, including after the view is
        // recreated, and before any visibility hook.
        initViews();
        initData();

        //判断第一次加载防止多次重载
        if (getUserVisibleHint() && created) {
            // Example in a pager: an off-screen page gets onActivityCreated with the hint false,
            // so nothing fires. Swiping to it calls setUserVisibleHint(true); viewCreated is true
            // and loaded is false, so onFirstVisible runs.
            created = false;
            onFirstVisible();
        } else if (loaded) {
            onReVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible after its view exists, onReVisible runs if onFirstVisible
        // already set loaded, and onFirstVisible runs otherwise.
        if (isVisibleToUser && viewCreated) {
            if (loaded) {
                onReVisible();
            } else {
                onFirstVisible();
            }
        }
    }

    protected void initData() {

    }

    /**
     * 获取布局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 第一次可见，懒加载
     */
    protected void onFirstVisible() {
        loaded = true;
    }

    /**
     * 重复可见
     */
    protected void onReVisible() {

    }

    /**
     * Builds a new injector component on each call from the application component.
     */
    protected FragmentInjector buildComponent() {
        return FragmentInjectorComponent
                .builder().setModule(App.getAppContext().getAppComponent()).build();
    }

    private Dialog dialog;
    /**
     * The dialog uses getActivity() as its context, so call only while the fragment is attached.
     */
    protected void showLoading() {
        if(dialog == null) {
            dialog = new Dialog(getActivity(), R.style.common_dialog);
            dialog.setContentView(R.layout.common_dialog_theme);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }
    protected void dismissLoadingDialog() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void trackSubscription(Disposable requestSubscription) {
        if(requestSubscription != null) {
            subscriptions.add(requestSubscription);
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        super.onDestroyView();
        // Reset so that visibility changes before the next onViewCreated fire no hook; unbind
        // releases the ButterKnife view references.
        viewCreated = false;

        subscriptions.clear();
        unbinder.unbind();
    }

    /**
     * Same serialization round trip as in BaseActivity, but a failure throws IllegalStateException
     * carrying the cause instead of returning null.
     */
    public Object deepCopy(Object srcObject) {
        Object destObject = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(srcObject);
            ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(in);
            destObject = ois.readObject();
        } catch (Exception e) {
            throw new IllegalStateException("deepCopy failed", e);
        }
        return destObject;
    }
}
