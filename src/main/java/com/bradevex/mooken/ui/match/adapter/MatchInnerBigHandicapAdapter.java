/*
 * Binds each handicap guess row of a match detail list and runs the stake flow for tapping one of
 * the row's two options. convert hands each row to bindGuessItem, which fills the header texts
 * and, when canJoinGuess allows, the option odds, support shares and click listeners. A tap passes
 * the suspended and guest checks, then showJoinPopup builds a bottom popup for that option and
 * dims the host window. In the popup, the stake is checked against the user's balance and the 1000
 * minimum, confirmed in a dialog, and sent through guessService; success posts two EventBus
 * refresh events. popupWindow, popupJoinNameView, betAmount, betAmountText and loadingDialog are
 * shared across rows, and mContext is cast to Activity throughout.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.di.DaggerAppComponent;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GuessGameHandicapListBean;
import com.bradevex.mooken.network.response.entities.MatchGuessItem;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MatchInnerBigHandicapAdapter extends BaseQuickAdapter {

    /**
     * Filled by the Dagger injection in the constructor and used only for the take-in request from
     * the popup's confirm dialog.
     */
    @Inject
    MookenApi guessService;

    /**
     * One popup shared by all rows; each option click sets it to null first, so showJoinPopup
     * rebuilds it with that option's limits, id and listeners.
     */
    private PopupWindow popupWindow;
    /**
     * Created on the first showLoadingDialog call and reused for later requests.
     */
    private Dialog loadingDialog;

    /**
     * Read by canJoinGuess on every bind; setGameMatch swaps it but does not rebind rows already
     * on screen.
     */
    private GameMatchBean gameMatch;

    /**
     * Kept as a field so showJoinPopup can write the chosen option's name after building a popup
     * or reusing a cached one.
     */
    public TextView popupJoinNameView = null;

    /**
     * Stake in plain digits, rewritten by the text watchers, the Done action and the join button;
     * it starts at the same 1000 the join button enforces as a minimum.
     */
    private int betAmount = 1000;
    /**
     * Formatted text of betAmount that the listeners write back into the amount field.
     */
    private String betAmountText = "1,000";

    public MatchInnerBigHandicapAdapter(int layoutId, @Nullable List<GuessGameHandicapListBean> data,GameMatchBean gameMatchBean) {
        super(layoutId, data);

        this.gameMatch = gameMatchBean;

        // Builds a component on top of the app's core component and injects guessService; this
        // must finish before any join request is sent.
        DaggerAppComponent.builder().coreComponent(App.getAppContext().getAppComponent()).build().inject(this);

    }

    public void setGameMatch(GameMatchBean gameMatch) {
        this.gameMatch = gameMatch;
    }

    /**
     * Header texts fall back to dashes when the title or stop time is null. The two option views
     * are filled only when canJoinGuess returns true; otherwise they keep whatever the layout or a
     * recycled holder already shows.
     */
    protected void bindGuessItem(BaseViewHolder helper, GuessGameHandicapListBean item) {
        helper
                .setText(R.id.tv_game_detail_guess_title, item.getTitle() == null ? " - - " : item.getTitle())
                .setText(R.id.tv_game_detail_guess_join, "当前竞猜人数：" + item.getTakeInNum())
                .setText(R.id.tv_game_detail_guess_end_time, item.getStopTime() == null ? "- -" : DateUtils.formatDateTime(item.getStopTime()) + " 截止");

        // The rules link always opens the fixed guess rules URL in the in-app web view in
        // "pure_link" mode.
        helper.getView(R.id.tv_game_detail_guess_rules).setOnClickListener(v -> {
            ShareEntity entity = new ShareEntity();
            entity.title = "竞猜规则";
            entity.url = AppConstants.GUESS_URL;
            WebViewX5Activity.startWithMode(mContext, entity, "pure_link");

        });

        final TextView tv_game_detail_guess_victory_1 = (TextView) helper.getView(R.id.tv_game_detail_guess_victory_1);
        final TextView tv_game_detail_guess_victory_2 = (TextView) helper.getView(R.id.tv_game_detail_guess_victory_2);

        if (canJoinGuess(gameMatch, item)) {
            String leftOdds = "0.00";
            String rightOdds = "0.00";
            // Both odds stay "0.00" only when both sides are exactly zero; if either side is
            // non-zero, both are formatted to two places, so a zero side also goes through the
            // formatter.
            if (item.getGuessGameItemList().get(0).getOdds() != 0.00 || item.getGuessGameItemList().get(1).getOdds() != 0.00) {
                leftOdds = NumberFormatUtils.formatUpFixed(item.getGuessGameItemList().get(0).getOdds(), 2);
                rightOdds = NumberFormatUtils.formatUpFixed(item.getGuessGameItemList().get(1).getOdds(), 2);
            }

            // The option name is followed by a newline, and the colour span runs from that
            // string's length to the end, so only the odds line is tinted. Example: a name of "A"
            // gives a prefix of length 2, and the red span covers "1.85" at indices 2 to 6.
            String substring1 = item.getGuessGameItemList().get(0).getName() + "\n";
            SpannableString ss1 = new SpannableString(substring1 + leftOdds);
            ss1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.pb_red)), substring1.length(), ss1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_game_detail_guess_victory_1.setText(ss1);

            String substring2 = item.getGuessGameItemList().get(1).getName() + "\n";
            SpannableString ss2 = new SpannableString(substring2 + rightOdds);
            ss2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.pb_green)), substring2.length(), ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_game_detail_guess_victory_2.setText(ss2);

            // Proportions arrive as fractions, so they are multiplied by 100 before formatting.
            // For example, 0.625 becomes 62.5 and goes to formatIntegerUp. When both are zero, a
            // literal 0% is shown on each side.
            if (item.getGuessGameItemList().get(0).getProportion() == 0.0 && item.getGuessGameItemList().get(1).getProportion() == 0.0) {
                helper.setText(R.id.tv_game_detail_guess_support_1, "0%  竞猜")
                        .setText(R.id.tv_game_detail_guess_support_2, "0%  竞猜");
            } else {
                helper.setText(R.id.tv_game_detail_guess_support_1, NumberFormatUtils.formatIntegerUp(item.getGuessGameItemList().get(0).getProportion() * 100) + "%  竞猜")
                        .setText(R.id.tv_game_detail_guess_support_2, NumberFormatUtils.formatIntegerUp(item.getGuessGameItemList().get(1).getProportion() * 100) + "%  竞猜");
            }

            // Order of the checks: a suspended guess only shows a toast; otherwise the cached
            // popup is cleared, a guest gets the login dialog and nothing more, and only a
            // logged-in user reaches showJoinPopup for option 0.
            helper.getView(R.id.tv_game_detail_guess_victory_1).setOnClickListener(v -> {
                if (isSuspended(item)) {
                    CustomToastUtils.showToast(mContext, "竞猜已暂停");
                    return;
                }

                if (item.getGuessGameItemList().get(0) != null) {
                    //当点击按钮时候，把popuwindow设置为空，这样在show的时候会重新创建。随后填写用户数据
                    popupWindow = null;
                    if (checkGuestLogin()) {
                        return;
                    }
                    showJoinPopup(item.getGuessGameItemList().get(0));
                }
            });
            // Same flow as the left option, for option index 1.
            helper.getView(R.id.tv_game_detail_guess_victory_2).setOnClickListener(v -> {
                if (isSuspended(item)) {
                    CustomToastUtils.showToast(mContext, "竞猜已暂停");
                    return;
                }

                if (item.getGuessGameItemList().get(1) != null) {
                    //当点击按钮时候，把popuwindow设置为空，这样在show的时候会重新创建。随后填写用户数据
                    popupWindow = null;
                    if (checkGuestLogin()) {
                        return;
                    }
                    showJoinPopup(item.getGuessGameItemList().get(1));
                }
            });
        }
    }

    /**
     * The adapter is untyped, so every item in the data list must be a GuessGameHandicapListBean
     * or this cast throws.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGuessItem(helper, (GuessGameHandicapListBean) item);
    }

    /**
     * User info is read from shared preferences on each call, but the join listener keeps the
     * value read when the popup was built, so the balance check uses that snapshot.
     */
    private void showJoinPopup(MatchGuessItem item) {
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(mContext, "user_info");
        if (popupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_guess_join_match, null);
            // The popup is full width (-1) and wraps its content in height (-2). Focusable lets
            // the amount field take the keyboard, and a touch outside the popup closes it.
            popupWindow = new PopupWindow(view, -1, -2);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.pop_anim);

            //设置弹窗消失的监听
            popupWindow.setOnDismissListener(() -> {
                restoreBackground();
            });

            ImageView cancelButton = (ImageView) view.findViewById(R.id.img_popup_cancel);
            TextView tv_popup_property = (TextView) view.findViewById(R.id.tv_popup_property);
            popupJoinNameView = (TextView) view.findViewById(R.id.tv_popup_join_name);
            ImageView sub = (ImageView) view.findViewById(R.id.img_popup_sub);
            EditText amount = (EditText) view.findViewById(R.id.et_popup_value);
            ImageView add = (ImageView) view.findViewById(R.id.img_popup_add);
            TextView joinButton = (TextView) view.findViewById(R.id.tv_popup_join);
            TextView tv_guess_popup_min_join = (TextView) view.findViewById(R.id.tv_guess_popup_min_join);
            TextView tv_guess_popup_max_join = (TextView) view.findViewById(R.id.tv_guess_popup_max_join);

            // The balance label stays at its layout text when no user info is stored.
            if (userInfo != null) {
                tv_popup_property.setText("我的碎片：" + userInfo.getDebrisValue());
            }
            // These labels show the option's own limits; the listeners below enforce fixed numbers
            // (100 to 100000 per step, at least 1000 on join).
            tv_guess_popup_min_join.setText("每次最低投" + NumberFormatUtils.formatGrouped(item.getMinCastValue()));
            tv_guess_popup_max_join.setText("每次最高投" + NumberFormatUtils.formatGrouped(item.getMaxCastValue()));


            // On the keyboard's Done action, this hides the keyboard, parses the text without
            // commas, rewrites it through formatIntegerDown and puts the cursor at the end. Any
            // other action returns false, so the default handling still runs.
            amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean isOk = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager manager = ((InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE));
                        if (manager.isActive()) {
                            manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                            betAmount = Integer.valueOf(amount.getEditableText().toString().replace(",", ""));
                            betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                            amount.setText(betAmountText);
                            amount.setSelection(amount.getEditableText().length());
                        }
                        // 隐藏键盘
                        manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        isOk = true;
                    }
                    return isOk;
                }
            });
            // Puts the cursor after the prefilled text.
            amount.setSelection(amount.getEditableText().length());
            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    // An emptied field is reset to the formatted 0 before parsing, so parsing
                    // never sees an empty string here.
                    if (TextUtils.isEmpty(amount.getEditableText().toString().replace(",", "")) ||
                            TextUtils.isEmpty(amount.getText()) || arg0 == null) {
                        betAmount = 0;
                        betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                        amount.setText(betAmountText);
                        amount.setSelection(amount.getEditableText().length());
                    }

                    betAmount = Integer.valueOf(amount.getEditableText().toString().replace(",", ""));

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // This applies the same empty-to-0 reset, then caps the value. If the number
                    // is over 100000 or the text is longer than 8 characters, a toast is shown and
                    // the field is set to 100000. Example: typing 150000 gives 100000; the setText
                    // call runs this watcher again, but 100000 is not over the cap, so it stops
                    // there.
                    if (TextUtils.isEmpty(amount.getEditableText().toString().replace(",", "")) ||
                            TextUtils.isEmpty(amount.getText()) || arg0 == null) {
                        betAmount = 0;
                        betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                        amount.setText(betAmountText);
                        amount.setSelection(amount.getEditableText().length());
                    }
                    betAmount = Integer.valueOf(amount.getEditableText().toString().replace(",", ""));
                    if (betAmount > 100000 || amount.getEditableText().length() > 8) {
                        CustomToastUtils.showToast(mContext, "超出投注范围，数值归位");
                        betAmount = 100000;
                        betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                        amount.setText(betAmountText);
                        amount.setSelection(amount.getEditableText().length());
                    }
                }
            });

            // Restores the background, then dismisses the popup; the dismiss listener restores it
            // again.
            cancelButton.setOnClickListener(v -> {
                restoreBackground(); //恢复背景
                popupWindow.dismiss();
            });

            // This adds 100, capped at 100000, and writes plain digits, which the watchers then
            // handle. An empty field counts as 0, so the first tap gives 100. Example: 99950
            // becomes 100000.
            add.setOnClickListener(v -> {
                String i = amount.getText().toString().trim().replace(",", "");
                int integer = Integer.valueOf(TextUtils.isEmpty(i) ? "0" : i);
                int result = integer + 100 > 100000 ? 100000 : integer + 100;
                amount.setText(String.valueOf(result));
                amount.setSelection(amount.getEditableText().length());
            });
            // This subtracts 100 with a floor of 100, so it can go below the 1000 join minimum.
            // Example: 150 becomes 100.
            sub.setOnClickListener(v -> {

                String i = amount.getText().toString().trim().replace(",", "");
                int integer = Integer.valueOf(TextUtils.isEmpty(i) ? "0" : i);
                int result = integer - 100 < 100 ? 100 : integer - 100;
                amount.setText(String.valueOf(result));
                amount.setSelection(amount.getEditableText().length());
            });
            // The join button parses the field again. If no user info is stored or the stake
            // exceeds the balance, the shortage dialog opens. A stake under 1000 is reset to 1000
            // with a toast and the popup stays open. Otherwise the popup closes and the confirm
            // dialog asks to confirm.
            joinButton.setOnClickListener(v -> {
                betAmount = Integer.valueOf(amount.getEditableText().toString().replace(",", ""));
                if (userInfo != null && betAmount <= userInfo.getDebrisValue()) {
                    if (betAmount < 1000) {
                        betAmount = 1000;
                        betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                        amount.setText(betAmountText);
                        amount.setSelection(amount.getEditableText().length());
                        CustomToastUtils.showToast(mContext, "最少投注1000");
                    } else {
                        String amountFormat = NumberFormatUtils.formatIntegerDown((double) betAmount);
                        restoreBackground(); //恢复背景
                        popupWindow.dismiss();
                        SpannableString hintContent = new SpannableString("确认投入" + amountFormat + "碎片？");
                        // The fixed prefix before the amount is four characters long, so the span
                        // from 4 to 4 + amountFormat.length() colours exactly the amount.
                        hintContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorTheme)), 4, 4 + amountFormat.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        DialogUtils.showConfirmDialog(mContext, hintContent, view1 -> {
                            // The loading dialog is shown before the request. Each overridden
                            // callback below dismisses it, so it closes on success, on an empty
                            // success and on every failure path.
                            showLoadingDialog();
                            // betAmount is read when the confirm button is pressed, and item is
                            // the option this popup was built for.
                            guessService.takeInGuessQuery(item.getId(), betAmount)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribeWith(new ResponseObserver<ResponseData<BigHandicapBean>>(mContext) {
                                        @Override
                                        public void onSuccess(ResponseData<BigHandicapBean> data) {
                                            dismissLoadingDialog();
                                            CustomToastUtils.showToast(mContext, data.msg);
                                            // 竞猜成功后，发送刷新通知：竞猜tips和竞猜项目
                                            EventBus.getDefault().post("game_change_games_tips");
                                            EventBus.getDefault().post(AppConstants.REFRESH_MATCH_DETAIL_EVENT);

                                            Log.d("InnerBigHandicapAdapt", "Post event which is refresh BigHandicap from MatchInnerBigHandicapAdapter.");

                                        }

                                        @Override
                                        public void onSucceedWithoutData(ResponseData<BigHandicapBean> data, int errorCode, String msg) {
                                            // The base observer runs its own handling first; then
                                            // the dialog is closed and the server message is
                                            // shown.
                                            super.onSucceedWithoutData(data, errorCode, msg);
                                            dismissLoadingDialog();
                                            CustomToastUtils.showToast(mContext, msg);
                                        }

                                        @Override
                                        public void onFailure(int errorCode, String msg) {
                                            super.onFailure(errorCode, msg);
                                            dismissLoadingDialog();
                                            CustomToastUtils.showToast(mContext, msg);
                                        }

                                        @Override
                                        public void onErrorDetail(Throwable e, int errorCode, String msg) {
                                            super.onErrorDetail(e, errorCode, msg);
                                            dismissLoadingDialog();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            dismissLoadingDialog();
                                        }
                                    });
                        });
                    }
                } else {
                    // Shown both for too small a balance and for missing user info; the positive
                    // button opens the screen for getting more debris.
                    DialogUtils.showConfirmDialog(mContext, "您的碎片数量不足\n是否前往我要碎片页面", v1 -> {
                        mContext.startActivity(new Intent(mContext, DebrisObtainActivity.class));
                    }, "获取碎片");
                }
            });
        }
        // Runs on every show, so a cached popup still shows the name of the option just tapped.
        if (popupJoinNameView != null) {
            // 投注方昵称
            popupJoinNameView.setText("@" + item.getName());
        }

        // Anchored to the bottom centre of the activity's decor view, which requires mContext to
        // be an Activity.
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //设置背景灰度
        dimBackground();
    }

    private void onGuessItemSelected(MatchGuessItem item) {
    }

    /**
     * 设置背景灰度
     */
    public void dimBackground() {
        // Sets the whole window's alpha to 0.3 while the popup is open; restoreBackground sets it
        // back.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.3f;//设置背景灰色
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    /**
     * 恢复背景灰度
     */
    private void restoreBackground() {
        // Sets the window alpha back to fully opaque; it is called from the dismiss listener, the
        // cancel button and the join path.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 1.0f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    /**
     * 游客时弹出登录提示，返回是否为游客
     */
    public boolean checkGuestLogin() {
        // Callers stop their click handling when this returns true; the dialog's button opens the
        // login screen.
        if (App.getAppContext().isGuest(mContext, false)) {
            DialogUtils.showConfirmDialog(mContext, "提示", "您当前属于未登录状态，无法参与竞猜",
                    v -> {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }, "立即登录");
            return true;
        }
        return false;
    }

    /**
     * 显示LoadingDialog
     */
    protected void showLoadingDialog() {
        // Created once, with touches outside it unable to cancel it, so the user waits for the
        // request to finish.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(mContext, R.style.common_dialog);
            loadingDialog.setContentView(R.layout.common_dialog_theme);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏LoadingDialog
     */
    protected void dismissLoadingDialog() {
        // The guard makes late or repeated callbacks a no-op when the dialog was never created or
        // is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * This returns option 0's share of all take-ins as a percentage string, or 50 when nobody has
     * joined. Example: 3 and 1 give 0.75, so "75.0".
     */
    public String getLeftPercent(GuessGameHandicapListBean bean) {
        int left = bean.getGuessGameItemList().get(0).getTakeInNum();
        int right = bean.getGuessGameItemList().get(1).getTakeInNum();
        int total = left + right;
        double leftDoubel = 0.5;
        if (total != 0) {
            leftDoubel = (double) left / total;
            double rightDouble = (double) right / total;
        }
        return String.valueOf(leftDoubel * 100);
    }

    /**
     * Mirror of getLeftPercent for option 1. Example: 3 and 1 give "25.0"; with no take-ins it
     * gives "50.0".
     */
    public String getRightPercent(GuessGameHandicapListBean bean) {
        int left = bean.getGuessGameItemList().get(0).getTakeInNum();
        int right = bean.getGuessGameItemList().get(1).getTakeInNum();
        int total = left + right;
        double rightDouble = 0.5;
        if (total != 0) {
            double leftDoubel = (double) left / total;
            rightDouble = (double) right / total;
        }
        return String.valueOf(rightDouble * 100);
    }

    public boolean isSuspended(GuessGameHandicapListBean guess) {
        // Any status above 1 counts as suspended; 0 and 1 allow joining.
        return guess.getStatus() > 1;
    }

    public boolean canJoinGuess(GameMatchBean gameMatchBean, GuessGameHandicapListBean guessGameHandicapListBean) {
        // A row is joinable only when the match has at least two players and a handicap list, the
        // row exists and it has at least two options; the match and the row's option list are
        // dereferenced without null checks.
        return gameMatchBean.getPlayerList() != null && gameMatchBean.getPlayerList().size() > 1 && gameMatchBean.getGuessGameHandicapList() != null && guessGameHandicapListBean != null && guessGameHandicapListBean.getGuessGameItemList().size() > 1;
    }
}
