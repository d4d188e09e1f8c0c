/*
 * Renders the match home list as a multi-type RecyclerView: each entry's item type picks a layout
 * registered in the constructors and a branch of convertItem, which fills a banner carousel, a
 * three-column menu grid or a league column row. Banner taps open a web page and, when a presenter
 * was given, report a view count through its api; league rows open LeagueMatchActivity with their
 * item. matchType and the hasLiveMenu flag are handed to SingleMatchMenuAdapter, so setHasLiveMenu
 * has to be called before the menu row is bound for it to take effect.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader2;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.response.GlideImageLoader;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MatchBannerItem;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListItem;
import com.bradevex.mooken.network.response.entities.MatchMenuItem;
import com.bradevex.mooken.network.response.entities.MatchMenuListBean;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.activity.LeagueMatchActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.MatchStatusUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SingleMatchAdapter  extends BaseMultiItemQuickAdapter {

    /**
     * Null when built with the two-argument constructor, which turns off banner view-count
     * reporting.
     */
    private MatchPresenterImpl matchPresenter;
    private boolean hasLiveMenu = false; //判断是否添加赛事直播

    /**
     * Forwarded to the menu adapter, which sends it as the "extra_data" extra of each screen it
     * opens.
     */
    private final int matchType;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The base adapter is raw, so each element is cast here; an element that is not a
        // MultiItemEntity fails with ClassCastException.
        convertItem(baseViewHolder,(MultiItemEntity) o);
    }

    public SingleMatchAdapter(ArrayList<MultiItemEntity> data,int matchType,MatchPresenterImpl matchPresenter) {
        super(data);
        this.matchType = matchType;

        // Item types map to layouts: 1 banner, 2 menu, 3 league column, 4 title, -1 empty
        // placeholder. Types 4 and -1 have no branch in convertItem, so their layouts are shown as
        // inflated.
        addItemType(1, R.layout.layout_single_game_banner);
        addItemType(2, R.layout.layout_single_game_menu);
        addItemType(3, R.layout.layout_single_game_column_item);
        addItemType(4, R.layout.layout_single_game_title);
        addItemType(-1,R.layout.layout_empty_match_wrapcontent);

        this.matchPresenter = matchPresenter;
    }

    /**
     * Registers the same five layouts as the other constructor but leaves matchPresenter null.
     */
    public SingleMatchAdapter(List<MultiItemEntity> data,int matchType) {
        super(data);

        this.matchType = matchType;

        addItemType(1, R.layout.layout_single_game_banner);
        addItemType(2, R.layout.layout_single_game_menu);
        addItemType(3, R.layout.layout_single_game_column_item);
        addItemType(4, R.layout.layout_single_game_title);
        addItemType(-1,R.layout.layout_empty_match_wrapcontent);

    }

    /**
     * Read only when a menu row is bound; a menu row already on screen keeps the flag it was built
     * with until it is bound again.
     */
    public void setHasLiveMenu(boolean isHasLive){
        hasLiveMenu = isHasLive;
    }

    protected void convertItem(BaseViewHolder helper, MultiItemEntity item) {
        // The item type decides both the layout and the class the item is cast to: type 2 must be
        // a MatchMenuListBean and type 1 a MatchBannerListBean, or the cast throws.
        switch (item.getItemType()){
            case 2: //菜单
                ArrayList<MatchMenuItem> menuInfo = ((MatchMenuListBean)item).list;
                RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.recy_single_game_menu);
                // A new layout manager and menu adapter are made each time the row is bound; with
                // five menu entries the grid shows a row of three and a row of two.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));//每行3个
                recyclerView.setAdapter(new SingleMatchMenuAdapter(R.layout.layout_menu_item,menuInfo,matchType,hasLiveMenu));

                break;
            case 1: //轮播图
                ArrayList<MatchBannerItem> banners = ( (MatchBannerListBean)item).getRecords();
                ArrayList<String> list = new ArrayList<>();
                // The carousel gets only the URLs, in record order, so the click index i maps
                // straight back to banners.get(i).
                for (MatchBannerItem matchBannerItem : banners) {
                    list.add(matchBannerItem.getBannerUrl());
                }
                Banner banner = (Banner) helper.getView(R.id.banner_single_game);
                banner.setDelayTime(8000);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(list);
                //设置图片点击的监听
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.id = banners.get(i).getId()+"";
                        // Banners with an active jump open their jump URL (null becomes an empty
                        // string) with sharing off; the others open their static page through
                        // startMatchBanner, with the jump id as the share id and the banner title.
                        if(banners.get(i).getJumpActive()){
                            shareEntity.url = banners.get(i).getJumpUrl() == null?"":banners.get(i).getJumpUrl();
                            shareEntity.shouldShare = false;
                            shareEntity.shareTitle = "";
                            shareEntity.shareDesc = "";
                            shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                            WebViewX5Activity.start(mContext,shareEntity);
                        }else{
                            shareEntity.id = banners.get(i).getJumpId()+"";
                            shareEntity.url = banners.get(i).getStaticUrl();
                            shareEntity.title = banners.get(i).getTitle();
                            shareEntity.shareTitle = "";
                            shareEntity.shareDesc = "";
                            shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                            WebViewX5Activity.startMatchBanner(mContext,shareEntity);
                            shareEntity.shouldShare = true;
                        }
                        // The count is reported with the banner record's own id, not the jump id
                        // set in the else branch.
                        if (matchPresenter != null) {
                        matchPresenter.api.addBannerViewCount(banners.get(i).getId())
                                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<ResponseData<String>>(mContext) {
                            @Override
                            public void onSuccess(ResponseData<String> response) {
                                Log.d("SingleMatchAdapter","Banner访问成功--SingleMatchAdapter,id为：" + banners.get(i).getId());
                            }
                        });
                        }
                    }
                });
                banner.start();
                break;

            case 3: //赛事栏目
                MatchColumnListItem matchInfo = (MatchColumnListItem)item;
                helper.setText(R.id.tv_column_name,matchInfo.getLeagueName());
                TextView textView = helper.getView(R.id.tv_status);
                MatchStatusUtils.setMatchStatus(mContext,textView,matchInfo.getStatus());
                ImageView imageView = helper.getView(R.id.iv_single_game_list);

                //图片加载
                ImageLoader2.with(mContext)
                        .load(matchInfo.getGameUrl())
                        .into(imageView);

                // The listener captures this row's matchInfo and passes it to LeagueMatchActivity
                // under the "extra_data" key.
                helper.itemView.setOnClickListener(v->{
                    Intent intent = new Intent(mContext, LeagueMatchActivity.class);
                    intent.putExtra("extra_data",matchInfo);
                    mContext.startActivity(intent);
                });

                break;
        }

    }
}
