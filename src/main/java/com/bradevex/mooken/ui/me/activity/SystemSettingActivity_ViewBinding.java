/*
 * Connects the views of a SystemSettingActivity's layout to its fields by id, and clears those
 * fields again on unbind. The constructor looks up each view once; unbind then nulls every field
 * the constructor set, and it can run only once per binding.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null marks this binding as cleared.
   */
  private SystemSettingActivity target;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Searches the activity window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.iv_app_icon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'iv_app_icon'", ImageView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_download_status = Utils.findRequiredViewAsType(source, R.id.tv_download_status, "field 'tv_download_status'", TextView.class);
    target.tv_processing_total = Utils.findRequiredViewAsType(source, R.id.tv_processing_total, "field 'tv_processing_total'", TextView.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.tv_new_version = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tv_new_version'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);

    target.rl_new_version = Utils.findRequiredViewAsType(source, R.id.rl_new_version, "field 'rl_new_version'", RelativeLayout.class);
    target.rl_function_show = Utils.findRequiredViewAsType(source, R.id.rl_function_show, "field 'rl_function_show'", RelativeLayout.class);
    target.rl_contact_us = Utils.findRequiredViewAsType(source, R.id.rl_contact_us, "field 'rl_contact_us'", RelativeLayout.class);
    target.rl_erase_cache = Utils.findRequiredViewAsType(source, R.id.rl_erase_cache, "field 'rl_erase_cache'", RelativeLayout.class);
    target.rl_download_info = Utils.findRequiredViewAsType(source, R.id.rl_download_info, "field 'rl_download_info'", RelativeLayout.class);

    // The field name differs from the id here: pb_apk is filled from pb_apk_download_process.
    target.pb_apk = Utils.findRequiredViewAsType(source, R.id.pb_apk_download_process, "field 'pb_apk'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its activity reference before nulling the fields, so it no longer holds
    // the activity.
    this.target = null;

    target.iv_app_icon = null;
    target.tv_percent = null;
    target.tv_download_status = null;
    target.tv_processing_total = null;
    target.tv_cache_size=null;
    target.tv_new_version = null;
    target.tv_version_name = null;

    target.rl_new_version = null;
    target.rl_function_show = null;
    target.rl_contact_us = null;
    target.rl_erase_cache = null;
    target.rl_download_info = null;

    target.pb_apk = null;
  }
}
