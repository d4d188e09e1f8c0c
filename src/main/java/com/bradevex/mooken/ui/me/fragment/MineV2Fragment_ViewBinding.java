/*
 * Binds MineV2Fragment's header, profile, tips, game-panel and menu views by id and routes clicks
 * on six of them to the fragment's single onViewClicked(View) method. Each clickable view is kept
 * in a field of this binding so that unbind can remove its listener after the fragment's fields
 * have been set to null. Views without a click handler are looked up and cast in a single call,
 * while the clickable ones are found first and then cast, so the same View object can be kept for
 * later.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.MagicBlockView;

public class MineV2Fragment_ViewBinding implements Unbinder {
  private MineV2Fragment target;

  /**
   * This field and the five below exist only so unbind can clear the click listeners it installed.
   */
  private View imgMineHeaderView;

  private View tvMineMkView;

  private View tvMineDebrisView;

  private View tvMineHelpView;

  private View thumbnailView;

  private View gamePanView;

  @UiThread
  public MineV2Fragment_ViewBinding(final MineV2Fragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same instance can be cast into the fragment field, stored
    // here and given a listener.
    view = Utils.findRequiredView(source, R.id.img_mine_header, "field 'imgMineHeader' and method 'onViewClicked'");
    target.imgMineHeader = Utils.castView(view, R.id.img_mine_header, "field 'imgMineHeader'", ImageView.class);
    imgMineHeaderView = view;
    // A debouncing listener drops repeated clicks that come in quick succession; all six handlers
    // call the same onViewClicked, which has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step and get no binding field.
    target.tvMineNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
    target.tvMineLevel = Utils.findRequiredViewAsType(source, R.id.tv_mine_level, "field 'tvMineLevel'", TextView.class);
    target.pbMine = Utils.findRequiredViewAsType(source, R.id.pb_mine, "field 'pbMine'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_mk, "field 'tvMineMk' and method 'onViewClicked'");
    target.tvMineMk = Utils.castView(view, R.id.tv_mine_mk, "field 'tvMineMk'", TextView.class);
    tvMineMkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_debris, "field 'tvMineDebris' and method 'onViewClicked'");
    target.tvMineDebris = Utils.castView(view, R.id.tv_mine_debris, "field 'tvMineDebris'", TextView.class);
    tvMineDebrisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_help, "field 'tvMineHelp' and method 'onViewClicked'");
    target.tvMineHelp = Utils.castView(view, R.id.tv_mine_help, "field 'tvMineHelp'", TextView.class);
    tvMineHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.reMineHead = Utils.findRequiredViewAsType(source, R.id.re_mine_head, "field 'reMineHead'", RelativeLayout.class);
    // The fl_mk_container view is bound as the custom MagicBlockView type, and a view of any other
    // type makes binding fail.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_mk_container, "field 'flContainer'", MagicBlockView.class);
    target.tvMineTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_tips, "field 'tvMineTips'", TextView.class);
    target.iv_skyfull_star = Utils.findRequiredViewAsType(source, R.id.iv_skyfull_star, "field 'iv_skyfull_star'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_red_pack_thumbnail, "field 'thumbnail' and method 'onViewClicked'");
    target.thumbnail = Utils.castView(view, R.id.img_red_pack_thumbnail, "field 'thumbnail'", ImageView.class);
    thumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_qiuqiu = Utils.findRequiredViewAsType(source, R.id.iv_qiuqiu, "field 'iv_qiuqiu'", ImageView.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_game_pan, "field 'imgRotate'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_mine_menu, "field 'mRecyclerView'", RecyclerView.class);
    // The game-panel container has a click handler but no fragment field, so only this binding
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.fl_game_pan, "method 'onViewClicked'");
    gamePanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineV2Fragment target = this.target;
    // A second unbind throws, because the first has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; the listeners on the stored views are removed afterwards.
    target.imgMineHeader = null;
    target.tvMineNickname = null;
    target.tvMineLevel = null;
    target.pbMine = null;
    target.tvMineMk = null;
    target.tvMineDebris = null;
    target.tvMineHelp = null;
    target.reMineHead = null;
    target.flContainer = null;
    target.tvMineTips = null;
    target.iv_skyfull_star = null;
    target.thumbnail = null;
    target.iv_qiuqiu = null;
    target.imgRotate = null;
    target.mRecyclerView = null;

    // Removing each listener drops its reference to the fragment before the binding lets go of the
    // view.
    imgMineHeaderView.setOnClickListener(null);
    imgMineHeaderView = null;
    tvMineMkView.setOnClickListener(null);
    tvMineMkView = null;
    tvMineDebrisView.setOnClickListener(null);
    tvMineDebrisView = null;
    tvMineHelpView.setOnClickListener(null);
    tvMineHelpView = null;
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
    gamePanView.setOnClickListener(null);
    gamePanView = null;
  }
}
