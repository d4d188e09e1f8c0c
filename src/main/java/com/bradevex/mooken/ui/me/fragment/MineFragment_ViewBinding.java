/*
 * Connects a MineFragment to the views of its inflated layout and sends clicks on ten of those
 * views to the fragment's single onViewClicked handler. The constructor looks up each view by id,
 * stores it in the fragment's field, and attaches a debounced click listener where a click is
 * bound. For each clickable view it also keeps a private reference, so unbind can remove that
 * listener later. Four of these views (task, event, rank and game pan) have no fragment field and
 * are reachable only through these references. The binding is built once after the layout is
 * inflated and unbound once; a second unbind throws.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.MagicBlockView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * This field and the nine view fields below exist only so unbind can detach the click listeners
   * set in the constructor.
   */
  private View viewImgMineHeader;

  private View viewTvMineMk;

  private View viewTvMineDebris;

  private View viewTvMineHelp;

  private View viewThumbnail;

  private View viewLlMineShop;

  private View viewLlMineTask;

  private View viewLlMineEvent;

  private View viewLlMineRank;

  private View viewFlGamePan;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error that findRequiredView and castView raise when
    // the id is missing from the layout or the view has an unexpected type.
    view = Utils.findRequiredView(source, R.id.img_mine_header, "field 'imgMineHeader' and method 'onViewClicked'");
    target.imgMineHeader = Utils.castView(view, R.id.img_mine_header, "field 'imgMineHeader'", ImageView.class);
    viewImgMineHeader = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before its posted reset
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same handler with itself as the argument, so onViewClicked
        // must tell the views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvMineNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
    target.tvMineLevel = Utils.findRequiredViewAsType(source, R.id.tv_mine_level, "field 'tvMineLevel'", TextView.class);
    target.pbMine = Utils.findRequiredViewAsType(source, R.id.pb_mine, "field 'pbMine'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_mk, "field 'tvMineMk' and method 'onViewClicked'");
    target.tvMineMk = Utils.castView(view, R.id.tv_mine_mk, "field 'tvMineMk'", TextView.class);
    viewTvMineMk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_debris, "field 'tvMineDebris' and method 'onViewClicked'");
    target.tvMineDebris = Utils.castView(view, R.id.tv_mine_debris, "field 'tvMineDebris'", TextView.class);
    viewTvMineDebris = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_help, "field 'tvMineHelp' and method 'onViewClicked'");
    target.tvMineHelp = Utils.castView(view, R.id.tv_mine_help, "field 'tvMineHelp'", TextView.class);
    viewTvMineHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reMineHead = Utils.findRequiredViewAsType(source, R.id.re_mine_head, "field 'reMineHead'", RelativeLayout.class);
    // The id fl_mk_container must resolve to a MagicBlockView; any other view type at that id
    // makes binding fail here.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_mk_container, "field 'flContainer'", MagicBlockView.class);
    target.taskUnread = Utils.findRequiredViewAsType(source, R.id.img_mine_task_unread, "field 'taskUnread'", ImageView.class);
    target.eventUnread = Utils.findRequiredViewAsType(source, R.id.img_mine_event_unread, "field 'eventUnread'", ImageView.class);
    target.tvMineTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_tips, "field 'tvMineTips'", TextView.class);
    target.iv_skyfull_star = Utils.findRequiredViewAsType(source, R.id.iv_skyfull_star, "field 'iv_skyfull_star'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_red_pack_thumbnail, "field 'thumbnail' and method 'onViewClicked'");
    target.thumbnail = Utils.castView(view, R.id.img_red_pack_thumbnail, "field 'thumbnail'", ImageView.class);
    viewThumbnail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_qiuqiu = Utils.findRequiredViewAsType(source, R.id.iv_qiuqiu, "field 'iv_qiuqiu'", ImageView.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_game_pan, "field 'imgRotate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_shop, "field 'llMokShop' and method 'onViewClicked'");
    target.llMokShop = Utils.castView(view, R.id.ll_mine_shop, "field 'llMokShop'", LinearLayout.class);
    viewLlMineShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is bound for ll_mine_task, so the fragment gets no field and this class keeps
    // the only reference needed for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_mine_task, "method 'onViewClicked'");
    viewLlMineTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_event, "method 'onViewClicked'");
    viewLlMineEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_rank, "method 'onViewClicked'");
    viewLlMineRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_game_pan, "method 'onViewClicked'");
    viewFlGamePan = view;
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
    // The target is copied to a local and the field cleared before any other step, so a second
    // call hits the null check and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views after unbinding; fragment
    // code that reads these fields afterwards gets null.
    target.imgMineHeader = null;
    target.tvMineNickname = null;
    target.tvMineLevel = null;
    target.pbMine = null;
    target.tvMineMk = null;
    target.tvMineDebris = null;
    target.tvMineHelp = null;
    target.reMineHead = null;
    target.flContainer = null;
    target.taskUnread = null;
    target.eventUnread = null;
    target.tvMineTips = null;
    target.iv_skyfull_star = null;
    target.thumbnail = null;
    target.iv_qiuqiu = null;
    target.imgRotate = null;
    target.llMokShop = null;

    // Each listener captures the fragment, so removing it drops the view's reference back to the
    // fragment; the constructor sets all ten views, so none of them is null here.
    viewImgMineHeader.setOnClickListener(null);
    viewImgMineHeader = null;
    viewTvMineMk.setOnClickListener(null);
    viewTvMineMk = null;
    viewTvMineDebris.setOnClickListener(null);
    viewTvMineDebris = null;
    viewTvMineHelp.setOnClickListener(null);
    viewTvMineHelp = null;
    viewThumbnail.setOnClickListener(null);
    viewThumbnail = null;
    viewLlMineShop.setOnClickListener(null);
    viewLlMineShop = null;
    viewLlMineTask.setOnClickListener(null);
    viewLlMineTask = null;
    viewLlMineEvent.setOnClickListener(null);
    viewLlMineEvent = null;
    viewLlMineRank.setOnClickListener(null);
    viewLlMineRank = null;
    viewFlGamePan.setOnClickListener(null);
    viewFlGamePan = null;
  }
}
