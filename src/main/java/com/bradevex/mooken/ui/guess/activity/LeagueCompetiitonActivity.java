/*
 * Shows a paged list of matches with betting options and lets a logged-in user stake part of their
 * debris value on one option through a popup. The refresh layout's callbacks set currentPage and
 * loadingMore and ask BetDetailPresenter for a page. The presenter answers through showDetail,
 * showEmpty or showError, which use loadingMore to replace or append rows and to close the
 * matching spinner. Tapping an odds view checks login, stores the option in selectedItem and opens
 * the popup. A confirmed stake sends joinParams to the presenter, and its reply in showRecords or
 * showRecordsFailed copies fresh odds and status onto selectedItem's record.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.network.response.entities.GuessDetailData;
import com.bradevex.mooken.network.response.entities.GuessHandicap;
import com.bradevex.mooken.network.response.entities.GuessInItemList;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.contract.BetDetailContract;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter;
import com.bradevex.mooken.ui.guess.adapter.GuessDetailMixSimpleMultiAdapter;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LeagueCompetiitonActivity extends IViewActivity<BetDetailPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, BetDetailContract.View {

    @BindView(R.id.recy_guess_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_guess_detail)
    SmartRefreshLayout refreshLayout;

    /**
     * True when the latest request was a load-more and false for a refresh. Every show callback
     * reads it to decide between appending and replacing rows and which spinner to finish, so a
     * response is interpreted by the kind of the most recent request.
     */
    private boolean loadingMore;
    /**
     * Page most recently requested or reported by the server. showDetail overwrites it with
     * data.current, and showError steps it back after a failed load-more so that the next
     * load-more asks for the same page again.
     */
    private int currentPage;
    private BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
            adapter;
    /**
     * One query map reused for every list request: rows is fixed at 20 once in initData, and page
     * is rewritten before each call.
     */
    private ArrayMap<String, String> params;
    /**
     * Option whose popup was opened last. updateHandicapOdds matches the server's reply against
     * its guessRecord, so it must be set before any join request is sent, which onItemChildClick
     * does.
     */
    private GuessInItemList selectedItem;
    /**
     * Built on the first popup and reused afterwards, while the child views of popupView are
     * rewired on every showJoinPopup.
     */
    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Stake in whole units. Each opening of the popup resets it to 1000, and the text watcher
     * keeps it in step with the edit text.
     */
    private int betAmount = 1000;//投注金额
    private String betAmountText = "1,000";//投注金额文字
    private TextWatcher betWatcher;//当前选项的金额监听


    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_guess_detail;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBar(this);
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        setTitleText("热门赛事精选");
        params = new ArrayMap<>();
        params.put("rows", "20");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuessDetailMixSimpleMultiAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Change animations are turned off so that updated rows redraw in place instead of
        // cross-fading.
        animator.setSupportsChangeAnimations(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent, and showError takes it back
                // down if the load fails.
                loadingMore = true;
                currentPage += 1;
                params.put("page", String.valueOf(currentPage));
                getPresenter().loadHandicapDetail(params);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and clears loadingMore, so the reply
                // replaces the whole list.
                loadingMore = false;
                currentPage = 1;
                params.put("page", String.valueOf(currentPage));
                getPresenter().loadHandicapDetail(params);
            }
        });
        // autoRefresh fires onRefresh, which loads page 1; nothing is requested before this call.
        refreshLayout.autoRefresh();
    }


    @Override
    public void showDetail(GuessDetailData data, List<MultiItemEntity> recordsList) {
        // The server's page number replaces the local counter. Once it reaches data.pages, for
        // example current 3 of 3 pages, load-more is closed with no more data.
        currentPage = data.current;
        finishRefresh(currentPage >= data.pages);
        // A full reload and an appended page both pass through toGuessRecordList, so they get the
        // same item type change.
        if (!loadingMore) {
            ArrayList<MultiItemEntity> datas = toGuessRecordList(recordsList);
            adapter.setNewData(datas);
        } else {
            adapter.addData(toGuessRecordList(recordsList));
        }
    }

    /**
     * Casts every entry to GuessRecords, so the presenter must pass only that type. Records with
     * patternType 2 get item type 4 and any other record keeps its existing type. The records are
     * changed in place and returned in a new list in the same order.
     */
    private ArrayList<MultiItemEntity> toGuessRecordList(List<MultiItemEntity> recordsList) {
        ArrayList<MultiItemEntity> datas = new ArrayList<>();
        for (MultiItemEntity data : recordsList) {
            GuessRecords records = (GuessRecords) data;
            if (records.patternType == 2) {
                records.setItemType(4);
            }
            datas.add(records);
        }
        return datas;
    }

    /**
     * Called after a successful join: it refreshes the option data behind the popup and posts the
     * string event refresh_userinfo on the default EventBus.
     */
    @Override
    public void showRecords(GuessRecords records) {
        updateHandicapOdds(records);
        EventBus.getDefault().post("refresh_userinfo");
    }

    /**
     * Copies the server's latest odds, proportion and status onto selectedItem's options, pairing
     * handicaps and items by index. Nothing is copied, and the adapter is not refreshed, unless
     * the reply has as many handicaps as the local record; a reply with 2 handicaps against 3
     * local ones changes nothing. Inside a handicap, items are copied only when the item counts
     * also match, while the other handicaps are still updated. The handicap-level and record-level
     * fields are written again through each local option's own handicap and guessRecord
     * references.
     */
    private void updateHandicapOdds(GuessRecords records) {
        if (records.handicapList != null && records.handicapList.size() == selectedItem.guessRecord.handicapList.size()) {
            for (int i = 0; i < records.handicapList.size(); i++) {
                GuessHandicap guessHandicap = records.handicapList.get(i);
                GuessHandicap localHandicap = selectedItem.guessRecord.handicapList.get(i);
                if (guessHandicap.itemList != null && guessHandicap.itemList.size() == localHandicap.itemList.size()) {
                    for (int j = 0; j < guessHandicap.itemList.size(); j++) {
                        GuessInItemList itemList = guessHandicap.itemList.get(j);
                        GuessInItemList localItem = localHandicap.itemList.get(j);
                        localItem.odds = itemList.odds;

                        localItem.proportion = itemList.proportion;

                        localItem.handicap.status = guessHandicap.status;
                        localItem.handicap.winItemId = guessHandicap.winItemId;
                        localItem.handicap.winAwardValue = guessHandicap.winAwardValue;
                        localItem.guessRecord.status = records.status;
                        localItem.guessRecord.winPlayerId = records.winPlayerId;
                        localItem.guessRecord.totalTakeInNum = records.totalTakeInNum;
                        localItem.guessRecord.totalCastValue = records.totalCastValue;
                        localItem.guessRecord.guessStatus = records.guessStatus;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A failed join still carries the record, so the shown odds are refreshed the same way, but no
     * user-info event is posted.
     */
    @Override
    public void showRecordsFailed(GuessRecords records) {
        updateHandicapOdds(records);
    }

    @Override
    public void showEmpty() {
        // An empty page ends paging as finished. The placeholder is set only on a reload, so
        // pages already shown stay when a later page comes back empty or failed.
        finishRefresh(true);
        if (!loadingMore) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    /**
     * On a failed reload, the error layout becomes the empty view. On a failed load-more, the
     * counter steps back, for example from 4 to 3, so the next load-more requests page 4 again.
     */
    @Override
    public void showError() {
        finishRefresh(false);
        if (!loadingMore) {
            adapter.setEmptyView(R.layout.layout_error);
        } else {
            currentPage--;
        }
    }

    /**
     * Closes whichever spinner the current request opened. For a load-more it finishes the footer
     * and marks no more data when finished is true. For a refresh it finishes the header and
     * ignores finished.
     */
    private void finishRefresh(boolean finished) {
        if (loadingMore) {
            if (finished) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishRefresh();
        }
    }


    private void showJoinPopup(GuessInItemList itemList) {
        // The window is built on first use only, at 90% of the screen width, for example 972 px on
        // a 1080 px wide display. Its dismiss listener undoes the dimming.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_guess_join, null);
            WindowManager wm = getWindowManager();
            Point outSize = new Point();
            wm.getDefaultDisplay().getSize(outSize);
            popupWindow = new PopupWindow(popupView, (int) (outSize.x * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Focusable so that the amount field can take keyboard input.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.pop_anim);
            popupWindow.setOnDismissListener(() -> {
                restoreWindow();
            });
        }

        // Views are looked up again on each opening and every listener is replaced, so the buttons
        // always act on the itemList passed in this time.
        ImageView cancel = (ImageView) popupView.findViewById(R.id.img_popup_cancel);
        TextView property = (TextView) popupView.findViewById(R.id.tv_popup_property);
        TextView joinName = (TextView) popupView.findViewById(R.id.tv_popup_join_name);
        TextView joinOdds = (TextView) popupView.findViewById(R.id.tv_popup_join_odds);
        EditText value = (EditText) popupView.findViewById(R.id.et_popup_value);
        TextView reword = (TextView) popupView.findViewById(R.id.tv_popup_join_reword);
        TextView join = (TextView) popupView.findViewById(R.id.tv_popup_join);

        TextView join1k = (TextView) popupView.findViewById(R.id.tv_popup_join_1k);
        TextView join5k = (TextView) popupView.findViewById(R.id.tv_popup_join_5k);
        TextView join1w = (TextView) popupView.findViewById(R.id.tv_popup_join_1w);
        TextView join5w = (TextView) popupView.findViewById(R.id.tv_popup_join_5w);
        TextView joinMax = (TextView) popupView.findViewById(R.id.tv_popup_join_max);
        // The balance comes from the user_info object saved in shared preferences. When it is
        // missing, the balance label keeps its old text and the join button treats any stake as
        // unaffordable.
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
        if (userInfo != null) {
            property.setText("我的碎片：" + NumberFormatUtils.formatGroupedDouble(userInfo.getDebrisValue()));
        }

        joinName.setText(itemList.name);
        joinOdds.setText("当前赔率：" + itemList.odds);


        cancel.setOnClickListener(v -> {
            restoreWindow();
            popupWindow.dismiss();
        });
        // Each preset button sets the amount, writes it in the same comma-grouped form the watcher
        // strips, and moves the cursor to the end. The setText call also runs the watcher, which
        // updates the reward line.
        join1k.setOnClickListener(v -> {
            betAmount = 1000;
            betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
            value.setText(betAmountText);
            value.setSelection((value.getEditableText().length()));
        });
        join5k.setOnClickListener(v -> {
            betAmount = 5000;
            betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
            value.setText(betAmountText);
            value.setSelection((value.getEditableText().length()));

        });
        join1w.setOnClickListener(v -> {
            betAmount = 10000;
            betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
            value.setText(betAmountText);
            value.setSelection((value.getEditableText().length()));

        });
        join5w.setOnClickListener(v -> {
            betAmount = 50000;
            betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
            value.setText(betAmountText);
            value.setSelection((value.getEditableText().length()));
        });
        joinMax.setOnClickListener(v -> {
            // Max sets 100000, which is also the cap the watcher enforces.
            betAmount = 100000;
            betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
            value.setText(betAmountText);
            value.setSelection((value.getEditableText().length()));
        });
        // On the Done action, if the input method is active, the typed text is parsed without
        // commas and written back formatted. The keyboard is hidden either way and the action is
        // reported as handled.
        value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        // 关闭键盘
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                        betAmount = Integer.valueOf(value.getEditableText().toString().replace(",", ""));
                        betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
                        value.setText(betAmountText);
                        value.setSelection((value.getEditableText().length()));
                    }
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 隐藏软键盘
                    handled = true;
                }
                return handled;

            }
        });
        // The setText calls inside this watcher re-enter it. The empty branch writes the formatted
        // 0, so the parse that follows has digits. The watcher of the item opened before is taken
        // off, so the reward uses this item's odds.
        value.removeTextChangedListener(betWatcher);
        value.addTextChangedListener(betWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入为空则投注数字归0
                String betNum = value.getEditableText().toString().replace(",", "");
                if (TextUtils.isEmpty(betNum) || TextUtils.isEmpty(value.getText())
                        || s == null) {
                    betAmount = 0;
                    betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
                    value.setText(betAmountText);
                    value.setSelection((value.getEditableText().length()));

                }
                // betAmount is read again from the current text with commas removed, so it follows
                // the field while the user is still typing.
                betAmount = NumberFormatUtils.parseCappedInt(value.getEditableText().toString().replace(",", ""));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String betNum = value.getEditableText().toString().replace(",", "");
                // 输入为空则投注数字归0
                if (TextUtils.isEmpty(betNum) || TextUtils.isEmpty(value.getText())
                        || s == null) {
                    betAmount = 0;
                    betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
                    value.setText(betAmountText);
                    value.setSelection((value.getEditableText().length()));

                }
                // 确定数字
                betAmount = NumberFormatUtils.parseCappedInt(value.getEditableText().toString().replace(",", ""));
                // 判断数值大小显示对应的文字
                if (betAmount > 100000 || value.getEditableText().length() > 8) {
                    CustomToastUtils.showToast(LeagueCompetiitonActivity.this, "超出投注范围，数值归位");
                    betAmount = 100000;
                    betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
                    value.setText(betAmountText);
                    value.setSelection((value.getEditableText().length()));
                }
                // The reward preview is odds times stake, formatted with grouping; for example,
                // odds 1.5 and a stake of 2000 give 3000.
                reword.setText(NumberFormatUtils.formatGroupedDouble(itemList.odds * betAmount));


            }
        });
        // Every opening starts from 1000. This is set after the new watcher is attached, so the
        // reward line is filled in for this option straight away.
        betAmount = 1000;
        betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
        value.setText(betAmountText);
        value.setSelection((value.getEditableText().length()));
        // Join reads the typed amount again. A missing user_info or an amount above the debris
        // value brings up an offer to open DebrisObtainActivity instead.
        join.setOnClickListener(v -> {
            betAmount = Integer.valueOf(value.getEditableText().toString().replace(",", ""));
            if (userInfo == null || betAmount > userInfo.getDebrisValue()) {
                DialogUtils.showConfirmDialog(this, "您的碎片数量不足\n是否前往我要碎片页面", dialog -> {
                    startActivity(new Intent(this, DebrisObtainActivity.class));
                }, "获取碎片");
            } else {

                // Below the 1000 minimum, the field is reset to 1000 with a toast and the popup
                // stays open. Otherwise the popup closes and a confirm dialog shows the amount
                // highlighted.
                if (betAmount < 1000) {
                    betAmount = 1000;
                    betAmountText = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
                    value.setText(betAmountText);
                    value.setSelection((value.getEditableText().length()));
                    CustomToastUtils.showToast(this, "最少投注1000");
                } else {
                    restoreWindow();
                    popupWindow.dismiss();
                    String valued = NumberFormatUtils.formatIntegerDown(Double.valueOf(betAmount));
                    SpannableString highlight = new SpannableString("确认投入" + valued + "碎片？");
                    // The amount follows a four-character prefix, so the colour span runs from
                    // index 4 to 4 + valued.length(); a 5-character amount spans 4 to 9.
                    highlight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTheme)), 4, valued.length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    DialogUtils.showConfirmDialog(this, highlight, dialog -> {
                        //拼接参数
                        showLoading();
                        if (joinParams == null) {
                            joinParams = new ArrayMap<>();
                        }
                        joinParams.put("gameId", String.valueOf(itemList.guessRecord.id));
                        joinParams.put("gameHandicapId", String.valueOf(itemList.handicap.id));
                        joinParams.put("gameHandicapItemId", String.valueOf(itemList.id));
                        joinParams.put("odds", String.valueOf(itemList.odds));
                        joinParams.put("debrisValue", String.valueOf(betAmount));
                        // showLoading runs before the request, and the presenter's reply arrives
                        // in showRecords or showRecordsFailed.
                        getPresenter().loadRecords(joinParams);
                    });
                }
            }
        });
        // The popup is shown centred over the decor view, then the window behind it is dimmed to
        // alpha 0.3 until restoreWindow sets it back to 1.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        dimWindow();
    }

    private void dimWindow() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        getWindow().setAttributes(layoutParams);
    }

    private void restoreWindow() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Request map for the join call, created on the first confirmed bet and reused afterwards; all
     * five keys are overwritten on each join, so no value from an earlier bet carries over.
     */
    private ArrayMap<String, String> joinParams;

    /**
     * Only the odds view responds. Guests get a login prompt; otherwise the tapped row is cast to
     * GuessInItemList, stored as selectedItem and shown in the popup.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_guess_detail_odds:
                // 检查是否是登陆状态
                // 弹出界面
                if (!checkGuestLogin()) {
                    GuessInItemList itemList = (GuessInItemList) adapter.getItem(position);
                    if (itemList != null) {
                        selectedItem = itemList;
                        showJoinPopup(itemList);
                    }
                }

                break;
        }

    }

    /**
     * 检测用户是否处于登陆状态
     *
     * @return true : 处于游客状态 ,false :处于登录状态
     */
    public boolean checkGuestLogin() {
        if (App.getAppContext().isGuest(this, false)) {
            DialogUtils.showConfirmDialog(this, "提示", "您当前属于未登录状态，无法参与竞猜",
                    (btn -> {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }), "立即登录");
            return true;
        }
        return false;
    }

    /**
     * Opens this screen with no extras; the list is loaded entirely through the presenter once
     * initData triggers a refresh.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LeagueCompetiitonActivity.class);
        activity.startActivity(intent);
    }

}
