/*
 * Binds the views of EditUserInfoActivity to its fields, wires the commit view's click to
 * onViewClicked, and releases both on unbind. The two-argument constructor looks each view up
 * under the given root, while the one-argument form uses the activity's decor view. unbind may run
 * only once, because a second call throws.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the target.
   */
  private View commitView;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, so every bound id must exist in the layout.
    target.etMineUserInfo = Utils.findRequiredViewAsType(source, R.id.et_mine_user_info, "field 'etMineUserInfo'", EditText.class);
    target.tvMineEditPrompt = Utils.findRequiredViewAsType(source, R.id.tv_mine_edit_prompt, "field 'tvMineEditPrompt'", TextView.class);
    target.tvMineEditError = Utils.findRequiredViewAsType(source, R.id.tv_mine_edit_error, "field 'tvMineEditError'", TextView.class);
    // The commit view is looked up once and serves both the field and the click wiring.
    view = Utils.findRequiredView(source, R.id.tv_mine_edit_commit, "field 'tvMineEditCommit' and method 'onViewClicked'");
    target.tvMineEditCommit = Utils.castView(view, R.id.tv_mine_edit_commit, "field 'tvMineEditCommit'", TextView.class);
    commitView = view;
    // The debouncing listener ignores further taps until a re-enable posted to the main thread has
    // run, so a quick burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_fixname_cost = Utils.findRequiredViewAsType(source, R.id.tv_fixname_cost, "field 'tv_fixname_cost'", TextView.class);
    target.tv_change_tips1 = Utils.findRequiredViewAsType(source, R.id.tv_change_tips1, "field 'tv_change_tips1'", TextView.class);
    target.rl_change_tips2 = Utils.findRequiredViewAsType(source, R.id.rl_change_tips2, "field 'rl_change_tips2'", RelativeLayout.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // target is cleared just below, so a second call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMineUserInfo = null;
    target.tvMineEditPrompt = null;
    target.tvMineEditError = null;
    target.tvMineEditCommit = null;
    target.tv_nickname = null;
    target.tv_fixname_cost = null;
    target.tv_change_tips1 = null;
    target.rl_change_tips2 = null;
    target.tv_recharge = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
