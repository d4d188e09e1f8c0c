/*
 * Connects RetrievePwdActivity to its layout with ButterKnife. The phone and code EditTexts, the
 * TransformationEditText password field and the verify label are looked up by id and stored in the
 * activity. The verify and confirm views get debouncing click listeners that forward to
 * onViewClicked. unbind nulls those fields, detaches both listeners and throws if called again.
 */
package com.bradevex.mooken.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.TransformationEditText;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
    private RetrievePwdActivity target;
    
    /**
     * Kept so unbind can clear the listeners; confirmView is bound for its click only and has no
     * activity field.
     */
    private View verifyView;
    private View confirmView;
    
    @UiThread
    public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
        this.target = target;
        
        target.rtRetrieveTel = Utils.findRequiredViewAsType(source, R.id.rt_retrieve_tel, "field 'rtRetrieveTel'", EditText.class);
        target.etRetrieveCode = Utils.findRequiredViewAsType(source, R.id.et_retrieve_code, "field 'etRetrieveCode'", EditText.class);
        // The typed lookup makes a wrong widget type in the layout fail at bind time rather than
        // later.
        target.tvRetrievePwd = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_pwd, "field 'tvRetrievePwd'", TransformationEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_retrieve_verify, "field 'tvGetVerify' and method 'onViewClicked'");
        target.tvGetVerify = Utils.castView(view, R.id.tv_retrieve_verify, "field 'tvGetVerify'", TextView.class);
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retrieve_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        RetrievePwdActivity target = this.target;
        // Guards against a second unbind; target is cleared right after, so only the first call
        // gets through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.rtRetrieveTel = null;
        target.etRetrieveCode = null;
        target.tvRetrievePwd = null;
        target.tvGetVerify = null;
        
        verifyView.setOnClickListener(null);
        verifyView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
