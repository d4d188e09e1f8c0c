/*
 * Multi-type list adapter for a champion ranking: view types 1 and 2 are team and member section
 * headers, and types 3 and 4 are team and member rows built from
 * ChampionBrandTeamORMemberItemBean. Each row shows an icon, an affiliation, a like count and a
 * rank, plus a like button whose look and click action depend on guest status and on whether the
 * user has already liked today. A successful like calls likeTeamPlayerRank for the adapter's
 * brandId and then auto-refreshes the SmartRefreshLayout, so setRefreshLayout must be called
 * before any like can succeed.
 */
package com.bradevex.mooken.ui.news.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.di.FragmentInjectorComponent;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ChampionBrandTeamORMemberItemBean;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.me.multi_image_selector.ImageLoader2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class NewsChampionBrandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private SmartRefreshLayout refreshLayout;
    View.OnClickListener loginClickListener;
    View.OnClickListener loginPromptListener;
    /**
     * The guest flag is recomputed on every row bind and shared across rows; it is only read right
     * after it is set.
     */
    boolean guest;

    private final int brandId;
    /**
     * This field is filled by the injection call in the constructor, not by the caller.
     */
    @Inject MookenApi apiService;
    public NewsChampionBrandAdapter(@Nullable List<MultiItemEntity> data, int brandId) {
        super(data);
        this.brandId=brandId;
        // Injection must run before any row binds a like button, because the button's click
        // handler uses apiService.
        FragmentInjectorComponent.builder().setModule(App.getAppContext().getAppComponent()).build().injectNewsChampionBrandAdapter(this);
        // These view type numbers must match what each MultiItemEntity's getItemType returns;
        // types 1 and 2 get no binding in convert beyond their layout.
        addItemType(1, R.layout.item_news_champion_brand_team_title);
        addItemType(2, R.layout.item_news_champion_brand_member_title);
        addItemType(3,R.layout.item_eschampionbrand_team);
        addItemType(4,R.layout.item_eschampionbrand_member);
        loginClickListener = v -> mContext.startActivity(new Intent(mContext, LoginActivity.class));
        // Guests get a confirmation dialog whose confirm button opens LoginActivity through
        // loginClickListener.
        loginPromptListener = v -> {
            DialogUtils.showConfirmDialog(mContext,"是否立即登录？",loginClickListener,"立即登录");
        };
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Header types 1 and 2 match no case here and keep only their layout content.
        switch (helper.getItemViewType()){
            case 3:
                // The cast relies on every type-3 item being a ChampionBrandTeamORMemberItemBean.
                ChampionBrandTeamORMemberItemBean bean = (ChampionBrandTeamORMemberItemBean)item;
                ImageView teamIV = helper.getView(R.id.iv_team);
                ImageLoader2.with(mContext).load(bean.getIcon()).placeholder(R.drawable.gerenzhongxin_touxiang).error(R.drawable.gerenzhongxin_touxiang).into(teamIV);
                helper.setText(R.id.tv_district,bean.getBelongTo());
                helper.setText(R.id.tv_support_num,String.valueOf(bean.getLikeCount())+"人");
                TextView rankTV = helper.getView(R.id.tv_range_num);
                bindRank(rankTV,bean.getRank());
                TextView bindBtn = helper.getView(R.id.tv_loveit);
                guest = App.getAppContext().isGuest(mContext,false);
                if (guest){
                    bindBtn.setBackground(mContext.getResources().getDrawable(R.drawable.green_gradient_background_5));
                    // 游客点击时提示登录
                    bindBtn.setOnClickListener(loginPromptListener);
                }else{
                    bindFansButton(bean, bindBtn, bean.isLikedToday(), bean.isLiked());
                }
                break;
            case 4:
                ChampionBrandTeamORMemberItemBean memberBean = (ChampionBrandTeamORMemberItemBean)item;
                // The rank text set here is then replaced or cleared by bindRank below, because
                // both target the same view.
                helper.setText(R.id.tv_range_num4member,String.valueOf(memberBean.getRank())
                );
                ImageView memberIV = helper.getView(R.id.iv_member);
                ImageLoader2.with(mContext).load(memberBean.getIcon()).placeholder(R.drawable.gerenzhongxin_touxiang).error(R.drawable.gerenzhongxin_touxiang).into(memberIV);
                helper.setText(R.id.tv_team4member,memberBean.getBelongTo());
                helper.setText(R.id.tv_support_num4member,String.valueOf(memberBean.getLikeCount())+"人");
                TextView rtRank4member = helper.getView(R.id.tv_range_num4member);
                bindRank(rtRank4member,memberBean.getRank());
                TextView btn_FansManager = helper.getView(R.id.tv_loveit4member);
                guest = App.getAppContext().isGuest(mContext,false);
                if (guest){
                    btn_FansManager.setBackground(mContext.getResources().getDrawable(R.drawable.green_gradient_background_5));
                    btn_FansManager.setOnClickListener(loginPromptListener);
                }else{
                    bindFansButton(memberBean, btn_FansManager, memberBean.isLikedToday(), memberBean.isLiked());
                }
                break;
        }
    }

    /**
     * @param likedToday 今日是否已点赞
     * @param myLike     是否喜欢此人/队
     */
    private void bindFansButton(ChampionBrandTeamORMemberItemBean bean, TextView bindBtn,boolean likedToday,boolean myLike) {
        // Clicks that ClickUtils.isFastClick reports as fast fall into the empty branch and are
        // ignored; any other click sends a like request for this item's id under the adapter's
        // brandId.
        View.OnClickListener listener = v -> {
            if (ClickUtils.isFastClick()){

            }else{
                apiService.likeTeamPlayerRank(bean.getId(), brandId).compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new ResponseObserver<ResponseData<ChampionBrandTeamORMemberItemBean>>(mContext) {
                    @Override
                    public void onSuccess(ResponseData<ChampionBrandTeamORMemberItemBean> resultsDataResponseData) {
                        CustomToastUtils.showToast(mContext,"圈粉成功");
                        // refreshLayout must already be set; the refresh reloads the list, while
                        // the text and background changes below update this button at once.
                        refreshLayout.autoRefresh();//刷新页面，绑定的动作应该重新渲染
                        bindBtn.setText("已圈粉");
                        bindBtn.setBackground(mContext.getResources().getDrawable(R.drawable.grey_gradient_background_5));
                    }
                });
            }
        };
        // Shared handler for buttons whose like has already been used today: it only shows a toast
        // and sends no request.
        View.OnClickListener threeHorse = v -> {
            CustomToastUtils.showToast(mContext,"今日已圈粉，请明日再来");
        };
        /*
         * 0 今日未点赞 可以点赞
         * 1 今日已点赞且喜欢此人/队 不可以点赞
         * 2 今日已点赞但未喜欢此人/队 不可以点赞
         */
        int likeFlag = 0;
        // Worked cases: likedToday false gives flag 0 whatever myLike is; likedToday true with
        // myLike true gives 1; likedToday true with myLike false gives 2.
        if (likedToday){
            if (likedToday && myLike){
                likeFlag = 1;
            }else if (likedToday && !myLike){
                likeFlag = 2;
            }
        }
        // Flags 1 and 2 look the same, grey with a toast on click, and differ only in the button
        // text.
        switch (likeFlag){
            case 0:
                bindBtn.setBackground(mContext.getResources().getDrawable(R.drawable.green_gradient_background_5));
                bindBtn.setOnClickListener(listener);
                bindBtn.setText("圈粉");
                break;
            case 1:
                bindBtn.setBackground(mContext.getResources().getDrawable(R.drawable.grey_gradient_background_5));
                bindBtn.setOnClickListener(threeHorse);
                bindBtn.setText("已圈粉");
                break;
            case 2:
                bindBtn.setBackground(mContext.getResources().getDrawable(R.drawable.grey_gradient_background_5));
                bindBtn.setOnClickListener(threeHorse);
                bindBtn.setText("圈粉");
                break;
        }
    }


    /**
     * Ranks 1 to 3 use a medal drawable chosen by rank minus one (rank 2 selects index 1), with
     * the text cleared and a fixed size of 18 by 13 dp.
     */
    private void bindRank(TextView rtRank, int rank) {
        final int[] rankI = {R.drawable.diyiming, R.drawable.dierming, R.drawable.disanming};
        if (rank<=3){
            rtRank.setBackground(mContext.getResources().getDrawable(rankI[rank-1]));
            rtRank.setText("");
            rtRank.setWidth(DensityUtils.dp2px(mContext,18));
            rtRank.setHeight(DensityUtils.dp2px(mContext,13));
            rtRank.invalidate();
        }else {
            // setWidth and setHeight in the medal branch pin both the min and max size, so these
            // resets undo that on a recycled view and let the dot size itself to the number.
            rtRank.setBackground(mContext.getResources().getDrawable(R.drawable.orange_red_point));
            rtRank.setText(String.valueOf(rank));
            rtRank.setMinWidth(0);
            rtRank.setMaxWidth(Integer.MAX_VALUE);
            rtRank.setMinHeight(0);
            rtRank.setMaxHeight(Integer.MAX_VALUE);
        }
    }
}
