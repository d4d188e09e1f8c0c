/*
 * Shows the betting options of one league as a paged, pull-to-refresh list and lets a logged-in
 * user bet on an option through a bottom popup. onFirstVisible builds requestParams from the
 * fragment arguments and starts a refresh. The refresh and load-more callbacks set page and
 * isLoadingMore before asking the presenter for data. The presenter answers through showDetail,
 * showEmpty or showError, which read isLoadingMore to decide whether to replace or append rows and
 * which indicator to close. Tapping an odds view opens the join popup, whose confirm step sends
 * the bet through loadRecords; showRecords then reloads the list and posts an account refresh
 * event.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.entities.GuessDetailData;
import com.bradevex.mooken.network.response.entities.GuessInItemList;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.contract.BetDetailContract;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter;
import com.bradevex.mooken.ui.guess.adapter.GuessDetailMultiAdapter;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class GuessDetailMultiFragment extends MvpFragment<BetDetailPresenter> implements BaseQuickAdapter.OnItemChildClickListener
        , BetDetailContract.View {

    @BindView(R.id.recy_guess_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_guess_detail)
    SmartRefreshLayout refreshLayout;

    private GuessDetailMultiAdapter adapter;
    /**
     * Current page number: refresh sets it to 1 and load-more increments it. showDetail replaces
     * it with the server's current page, and showError steps it back when a load-more fails.
     */
    private int page;
    /**
     * True while the last request came from load-more; the show callbacks use it to append instead
     * of replace and to pick which indicator to finish.
     */
    private boolean isLoadingMore;
    /**
     * Query map for loadDetail, created in onFirstVisible, so the refresh and load-more listeners
     * rely on onFirstVisible having run before they fire.
     */
    private ArrayMap<String, String> requestParams;
    /**
     * Built on the first showJoinPopup and reused afterwards; popupView is its content, and its
     * child views are looked up again on each show.
     */
    private PopupWindow joinPopup;
    private View popupView;
    /**
     * Bet request body, created on the first confirmation and refilled on every later one, so each
     * key is overwritten rather than accumulated.
     */
    private ArrayMap<String, String> joinParams;
    /**
     * Sent as debrisValue when a bet is confirmed: the digits of etValue's text (typed or from a
     * preset, comma-grouped) when join is tapped.
     */
    private String betAmount = "1000";//默认投注金额

    /**
     * onFirstVisible reads these two arguments back; a missing leagueId comes back as -1, which
     * disables loading.
     */
    public static GuessDetailMultiFragment newInstance(int leagueId, String status) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putString("status", status);
        GuessDetailMultiFragment fragment = new GuessDetailMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInjection() {
        buildComponent().injectGuessDetailMultiFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_detail;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GuessDetailMultiAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // Refresh restarts at page 1 and load-more asks for the next page; both reuse the same
        // requestParams map and overwrite only its page entry.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadingMore = false;
                page = 1;
                requestParams.put("page", String.valueOf(page));
                getPresenter().loadDetail(requestParams);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadingMore = true;
                page++;
                requestParams.put("page", String.valueOf(page));
                getPresenter().loadDetail(requestParams);
            }
        });
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        Bundle bundle = getArguments();
        // -1 means no league id was passed; in that case an empty view is shown with refresh and
        // load-more disabled, and no request is made.
        int leagueId = bundle.getInt("leagueId", -1);
        String status = bundle.getString("status");
        requestParams = new ArrayMap<>();
        requestParams.put("leagueId", String.valueOf(leagueId));
        requestParams.put("status", status);
        requestParams.put("rows", "20");
        if (leagueId != -1) {
            // autoRefresh runs onRefresh from initViews, which makes the first request for page 1.
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void showDetail(GuessDetailData data, List<MultiItemEntity> list) {
        // The page number comes from the response rather than the local counter, and reaching
        // data.pages counts as the end: current 3 of 3 pages finishes load-more with no more data,
        // while 2 of 3 keeps load-more available.
        page = data.current;
        updateRefreshState(page >= data.pages);

        // A refresh replaces all rows; a load-more appends the new page after the existing ones.
        if (!isLoadingMore) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void showRecords(GuessRecords records) {
        // After a successful bet the list is reloaded from page 1 through autoRefresh, and the
        // string event goes to any subscriber of the default EventBus.
        adapter.notifyDataSetChanged();
        CustomToastUtils.showToast(getActivity(), "投注成功");
        refreshLayout.autoRefresh();

        //通知账户信息更新
        EventBus.getDefault().post("refresh_userinfo");

    }

    @Override
    public void showRecordsFailed(GuessRecords records) {
    }

    @Override
    public void showEmpty() {
        // An empty result counts as the end of data. On load-more the existing rows stay and
        // paging stops; on refresh the empty layout is shown.
        updateRefreshState(true);
        if (!isLoadingMore) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void showError() {
        // A failed load-more steps page back so the next load-more asks for the same page again; a
        // failed refresh shows the error layout.
        updateRefreshState(false);
        if (!isLoadingMore) {
            adapter.setEmptyView(R.layout.layout_error);
        } else {
            page--;
        }
    }

    /**
     * Closes whichever indicator the current request opened. After load-more, true means no more
     * pages and false only ends the spinner; after a refresh the flag is ignored.
     */
    private void updateRefreshState(boolean stateOk) {
        if (isLoadingMore) {
            if (stateOk) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Fills the popup with the chosen option's name, its odds and the stored balance, resets the
     * amount text, and reassigns every click listener so they capture this option. It then shows
     * the popup at the bottom of the window and dims the background.
     */
    private void showJoinPopup(GuessInItemList listEntity) {
        if (joinPopup == null) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_guess_join, null);
            joinPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background together with focusable and outside-touchable lets outside
            // taps and the back key dismiss the popup; the dismiss listener then restores the
            // window alpha.
            joinPopup.setBackgroundDrawable(new ColorDrawable(0));
            joinPopup.setFocusable(true);
            joinPopup.setOutsideTouchable(true);
            joinPopup.setAnimationStyle(R.style.pop_anim);
            joinPopup.setOnDismissListener(() -> restoreBackground());
        }

        ImageView imgCancel = popupView.findViewById(R.id.img_popup_cancel);
        TextView tvProperty = popupView.findViewById(R.id.tv_popup_property);
        TextView tvJoinName = popupView.findViewById(R.id.tv_popup_join_name);
        TextView tvJoinOdds = popupView.findViewById(R.id.tv_popup_join_odds);
        EditText etValue = popupView.findViewById(R.id.et_popup_value);
        TextView tvJoin = popupView.findViewById(R.id.tv_popup_join);
        TextView tv1k = popupView.findViewById(R.id.tv_popup_join_1k);
        TextView tv5k = popupView.findViewById(R.id.tv_popup_join_5k);
        TextView tv1w = popupView.findViewById(R.id.tv_popup_join_1w);
        TextView tv5w = popupView.findViewById(R.id.tv_popup_join_5w);
        TextView tvMax = popupView.findViewById(R.id.tv_popup_join_max);

        // When no user_info object is stored, the balance line is left as it was, so a reused
        // popup keeps its earlier text.
        UserInfo info = (UserInfo) SharedPrefsUtils.getObject(getActivity(), "user_info");
        if (info != null) {
            tvProperty.setText("我的碎片：" + info.getDebrisValue());
        }

        tvJoinName.setText(listEntity.name);
        tvJoinOdds.setText("当前赔率：" + listEntity.odds);
        // Only the text is reset here; at join time betAmount is recomputed from this text, so
        // whatever value betAmount held before is replaced.
        etValue.setText("1,000");//默认投注1000
        imgCancel.setOnClickListener(v -> {
            restoreBackground();
            joinPopup.dismiss();
        });
        // Each preset sets betAmount and the matching comma-grouped text together.
        tv1k.setOnClickListener(v -> {
            betAmount = "1000";
            etValue.setText("1,000");
        });
        tv5k.setOnClickListener(v -> {
            betAmount = "5000";
            etValue.setText("5,000");
        });
        tv1w.setOnClickListener(v -> {
            betAmount = "10000";
            etValue.setText("10,000");
        });
        tv5w.setOnClickListener(v -> {
            betAmount = "50000";
            etValue.setText("50,000");
        });
        tvMax.setOnClickListener(v -> {
            betAmount = "100000";
            etValue.setText("100,000");
        });

        tvJoin.setOnClickListener(v -> {
            restoreBackground();
            joinPopup.dismiss();

            // The amount sent is the field text with commas stripped, whether typed or picked:
            // "5,000" is sent as 5000.
            String value = etValue.getText().toString().trim();
            betAmount = value.replace(",", "");
            SpannableString spannableString = new SpannableString("确认投入" + value + "碎片？");
            // Colours only the amount. The prefix before it is four characters long, so the span
            // runs from index 4 to 4 plus the amount's length; changing the prefix text means
            // changing these offsets.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorTheme)),
                    4, 4 + value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            DialogUtils.showConfirm(getActivity(), spannableString, v1 -> {
                showLoading();
                if (joinParams == null) {
                    joinParams = new ArrayMap<>();
                }
                // The game and handicap ids come from the selected option's parent records, and
                // the item id from the option itself.
                joinParams.put("gameId", String.valueOf(listEntity.guessRecord.id));
                joinParams.put("gameHandicapId", String.valueOf(listEntity.handicap.id));
                joinParams.put("gameHandicapItemId", String.valueOf(listEntity.id));
                joinParams.put("odds", String.valueOf(listEntity.odds));
                joinParams.put("debrisValue", betAmount);
                // On success the presenter answers through showRecords, which reloads the list.
                getPresenter().loadRecords(joinParams);
            });

        });

        joinPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dimBackground();
    }

    /**
     * Sets the activity window to 30% alpha while the popup is open. restoreBackground sets it
     * back to 1 and is called from the cancel button, the join button and the dismiss listener.
     */
    private void dimBackground() {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 0.3f;
        getActivity().getWindow().setAttributes(attributes);
    }

    private void restoreBackground() {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the odds view of a row opens the betting popup, and only for a logged-in user; a
        // guest gets the login prompt instead.
        switch (view.getId()) {
            case R.id.tv_guess_detail_odds:
                if (!checkGuestLogin()) {
                    // The row at this position is cast to GuessInItemList, so only such rows may
                    // carry the odds view.
                    final GuessInItemList listEntity = (GuessInItemList) adapter.getItem(position);
                    if (listEntity != null) {
                        showJoinPopup(listEntity);
                    }
                }

                break;
        }
    }

    /**
     * Returns true and shows a dialog offering the login screen when the app reports a guest; the
     * caller stops when it gets true.
     */
    public boolean checkGuestLogin() {
        if (App.getAppContext().isGuest(getActivity(), false)) {
            DialogUtils.showConfirmDialog(getActivity(), "提示", "您当前属于未登录状态，无法参与竞猜", (view) -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }, "立即登录");
            return true;
        }
        return false;
    }

}
