/*
 * Binds RegisterInfoActivity's views for ButterKnife. The constructor looks up the nickname field,
 * gender group, photo image and birthday label by id under the decor view or a given root and
 * stores them in the activity. It also gives the photo, birthday and complete views debouncing
 * click listeners that all call onViewClicked. unbind reverses this by nulling the fields and
 * listeners, and it may run only once.
 */
package com.bradevex.mooken.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
    private RegisterInfoActivity target;
    
    /**
     * Held only so unbind can detach their listeners; completeView has no matching activity field.
     */
    private View photoView;
    private View birthdaySelectView;
    private View completeView;
    
    @UiThread
    public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
        // Uses the window's decor view as root, so the layout has to be in place before this runs;
        // each required lookup throws when its id is absent.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
        this.target = target;
        
        target.etInfoNickname = Utils.findRequiredViewAsType(source, R.id.et_info_nickname, "field 'etInfoNickname'", EditText.class);
        target.rgSexSelect = Utils.findRequiredViewAsType(source, R.id.rg_sex_select, "field 'rgSexSelect'", RadioGroup.class);
        // One lookup serves both the photo field and its click listener; castView checks that the
        // view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.img_take_photo, "field 'photo' and method 'onViewClicked'");
        target.photo = Utils.castView(view, R.id.img_take_photo, "field 'photo'", ImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday_select, "field 'tvBirthdaySelect' and method 'onViewClicked'");
        target.tvBirthdaySelect = Utils.castView(view, R.id.tv_birthday_select, "field 'tvBirthdaySelect'", TextView.class);
        birthdaySelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
        completeView = view;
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
        RegisterInfoActivity target = this.target;
        // A second unbind throws instead of clearing references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.etInfoNickname = null;
        target.rgSexSelect = null;
        target.photo = null;
        target.tvBirthdaySelect = null;
        
        // Listeners are removed so the views no longer call back into an activity that has been
        // unbound.
        photoView.setOnClickListener(null);
        photoView = null;
        birthdaySelectView.setOnClickListener(null);
        birthdaySelectView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
