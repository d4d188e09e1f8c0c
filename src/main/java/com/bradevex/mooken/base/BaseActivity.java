/*
 * Base for the app's activities: onCreate fixes the setup order (push and screen hooks, layout,
 * view binding, optional toolbar, status bar, then the subclass's initData and afterInit), and
 * onResume/onPause report to the analytics agent. Subclasses supply getLayoutId and initData and
 * use the title, right-side button and loading-dialog helpers, which look up views by id and do
 * nothing when the layout lacks them. RxJava disposables passed to trackSubscription live in one
 * CompositeDisposable that onDestroy clears, and updateRefreshState maps a page state onto a
 * refresh layout and a list adapter.
 */
package com.bradevex.mooken.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.di.ActivityComponent;
import com.bradevex.mooken.di.DaggerAppComponent;
import com.bradevex.mooken.utils.ScreenUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class BaseActivity extends AppCompatActivity{
    /**
     * Key for a single Intent extra; nothing in this class reads it.
     */
    public static final String EXTRA_DATA = "extra_data";

    /**
     * Holds every Disposable given to trackSubscription; it is cleared in onDestroy, not replaced.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Null when the layout has no view with id toolbar; the status-bar step checks for that before
     * adding padding.
     */
    protected Toolbar toolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The push and screen-fit hooks run before super.onCreate, and so before any view is
        // inflated.
        PushAgent.getInstance(this).onAppStart();
        ScreenUtils.fitScreen(this);
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind and the toolbar lookup, or every bound
        // field and findView call would find nothing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        toolbar = findView(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            //去掉默认的显示：activity的名字
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            //设置左边按钮的内容
            toolbar.setNavigationIcon(R.drawable.heisefanhui);
            //设置左边按钮的监听
            toolbar.setNavigationOnClickListener(view -> BaseActivity.this.onBackPressed());
        }
        // Runs after the toolbar is set up, so the status-bar padding can be applied to it.
        initStatusBar();

        // Subclass hooks run last, once views, toolbar and status bar are ready; initData always
        // comes before afterInit.
        initData();
        afterInit();

    }

    /**
     * Call only when an action bar exists; getSupportActionBar() returns null otherwise and these
     * calls would throw.
     */
    public void enableHomeUp() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 初始化完成后二次处理数据
     */
    protected void afterInit(){}

    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this, null);
        StatusBarUtils.setLightMode(this);
        if(toolbar != null) {
            StatusBarUtils.setToolbarPadding(this, toolbar);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Builds a new component on each call, wired to the application-wide component held by App.
     */
    protected ActivityComponent buildComponent() {
        return DaggerAppComponent
                .builder().coreComponent(App.getAppContext().getAppComponent()).build();
    }
    protected abstract void initData();

    /**
     * Resolves the string resource and passes it to setTitleText, so both share the missing-view
     * check.
     */
    protected void setTitleRes(@StringRes int titleId) {
        CharSequence title = getText(titleId);
        setTitleText(title);
    }

    protected void setTitleText(@Nullable CharSequence title) {
        TextView titleText = findView(R.id.title_text);
        if(titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Reveals the right-hand text view only when the layout has it; a later call replaces both the
     * text and the listener.
     */
    protected void setRightText(@Nullable CharSequence text, View.OnClickListener listener) {
        TextView rightText = findView(R.id.title_right);
        if(rightText != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
            rightText.setOnClickListener(listener);
        }
    }

    protected void setRightIcon(int resId, View.OnClickListener rightListener) {

        ImageView rightIcon = findView(R.id.icon_right);
        if(rightIcon != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setOnClickListener(rightListener);
            rightIcon.setImageResource(resId);
        }
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through
     * getResources().getColor.
     */
    public void setTitleColor(int resColorId) {
        TextView titleText = findView(R.id.title_text);
        if(titleText != null) {
            titleText.setTextColor(getResources().getColor(resColorId));
        }
    }
    protected void setTitleBold(boolean blod) {
        TextView titleText = findView(R.id.title_text);
        if(titleText != null) {
            titleText.getPaint().setFakeBoldText(blod);
        }
    }
    /**
     * TextView.setTextSize(float) treats the value as sp.
     */
    protected void setTitleSize(int sp) {
        TextView titleText = findView(R.id.title_text);
        if(titleText != null) {
            titleText.setTextSize(sp);
        }
    }
    /**
     * Passing -1 for resColorId or sp leaves that property as it is, while bold is applied on
     * every call. Example: setTitleStyle(-1, true, 18) keeps the color, bolds the title and sets
     * 18sp.
     */
    protected void setTitleStyle(int resColorId, boolean bold, int sp) {
        TextView titleText = findView(R.id.title_text);
        if(titleText != null) {
            if(resColorId != -1) {
                setTitleColor(resColorId);
            }
            setTitleBold(bold);
            if(sp != -1) {
                titleText.setTextSize(sp);
            }
        }
    }

    /**
     * Created on the first showLoading and reused for the rest of the activity's life.
     */
    private Dialog dialog;
    /**
     * A touch outside does not close the dialog; it stays until dismissLoadingDialog, which
     * onDestroy also calls.
     */
    protected void showLoading() {
        if(dialog == null) {
            dialog = new Dialog(this, R.style.common_dialog);
            dialog.setContentView(R.layout.common_dialog_theme);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }
    /**
     * Does nothing when no dialog was created or it is already hidden, so any error path can call
     * it.
     */
    protected void dismissLoadingDialog() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * 查找View
     *
     * @param id   控件的id
     * @param <VT> 泛型
     */
    @SuppressWarnings("unchecked")
    protected <VT extends View> VT findView(@IdRes int id) {
        // Unchecked cast: the caller's target type decides VT, and a wrong type fails with
        // ClassCastException where the result is assigned. Returns null when no view has the id.
        return (VT) findViewById(id);
    }

    /**
     * 查找子View
     */
    protected <VT extends View> VT findChildView(View parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    /**
     * null is ignored; every tracked subscription is part of the set on which onDestroy calls clear().
     */
    protected void trackSubscription(Disposable requestSubscription) {
        if(requestSubscription != null) {
            subscriptions.add(requestSubscription);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The dialog is closed before super.onDestroy; clear() then disposes every tracked
     * subscription and leaves the container usable.
     */
    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
        subscriptions.clear();
    }


    /**
     * pageState 0, 1 and -1 each pick a branch, and any other value changes nothing. With
     * isLoadMore false, 0 stops both animations, marks no more data, allows pull-to-refresh only
     * and shows layout_empty, while 1 marks no more data and turns pull-to-refresh off. -1 ignores
     * isLoadMore and shows the network-error layout.
     */
    public void updateRefreshState(int pageState, boolean isLoadMore,
                                   RefreshLayout refresh, BaseQuickAdapter adapter) {
        switch(pageState) {
            case 0:
                // Case 0 with isLoadMore true only ends the refresh animation and leaves the
                // load-more state as it is.
                if(isLoadMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                    refresh.finishLoadMoreWithNoMoreData();
                    refresh.setEnableRefresh(true);
                    refresh.setEnableLoadMore(false);
                    adapter.setEmptyView(R.layout.layout_empty);
                }
                break;
            case 1:
                if(isLoadMore) {
                    refresh.finishLoadMore();
                } else {
                    refresh.finishLoadMore();
                    refresh.finishLoadMoreWithNoMoreData();
                    refresh.setEnableRefresh(false);
                }
                break;
            case -1:
                refresh.finishRefresh();
                refresh.finishLoadMoreWithNoMoreData();
                refresh.setEnableRefresh(true);
                refresh.setEnableLoadMore(false);
                adapter.setEmptyView(R.layout.layout_error_network_state);
                break;
            default:
                break;
        }

    }

    /**
     * Copies by a Java serialization round trip, so srcObject and everything it references must be
     * Serializable, and the result is a new object graph. Any exception is swallowed and null is
     * returned, so callers must check for null.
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
        }
        return destObject;
    }
}
