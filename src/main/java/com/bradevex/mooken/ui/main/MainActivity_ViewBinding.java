/*
 * Binds MainActivity's views with ButterKnife: a RadioGroup plus four sets of one RadioButton, one
 * TextView and one LinearLayout, numbered 0 to 3, for thirteen fields in all. Each lookup fails at
 * once if its ID is missing from the layout or the view has another type, so the layout must
 * define all thirteen IDs.
 */
package com.bradevex.mooken.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.radio_0 = Utils.findRequiredViewAsType(source, R.id.radio_0, "field 'radio_0'", RadioButton.class);
        target.radio_1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio_1'", RadioButton.class);
        target.radio_2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio_2'", RadioButton.class);
        target.radio_3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio_3'", RadioButton.class);
        // Text views use IDs prefixed with tv_, so field radio_text_N maps to tv_radio_text_N; for
        // example, radio_text_2 reads R.id.tv_radio_text_2.
        target.radio_text_0 = Utils.findRequiredViewAsType(source, R.id.tv_radio_text_0, "field 'radio_text_0'", TextView.class);
        target.radio_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_radio_text_1, "field 'radio_text_1'", TextView.class);
        target.radio_text_2 = Utils.findRequiredViewAsType(source, R.id.tv_radio_text_2, "field 'radio_text_2'", TextView.class);
        target.radio_text_3 = Utils.findRequiredViewAsType(source, R.id.tv_radio_text_3, "field 'radio_text_3'", TextView.class);
        // The layout fields ll_N map to IDs with a longer name, ll_0 to R.id.ll_dianjibeijing_0
        // and so on, so renaming either side means updating its line here.
        target.ll_0 = Utils.findRequiredViewAsType(source, R.id.ll_dianjibeijing_0, "field 'll_0'", LinearLayout.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_dianjibeijing_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_dianjibeijing_2, "field 'll_2'", LinearLayout.class);
        target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_dianjibeijing_3, "field 'll_3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // The target is cleared before the fields, so calling unbind twice throws. After unbind
        // all thirteen fields are null and must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.radio_0 = null;
        target.radio_1 = null;
        target.radio_2 = null;
        target.radio_3 = null;
        target.radio_text_0 = null;
        target.radio_text_1 = null;
        target.radio_text_2 = null;
        target.radio_text_3 = null;
        target.ll_0 = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;
    }
}
