/*
 * Connects UserSelfDataActivity's six profile views to its fields and routes clicks on seven rows
 * and buttons to its onViewClicked. The constructor finds each view once and stores the clickable
 * ones, so unbind can detach their listeners. Unbind then nulls the fields and those references,
 * and it may run only once.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class UserSelfDataActivity_ViewBinding implements Unbinder {
  private UserSelfDataActivity target;

  /**
   * The clickable views are kept only so unbind can remove the listeners set on them.
   */
  private View viewHeader;

  private View viewNickname;

  private View viewBirth;

  private View viewMail;

  private View viewLoginOut;

  private View viewGender;

  private View viewChangeSecret;

  @UiThread
  public UserSelfDataActivity_ViewBinding(UserSelfDataActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSelfDataActivity_ViewBinding(final UserSelfDataActivity target, View source) {
    // Stored first so unbind can check and clear it.
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.imgMineSettingHeader = Utils.findRequiredViewAsType(source, R.id.img_mine_setting_header, "field 'imgMineSettingHeader'", ImageView.class);
    // The field name and id differ: tvMineSettingNickname is filled from
    // img_mine_setting_nickname, and is bound as a TextView.
    target.tvMineSettingNickname = Utils.findRequiredViewAsType(source, R.id.img_mine_setting_nickname, "field 'tvMineSettingNickname'", TextView.class);
    target.tvMineSettingGender = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_gender, "field 'tvMineSettingGender'", TextView.class);
    target.tvMineSettingBirth = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_birth, "field 'tvMineSettingBirth'", TextView.class);
    target.tvMineSettingMail = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_mail, "field 'tvMineSettingMail'", TextView.class);
    target.tvMineSettingTel = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_tel, "field 'tvMineSettingTel'", TextView.class);
    // findRequiredView throws if the id is missing, and the quoted text names the method that
    // needed it. Only the click is bound here, no field.
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_header, "method 'onViewClicked'");
    viewHeader = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it, so a quick double tap starts one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every clickable id calls the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_nickname, "method 'onViewClicked'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_birth, "method 'onViewClicked'");
    viewBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_mail, "method 'onViewClicked'");
    viewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_set_login_out, "method 'onViewClicked'");
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_gender, "method 'onViewClicked'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_change_secret, "method 'onViewClicked'");
    viewChangeSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSelfDataActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMineSettingHeader = null;
    target.tvMineSettingNickname = null;
    target.tvMineSettingGender = null;
    target.tvMineSettingBirth = null;
    target.tvMineSettingMail = null;
    target.tvMineSettingTel = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewBirth.setOnClickListener(null);
    viewBirth = null;
    viewMail.setOnClickListener(null);
    viewMail = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewChangeSecret.setOnClickListener(null);
    viewChangeSecret = null;
  }
}
