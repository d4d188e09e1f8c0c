/*
 * Shows a paged list of guess items for one league and status, and lets a logged-in user stake
 * fragments on one item through a popup. Arguments from newInstance pick the adapter and seed the
 * request map. The first visible call triggers an auto-refresh, whose refresh and load-more
 * callbacks set the page and ask the presenter for data. The presenter answers through showDetail,
 * showEmpty or showError, which end the refresh state and use isLoadMore to choose between
 * replacing and appending rows. Tapping an odds cell stores selectedItem and opens the popup;
 * confirming there calls loadRecords, and showRecords or showRecordsFailed copy the returned
 * values into selectedItem's record and redraw the list.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.entities.GuessDetailData;
import com.bradevex.mooken.network.response.entities.GuessHandicap;
import com.bradevex.mooken.network.response.entities.GuessInItemList;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.contract.BetDetailContract;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter;
import com.bradevex.mooken.ui.guess.adapter.GuessDetailAdapter;
import com.bradevex.mooken.ui.guess.adapter.GuessDetailMultiAdapter;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * isLoadMore and currentPage are shared between the refresh listener and the presenter callbacks,
 * so each callback relies on the flag set by the request that produced it.
 */
public class GuessDetailFragment extends MvpFragment<BetDetailPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BetDetailContract.View {
    @BindView(R.id.recy_guess_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_guess_detail)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by the refresh listener before each request; showDetail, showEmpty, showError and
     * finishRefresh read it to decide whether to replace or append rows, and which finish call to
     * make.
     */
    private boolean isLoadMore;

    /**
     * Stake shown in the popup; reset to 1000 each time the popup opens, then changed by the
     * preset buttons, the text watcher and the done action.
     */
    private int betAmount = 1000;
    private String betAmountText = "1,000";
    /** The amount field's watcher, for the item whose popup is open. */
    private TextWatcher betWatcher;
    /**
     * Load-more increments it before the request, showDetail overwrites it with the server's
     * current page, and showError takes it back down after a failed load-more.
     */
    private int currentPage;
    /**
     * Created in onFirstVisible, so the refresh listener must not fire before that call; it holds
     * leagueId, status, rows and the page number.
     */
    private ArrayMap<String, String> requestParams;
    private BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Item whose popup was opened last; updateRecords matches the server's records against its
     * guessRecord.
     */
    private GuessInItemList selectedItem;
    /**
     * Reused for every bet; each of its keys is overwritten before each loadRecords call.
     */
    private ArrayMap<String, String> joinParams;

    /**
     * patternType 1 later selects GuessDetailAdapter, and any other value selects
     * GuessDetailMultiAdapter.
     */
    public static GuessDetailFragment newInstance(int leagueId, String status, int patternType) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putString("status", status);
        bundle.putInt("patternType", patternType);

        GuessDetailFragment fragment = new GuessDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInjection() {
        buildComponent().injectGuessDetailFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_detail;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A missing patternType reads as -1, which falls through to the multi adapter.
        adapter = getArguments().getInt("patternType", -1) == 1 ? new GuessDetailAdapter() : new GuessDetailMultiAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
//        关闭recycylerview动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

//        上下拉刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails, showError
                // decrements it again.
                isLoadMore = true;
                currentPage++;
                requestParams.put("page", String.valueOf(currentPage));
                getPresenter().loadDetail(requestParams);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and isLoadMore false makes showDetail
                // replace the whole list.
                isLoadMore = false;
                currentPage = 1;
                requestParams.put("page", String.valueOf(currentPage));
                getPresenter().loadDetail(requestParams);
            }
        });
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        Bundle arguments = getArguments();
        // -1 marks a missing league: then no request is sent, paging is disabled and only the
        // empty layout shows.
        int leagueId = arguments.getInt("leagueId", -1);
        String status = arguments.getString("status");

        requestParams = new ArrayMap<>();
        requestParams.put("leagueId", String.valueOf(leagueId));
        requestParams.put("status", status);
        // Page size is fixed at 20; the page key itself is added by the refresh listener.
        requestParams.put("rows", "20");
        if (leagueId != -1) {
            // autoRefresh runs onRefresh, which requests page 1.
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void showDetail(GuessDetailData detailData, List<MultiItemEntity> data) {
        // The server's page numbers decide the end. Example: current 3 of pages 3 ends load-more
        // with no more data, while current 2 of 3 lets the next load-more ask for page 3.
        currentPage = detailData.current;
        finishRefresh(currentPage >= detailData.pages);

        if (!isLoadMore) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void showRecords(GuessRecords records) {
        updateRecords(records);
        //        更新个人信息
        EventBus.getDefault().post("refresh_userinfo");
    }

    /**
     * Copies server values onto the local objects by position. This happens only when
     * records.handicapList is non-null and has the same size as the local list, and each handicap
     * is copied only if its item list also matches in size. Every local item also receives its
     * handicap's status and win fields and the record's overall fields. Example: two handicaps of
     * three items each give six item updates, then one redraw.
     */
    private void updateRecords(GuessRecords records) {
        if (records.handicapList != null && records.handicapList.size() == selectedItem.guessRecord.handicapList.size()) {
            for (int i = 0; i < records.handicapList.size(); i++) {
                GuessHandicap remoteHandicap = records.handicapList.get(i);
                GuessHandicap localHandicap = selectedItem.guessRecord.handicapList.get(i);
                if (remoteHandicap.itemList != null && remoteHandicap.itemList.size() == localHandicap.itemList.size()) {
                    for (int j = 0; j < remoteHandicap.itemList.size(); j++) {
                        GuessInItemList remoteItem = remoteHandicap.itemList.get(j);
                        GuessInItemList localItem = localHandicap.itemList.get(j);
                        localItem.odds = remoteItem.odds;
                        localItem.proportion = remoteItem.proportion;

                        // Handicap and record fields are written through each item, so every item
                        // in a handicap ends up with the same values.
                        localItem.handicap.status = remoteHandicap.status;
                        localItem.handicap.winItemId = remoteHandicap.winItemId;
                        localItem.handicap.winAwardValue = remoteHandicap.winAwardValue;

                        localItem.guessRecord.status = records.status;
                        localItem.guessRecord.winPlayerId = records.winPlayerId;
                        localItem.guessRecord.totalTakeInNum = records.totalTakeInNum;
                        localItem.guessRecord.totalCastValue = records.totalCastValue;
                        localItem.guessRecord.guessStatus = records.guessStatus;
                    }
                }
            }
            // A full redraw is used because items in several rows may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRecordsFailed(GuessRecords records) {
        updateRecords(records);
    }

    @Override
    public void showEmpty() {
        finishRefresh(true);
        if (!isLoadMore) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void showError() {
        finishRefresh(false);
        if (!isLoadMore) {
            adapter.setEmptyView(R.layout.layout_error);
        } else {
            currentPage--;
        }
    }

    /**
     * isEnd matters only for load-more; a refresh always ends with a plain finishRefresh.
     */
    private void finishRefresh(boolean isEnd) {
        if (isLoadMore) {
            if (isEnd) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * The window and its view are built once and reused. Each call rebinds every listener and text
     * to the given item, resets the amount to 1000, shows the window centred and dims the
     * activity.
     */
    private void showJoinPopup(GuessInItemList itemList) {
        if (popupWindow == null) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_guess_join, null);
            WindowManager wm = getActivity().getWindowManager();
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            // The width is 90% of the display width; for example, 972 px on a screen 1080 px wide.
            popupWindow = new PopupWindow(popupView, (int) (point.x * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Focusable lets the amount field take the keyboard. With outside touch enabled, a tap
            // outside dismisses the popup and the dismiss listener restores the alpha.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.pop_anim);
//            点击消除时，恢复背景透明度
            popupWindow.setOnDismissListener(() -> restoreBackground());
        }

        ImageView img_popup_cancel = (ImageView) popupView.findViewById(R.id.img_popup_cancel);
        TextView tv_popup_property = (TextView) popupView.findViewById(R.id.tv_popup_property);
        TextView tv_popup_join_name = (TextView) popupView.findViewById(R.id.tv_popup_join_name);
        TextView tv_popup_join_odds = (TextView) popupView.findViewById(R.id.tv_popup_join_odds);
        EditText et_popup_value = (EditText) popupView.findViewById(R.id.et_popup_value);
        TextView tv_popup_join_reword = (TextView) popupView.findViewById(R.id.tv_popup_join_reword);
        TextView tv_popup_join = (TextView) popupView.findViewById(R.id.tv_popup_join);
        TextView tv_popup_join_1k = (TextView) popupView.findViewById(R.id.tv_popup_join_1k);
        TextView tv_popup_join_5k = (TextView) popupView.findViewById(R.id.tv_popup_join_5k);
        TextView tv_popup_join_1w = (TextView) popupView.findViewById(R.id.tv_popup_join_1w);
        TextView tv_popup_join_5w = (TextView) popupView.findViewById(R.id.tv_popup_join_5w);
        TextView tv_popup_join_max = (TextView) popupView.findViewById(R.id.tv_popup_join_max);

        // The balance comes from the cached user info. If none is cached, the balance text is left
        // unchanged and the join button always goes to the insufficient-fragments dialog.
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(getActivity(), "user_info");
        if (userInfo != null) {
            tv_popup_property.setText("我的碎片：" + NumberFormatUtils.formatYiAmount(Double.valueOf(userInfo.getDebrisValue())));
        }
        tv_popup_join_name.setText(itemList.name);
        tv_popup_join_odds.setText("当前赔率：" + itemList.odds);
        img_popup_cancel.setOnClickListener(v -> {
            restoreBackground();
            popupWindow.dismiss();
        });
        // setText also triggers the watcher, which recomputes the reward preview for the preset
        // amount.
        tv_popup_join_1k.setOnClickListener(v -> {
            betAmount = 1000;
            betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
            et_popup_value.setText(betAmountText);
//            光标放置在最后
            et_popup_value.setSelection(et_popup_value.getEditableText().length());
        });
        tv_popup_join_5k.setOnClickListener(v -> {
            betAmount = 5000;
            betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
            et_popup_value.setText(betAmountText);
//            光标放置在最后
            et_popup_value.setSelection(et_popup_value.getEditableText().length());
        });
        tv_popup_join_1w.setOnClickListener(v -> {
            betAmount = 10000;
            betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
            et_popup_value.setText(betAmountText);
//            光标放置在最后
            et_popup_value.setSelection(et_popup_value.getEditableText().length());
        });
        tv_popup_join_5w.setOnClickListener(v -> {
            betAmount = 50000;
            betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
            et_popup_value.setText(betAmountText);
//            光标放置在最后
            et_popup_value.setSelection(et_popup_value.getEditableText().length());
        });
        // The max preset equals the 100000 cap that afterTextChanged enforces.
        tv_popup_join_max.setOnClickListener(v -> {
            betAmount = 100000;
            betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
            et_popup_value.setText(betAmountText);
//            光标放置在最后
            et_popup_value.setSelection(et_popup_value.getEditableText().length());
        });

        et_popup_value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the done action, the typed text is parsed with its commas removed and written
                // back formatted, so the field shows grouped digits again.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
//                    隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        betAmount = Integer.valueOf(et_popup_value.getEditableText().toString().replace(",", ""));
                        betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                        et_popup_value.setText(betAmountText);
//            光标放置在最后
                        et_popup_value.setSelection(et_popup_value.getEditableText().length());
                    }
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // Keeps betAmount in step with the typed text. Emptied text is replaced by a formatted 0.
        // The watcher of the item opened before is taken off, so the preview uses this item's odds.
        et_popup_value.removeTextChangedListener(betWatcher);
        et_popup_value.addTextChangedListener(betWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty check runs before parsing, so the parse below reads the replacement
                // text and not an empty string.
                if (TextUtils.isEmpty(et_popup_value.getEditableText().toString().replace(",", "")) || TextUtils.isEmpty(et_popup_value.getText()) || s == null) {
                    betAmount = 0;
                    betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                    et_popup_value.setText(betAmountText);
                    et_popup_value.setSelection(et_popup_value.getEditableText().length());
                }
                betAmount = NumberFormatUtils.parseCappedInt(et_popup_value.getEditableText().toString().replace(",", ""));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_popup_value.getEditableText().toString().replace(",", "")) || TextUtils.isEmpty(et_popup_value.getText()) || s == null) {
                    betAmount = 0;
                    betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                    et_popup_value.setText(betAmountText);
                    et_popup_value.setSelection(et_popup_value.getEditableText().length());
                }
                betAmount = NumberFormatUtils.parseCappedInt(et_popup_value.getEditableText().toString().replace(",", ""));
                // Amounts above 100000, or text longer than 8 characters, are reset to 100000 with
                // a toast; for example, typing 150000 shows 100,000.
                if (betAmount > 100000 || et_popup_value.getEditableText().length() > 8) {
                    CustomToastUtils.showToast(getActivity(), "超出投注范围，数值归位");
                    betAmount = 100000;
                    betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                    et_popup_value.setText(betAmountText);
                    et_popup_value.setSelection(et_popup_value.getEditableText().length());
                }
                // The preview reward is odds times amount; for example, odds 1.5 and an amount of
                // 1000 give 1500 before formatting.
                tv_popup_join_reword.setText(NumberFormatUtils.formatYiAmount((double) (itemList.odds * betAmount)));
            }
        });
//        每次都默认显示1000
        betAmount = 1000;
        // Setting the text also runs the watcher, so the reward preview is computed for the
        // default amount.
        betAmountText = NumberFormatUtils.formatYiAmount((double) betAmount);
        et_popup_value.setText(betAmountText);
        et_popup_value.setSelection(et_popup_value.getEditableText().length());
        // Join first checks the amount against the cached balance. Within the balance, amounts
        // under 1000 are raised to 1000 with a toast and the popup stays open; otherwise the popup
        // closes and a confirm dialog shows the amount.
        tv_popup_join.setOnClickListener(v -> {
            betAmount = Integer.valueOf(et_popup_value.getEditableText().toString().replace(",", ""));
            if (userInfo != null && betAmount <= userInfo.getDebrisValue()) {
                if (betAmount < 1000) {
                    betAmount = 1000;
                    betAmountText = NumberFormatUtils.formatIntegerDown((double) betAmount);
                    et_popup_value.setText(betAmountText);
                    et_popup_value.setSelection(et_popup_value.getEditableText().length());
                    CustomToastUtils.showToast(getActivity(), "最少投注1000");
                } else {
                    restoreBackground();
                    popupWindow.dismiss();
                    String number = NumberFormatUtils.formatIntegerDown((double) betAmount);
                    SpannableString spannableString = new SpannableString("确认投入" + number + "碎片？");
                    // The span starts at index 4, right after the four-character prefix, and
                    // covers exactly the formatted number.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorTheme)), 4, 4 + number.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    DialogUtils.showConfirmDialog(getActivity(), spannableString, v1 -> {
                        // The params carry the ids of the item's game, handicap and item, plus the
                        // odds and the stake; the presenter's answer arrives in showRecords or
                        // showRecordsFailed.
                        showLoading();
                        if (joinParams == null) {
                            joinParams = new ArrayMap<String, String>();
                        }
                        joinParams.put("gameId", String.valueOf(itemList.guessRecord.id));
                        joinParams.put("gameHandicapId", String.valueOf(itemList.handicap.id));
                        joinParams.put("gameHandicapItemId", String.valueOf(itemList.id));
                        joinParams.put("odds", String.valueOf(itemList.odds));
                        joinParams.put("debrisValue", String.valueOf(betAmount));
                        getPresenter().loadRecords(joinParams);
                    });
                }
            } else {
                // Reached when no user is cached or the balance is below the amount; the dialog
                // offers to open the screen for getting fragments.
                DialogUtils.showConfirmDialog(getActivity(), "您的碎片数量不足\n是否前往我要碎片页面", v1 -> {
                    startActivity(new Intent(getActivity(), DebrisObtainActivity.class));
                }, "获取碎片");
            }
        });

        // The popup is shown centred over the decor view, and then the window behind it is dimmed.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        dimBackground();
    }

    /**
     * 背景变暗
     */
    private void dimBackground() {
        // Lowers the alpha of the whole activity window to 0.3; restoreBackground sets it back to
        // 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 恢复背景
     */
    private void restoreBackground() {
        // Runs both from the dismiss listener and before explicit dismiss calls; each run sets the
        // alpha back to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_guess_detail_odds:
//                游客登录提示
                if (handleGuestLogin()) {
                    break;
                }
                GuessInItemList itemList = (GuessInItemList) adapter.getItem(position);
                if (itemList != null) {
                    selectedItem = itemList;
                    showJoinPopup(itemList);
                }
                break;
        }
    }

    /**
     * Returns true after showing the login dialog when isGuest reports a guest, so the caller
     * stops; false lets the action go on.
     */
    public boolean handleGuestLogin() {
        if (App.getAppContext().isGuest(getActivity(), false)) {
            DialogUtils.showConfirmDialog(getActivity(), "提示", "您当前属于未登录状态，无法参与竞猜", view -> startActivity(new Intent(getActivity(), LoginActivity.class)), "立即登录");
            return true;
        }
        return false;
    }
}
