/*
 * Binds the profile screen's views into the activity's fields by id, and sets every one of them
 * back to null on unbind. Each lookup uses findRequiredViewAsType, which throws when the id is not
 * in the tree or the view is not of the requested class, so the layout and the field types must
 * agree. The binder keeps a single piece of state, the target, and unbind may run only once.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomImageView;

public class MineSettingsActivity_ViewBinding implements Unbinder {
  private MineSettingsActivity target;

  @UiThread
  public MineSettingsActivity_ViewBinding(MineSettingsActivity target) {
    // With no source given, the search root is the decor view, which covers the whole window, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingsActivity_ViewBinding(MineSettingsActivity target, View source) {
    // The target is kept so that unbind can clear the same fields. It is the binder's only state.
    this.target = target;

    // All lookups happen in this constructor, so every field listed is non-null once construction
    // returns without an exception.
    target.iv_user_info_img = Utils.findRequiredViewAsType(source, R.id.iv_user_info_img, "field 'iv_user_info_img'", CustomImageView.class);
    target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
    // The field tv_user_exp is bound to the id tv_needExp. The error string names the field, so a
    // failure message reads "field 'tv_user_exp'" rather than naming the id.
    target.tv_user_exp = Utils.findRequiredViewAsType(source, R.id.tv_needExp, "field 'tv_user_exp'", TextView.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    target.iv_goto_task = Utils.findRequiredViewAsType(source, R.id.iv_goto_task, "field 'iv_goto_task'", ImageView.class);
    target.iv_mine_setting_help = Utils.findRequiredViewAsType(source, R.id.iv_mine_setting_help, "field 'iv_mine_setting_help'", ImageView.class);
    target.tv__mb_amount = Utils.findRequiredViewAsType(source, R.id.tv__mb_amount, "field 'tv__mb_amount'", TextView.class);
    target.tv_sp_amount = Utils.findRequiredViewAsType(source, R.id.tv_sp_amount, "field 'tv_sp_amount'", TextView.class);
    target.tv_app_environment = Utils.findRequiredViewAsType(source, R.id.tv_app_environment, "field 'tv_app_environment'", TextView.class);
    target.tv_user_center = Utils.findRequiredViewAsType(source, R.id.tv_user_center, "field 'tv_user_center'", TextView.class);
    target.toolbar_header = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'toolbar_header'", LinearLayout.class);
    target.ll_mine_setting_help = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_help, "field 'll_mine_setting_help'", LinearLayout.class);
    target.rl_edit_self_info = Utils.findRequiredViewAsType(source, R.id.rl_edit_self_info, "field 'rl_edit_self_info'", RelativeLayout.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.ll_mine_bill = Utils.findRequiredViewAsType(source, R.id.ll_mine_bill, "field 'll_mine_bill'", LinearLayout.class);
    target.ll_mine_guess = Utils.findRequiredViewAsType(source, R.id.ll_mine_guess, "field 'll_mine_guess'", LinearLayout.class);
    target.ll_mine_order = Utils.findRequiredViewAsType(source, R.id.ll_mine_order, "field 'll_mine_order'", LinearLayout.class);
    target.ll_mine_address = Utils.findRequiredViewAsType(source, R.id.ll_mine_address, "field 'll_mine_address'", LinearLayout.class);
    target.ll_mine_gifts = Utils.findRequiredViewAsType(source, R.id.ll_mine_gifts, "field 'll_mine_gifts'", LinearLayout.class);
    target.ll_mine_collect = Utils.findRequiredViewAsType(source, R.id.ll_mine_collect, "field 'll_mine_collect'", LinearLayout.class);
    target.ll_mine_achievement = Utils.findRequiredViewAsType(source, R.id.ll_mine_achievement, "field 'll_mine_achievement'", LinearLayout.class);
    target.ll_mine_goods_test = Utils.findRequiredViewAsType(source, R.id.ll_mine_goods_test, "field 'll_mine_goods_test'", LinearLayout.class);
    target.tv_point_bonus_scene = Utils.findRequiredViewAsType(source, R.id.tv_point_bonus_scene, "field 'tv_point_bonus_scene'", TextView.class);
    target.ll_change_environment = Utils.findRequiredViewAsType(source, R.id.ll_change_environment, "field 'll_change_environment'", LinearLayout.class);
    target.ll_mine_mail_box = Utils.findRequiredViewAsType(source, R.id.ll_mine_mail_box, "field 'll_mine_mail_box'", LinearLayout.class);
    target.ll_mine_client_service_center = Utils.findRequiredViewAsType(source, R.id.ll_mine_client_service_center, "field 'll_mine_client_service_center'", LinearLayout.class);
    target.ll_mine_sys_setting = Utils.findRequiredViewAsType(source, R.id.ll_mine_sys_setting, "field 'll_mine_sys_setting'", LinearLayout.class);
    // The 28 views bound here match the activity's 28 @BindView fields one for one. A field added
    // there needs a line here and a matching line in unbind.
    target.pb_user_exper = Utils.findRequiredViewAsType(source, R.id.pb_user_exper, "field 'pb_user_exper'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the check above rather than
    // clearing the fields again.
    this.target = null;

    // Nulling each field drops the activity's references to the views. From this point on, the
    // activity sees null in every one of these fields.
    target.iv_user_info_img = null;
    target.tv_user_nickname = null;
    target.tv_user_exp = null;
    target.tv_user_level = null;
    target.iv_goto_task = null;
    target.iv_mine_setting_help = null;
    target.tv__mb_amount = null;
    target.tv_sp_amount = null;
    target.tv_app_environment = null;
    target.tv_user_center = null;
    target.toolbar_header = null;
    target.ll_mine_setting_help = null;
    target.rl_edit_self_info = null;
    target.tv_recharge = null;
    target.ll_mine_bill = null;
    target.ll_mine_guess = null;
    target.ll_mine_order = null;
    target.ll_mine_address = null;
    target.ll_mine_gifts = null;
    target.ll_mine_collect = null;
    target.ll_mine_achievement = null;
    target.ll_mine_goods_test = null;
    target.tv_point_bonus_scene = null;
    target.ll_change_environment = null;
    target.ll_mine_mail_box = null;
    target.ll_mine_client_service_center = null;
    target.ll_mine_sys_setting = null;
    target.pb_user_exper = null;
  }
}
