/*
 * Binds a mixed news feed into a RecyclerView, choosing each row's layout from the entity's item
 * type and filling it in bindItem. Plain, daily and short-video rows open WebViewX5Activity on tap
 * with a ShareEntity built from the item, and the short-video row also sets up an inline
 * CoverVideoPlayer. The banner row cycles images; on tap it opens either CommonActivity or a
 * match-banner page, then reports the view through the presenter's API service when a presenter
 * was given. The latest-competitions row builds a nested two-column grid with a fresh adapter on
 * every bind.
 */
package com.bradevex.mooken.ui.news.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.response.GlideImageLoader;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.LastestCompetitionListBean;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsItem;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.bradevex.mooken.ui.news.video.CoverVideoPlayer;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.agentwebx5.CommonActivity;
import com.bradevex.mooken.utils.TimeUtils;
import com.me.multi_image_selector.ImageLoader2;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通资讯列表
 */

public class NormalNewsListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Supplies the API service used to report banner views. It stays null when the deprecated
     * constructor is used, and the banner click checks for null before reporting.
     */
    private NewsPresenter presenter;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base adapter is raw-typed, so each element arrives as Object. The cast assumes every
        // element implements MultiItemEntity, which both constructors' parameter type ensures for
        // the initial list.
        bindItem(helper, (MultiItemEntity)item);
    }

    /**
     * Registers no layout for type 9 and leaves presenter null, so with this constructor banner
     * taps are never reported.
     */
    @Deprecated
    public NormalNewsListAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(2, R.layout.item_normal_news_text);
        addItemType(3, R.layout.item_normal_news_mok_daily);
        addItemType(1, R.layout.item_normal_news_short_video);
        addItemType(6, R.layout.item_news_banner);
        addItemType(7, R.layout.item_news_title);
        addItemType(8, R.layout.item_news_top_pic);
    }
    /**
     * Each addItemType pairs a getItemType value with a layout, and these numbers must match the
     * cases in bindItem. For example, an item of type 6 inflates item_news_banner and is then
     * bound by the banner case.
     */
    public NormalNewsListAdapter(ArrayList<MultiItemEntity> data, NewsPresenter presenter) {
        super(data);
        addItemType(2, R.layout.item_normal_news_text);
        addItemType(3, R.layout.item_normal_news_mok_daily);
        addItemType(1, R.layout.item_normal_news_short_video);
        addItemType(6, R.layout.item_news_banner);
        addItemType(7, R.layout.item_news_title);
        addItemType(8, R.layout.item_news_top_pic);
        addItemType(9, R.layout.item_news_latestcompetitions);
        this.presenter = presenter;
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        // Any type without a case here, such as 7 (item_news_title), reaches default and shows its
        // inflated layout with nothing bound.
        switch (item.getItemType()){
            case 2://普通新闻
                NormalNewsItem normalNews = (NormalNewsItem) item;
                // The listener is reassigned on every bind because a recycled view keeps the
                // previous row's listener. Capturing normalNews makes the tap open the item now
                // shown.
                helper.itemView.setOnClickListener(v -> {
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.id = String.valueOf(normalNews.getId());
                    shareEntity.title = normalNews.getTitle();
                    shareEntity.url = normalNews.getStaticUrl();
                    shareEntity.shareTitle = normalNews.getTitle();
                    shareEntity.shareDesc = normalNews.getDesc();
                    // The thumbnail is the logo's drawable resource id written as a decimal
                    // string, not an image URL.
                    shareEntity.shareThumb = String.valueOf(R.mipmap.logo_zhijiao);
                    shareEntity.shouldShare = true;
                    WebViewX5Activity.startWithoutMode(mContext, shareEntity);
                });
                ImageView image_text = helper.getView(R.id.iv_news_item_pic);
                // Uses the small picture, with the same rounded drawable shown while loading and
                // on failure.
                ImageLoader2.with(mContext)
                        .load(normalNews.getSmallPic())
                        .placeholder(R.drawable.yuanjiaoqianse_8)
                        .error(R.drawable.yuanjiaoqianse_8)
                        .into(image_text);
                helper.setText(R.id.tv_news_item_title, normalNews.getTitle());
                helper.setText(R.id.tv_news_item_sub_title, normalNews.getDesc());
                helper.setText(R.id.tv_news_item_time, TimeUtils.formatMonthDay(normalNews.getCreateTime()));
                helper.setText(R.id.tv_news_item_readnums, String.valueOf(normalNews.getViewCount()));
                helper.setText(R.id.tv_news_item_comment, String.valueOf(normalNews.getComments()));
                break;
            case 3://牧课日报
                // Same fields and click behaviour as the plain row, but the image is the big
                // picture with no placeholder or error drawable.
                NormalNewsItem mokDailyNews = (NormalNewsItem) item;
                helper.itemView.setOnClickListener(v->{
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.id = String.valueOf(mokDailyNews.getId());
                    shareEntity.title = mokDailyNews.getTitle();
                    shareEntity.url = mokDailyNews.getStaticUrl();
                    shareEntity.shareTitle = mokDailyNews.getTitle();
                    shareEntity.shareDesc = mokDailyNews.getDesc();
                    shareEntity.shareThumb = String.valueOf(R.mipmap.logo_zhijiao);
                    shareEntity.shouldShare = true;
                    WebViewX5Activity.startWithoutMode(mContext, shareEntity);
                });
                ImageView image_mok = helper.getView(R.id.iv_news_item_pic);
                ImageLoader2.with(mContext)
                        .load(mokDailyNews.getBigPic())
                        .into(image_mok);
                helper.setText(R.id.tv_news_item_title, mokDailyNews.getTitle());
                helper.setText(R.id.tv_news_item_sub_title, mokDailyNews.getDesc());
                helper.setText(R.id.tv_news_item_time, TimeUtils.formatMonthDay(mokDailyNews.getCreateTime()));
                helper.setText(R.id.tv_news_item_readnums, String.valueOf(mokDailyNews.getViewCount()));
                helper.setText(R.id.tv_news_item_comment, String.valueOf(mokDailyNews.getComments()));
                break;
            case 4:
                // Binds the same fields as the daily row but sets no click listener, so tapping
                // the row does nothing.
                NormalNewsItem bigPicNews4 = (NormalNewsItem) item;
                ImageView image_big4 = helper.getView(R.id.iv_news_item_pic);
                ImageLoader2.with(mContext)
                        .load(bigPicNews4.getBigPic())
                        .into(image_big4);
                helper.setText(R.id.tv_news_item_title, bigPicNews4.getTitle());
                helper.setText(R.id.tv_news_item_sub_title, bigPicNews4.getDesc());
                helper.setText(R.id.tv_news_item_time, TimeUtils.formatMonthDay(bigPicNews4.getCreateTime()));
                helper.setText(R.id.tv_news_item_readnums, String.valueOf(bigPicNews4.getViewCount()));
                helper.setText(R.id.tv_news_item_comment, String.valueOf(bigPicNews4.getComments()));
                break;
            case 5:
                NormalNewsItem bigPicNews5 = (NormalNewsItem) item;
                ImageView image_big5 = helper.getView(R.id.iv_news_item_pic);
                ImageLoader2.with(mContext)
                        .load(bigPicNews5.getBigPic())
                        .into(image_big5);
                helper.setText(R.id.tv_news_item_title, bigPicNews5.getTitle());
                helper.setText(R.id.tv_news_item_sub_title, bigPicNews5.getDesc());
                helper.setText(R.id.tv_news_item_time, TimeUtils.formatMonthDay(bigPicNews5.getCreateTime()));
                helper.setText(R.id.tv_news_item_readnums, String.valueOf(bigPicNews5.getViewCount()));
                helper.setText(R.id.tv_news_item_comment, String.valueOf(bigPicNews5.getComments()));
                break;
            case 1://短视频
                NormalNewsItem normalShortVideoNews = (NormalNewsItem) item;
                helper.itemView.setOnClickListener(v->{
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.id = String.valueOf(normalShortVideoNews.getId());
                    shareEntity.title = normalShortVideoNews.getTitle();
                    shareEntity.url = normalShortVideoNews.getStaticUrl();
                    shareEntity.shareTitle = normalShortVideoNews.getTitle();
                    shareEntity.shareDesc = normalShortVideoNews.getDesc();
                    shareEntity.shareThumb = String.valueOf(R.mipmap.logo_zhijiao);
                    shareEntity.shouldShare = true;
                    WebViewX5Activity.startWithoutMode(mContext, shareEntity);
                });
                helper.setText(R.id.tv_news_item_title, normalShortVideoNews.getTitle());
                helper.setText(R.id.tv_video_play_nums, String.valueOf(normalShortVideoNews.getViewCount()));
                // The file time length is shown as its raw number, with no conversion into minutes
                // and seconds.
                helper.setText(R.id.tv_video_length, String.valueOf(normalShortVideoNews.getFileTimeLength()));
                ImageView image = helper.getView(R.id.iv_author_img);
                ImageLoader2.with(mContext).load(normalShortVideoNews.getAuthorHeadImgUrl()).into(image);

                // The author's nickname is shown after a fixed prefix.
                helper.setText(R.id.tv_news_author_name, "小编： " + normalShortVideoNews.getAuthorNickname());
                helper.setText(R.id.tv_news_item_readnums, String.valueOf(normalShortVideoNews.getViewCount()));
                helper.setText(R.id.tv_news_item_comment, String.valueOf(normalShortVideoNews.getComments()));

                String url = normalShortVideoNews.getViewUrl();
                // A recycled row reuses its player, so the player is reconfigured in full on every
                // bind. initUIState clears the UI left over from the previous item.
                CoverVideoPlayer player = helper.getView(R.id.cvp_gsy);
                // 初始化视频
                player.initUIState();
                // Lazy setup with caching off; the title string passed here is never visible
                // because the title view is hidden further down.
                player.setUpLazy(url, false, null, null, "这是标题...");
                // 设置全屏按键功能
                player.getFullscreenButton().setOnClickListener((v) -> {
                    // Fullscreen opens in a separate window from the adapter's context rather than
                    // resizing the row.
                    player.startWindowFullscreen(mContext, false, true);
                });
                // 设置旋转
                player.setRotateViewAuto(true);
                // 是否锁定横屏
                player.setLockLand(false);
                // 增加封面
                player.loadCover(normalShortVideoNews.getVideoImg(), R.drawable.yuanjiaoqianse_8);
                // 设置tag
                player.setPlayTag(TAG);
                // Lets the player choose portrait or landscape fullscreen from the video's own
                // dimensions.
                player.setAutoFullWithSize(true);
                // 失去音频焦点时不释放
                player.setReleaseWhenLossAudio(false);
                // 全屏动画
                player.setShowFullAnimation(true);
                // 是否可以滑动调整
                player.setIsTouchWiget(false);
                // 需要锁屏时候设置
                player.setNeedLockFull(true);
                // 当前播放位置
                player.setPlayPosition(helper.getAdapterPosition());
                // 监听状态回调
                player.setVideoAllCallBack(new GSYSampleCallBack(){
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // The super call runs before the mute check so the base callback behaviour
                        // is kept.
                        super.onPrepared(url, objects);
                        // 判断是否全屏
                        if (!player.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                            // GSYVideoManager.instance() is a shared singleton, so clearing the
                            // mute flag affects whichever player it is driving, not only this row.
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //退出全屏， 不静音
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        //进入全屏， 打开声音
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                });
                // 是否展示标题
                player.getTitleTextView().setVisibility(View.GONE);
                // 非全屏播放， 关闭返回按钮
                player.getBackButton().setVisibility(View.GONE);

                break;
            case 6://新闻banner
                // Image URLs are collected in the same order as records, so a click position from
                // the banner can index records directly. A null records list would throw in the
                // loop below.
                NewsBannerListBean banners = (NewsBannerListBean) item;
                ArrayList<NewsBannerItem> records = banners.getRecords();
                ArrayList<String> imageLis = new ArrayList<>();
                for (NewsBannerItem item1 : records){
                    imageLis.add(item1.getBannerUrl());
                }
                Banner banner = helper.getView(R.id.banner_game);
                // Slides change every 8000 milliseconds.
                banner.setDelayTime(8000);
                // GlideImageLoader turns each URL string in imageLis into a slide image.
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(imageLis);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //页面跳转
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.id = String.valueOf(records.get(position).getId());
                        // jumpActive chooses between two targets. When true, the external jump URL
                        // opens in CommonActivity, and a null URL becomes an empty string first.
                        // When false, the record's static page opens as a match banner.
                        if (records.get(position).getJumpActive()){
                            shareEntity.url = records.get(position).getJumpUrl() == null ? "" : records.get(position).getJumpUrl();
                            shareEntity.shouldShare = false;
                            shareEntity.shareTitle = "";
                            shareEntity.shareDesc = "";
                            shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                            CommonActivity.start(mContext, shareEntity.url);
                        }else {
                            // The id is replaced by jumpId for the page being opened, while the
                            // view-count report below still sends the record's own id.
                            shareEntity.id = String.valueOf(records.get(position).getJumpId());
                            shareEntity.url = records.get(position).getStaticUrl();
                            shareEntity.title = records.get(position).getTitle();
                            shareEntity.shareTitle = "";
                            shareEntity.shareDesc = "";
                            shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                            WebViewX5Activity.startMatchBanner(mContext, shareEntity);
                            shareEntity.shouldShare = true;
                        }
                        // 上报banner访问
                        if (presenter != null)
                        presenter.apiService.addBannerViewCount(records.get(position).getId())
                                .compose(RxSchedulers.applySchedulers())
                                .subscribeWith(new ResponseObserver<ResponseData<String>>(mContext){

                                    @Override
                                    public void onSuccess(ResponseData<String> data) {
                                        // The success log reads records.get(position) again inside
                                        // the callback, so it relies on the captured records list
                                        // not changing before the response arrives.
                                        Log.d("NormalNewsListAdapter", "Banner访问成功--NormalNewsListAdapter,id为：" + records.get(position).getId());
                                    }

                                });
                    }
                });
                // Started only after images, loader and click listener are set, so the first slide
                // shown already has its handler.
                banner.start();
                break;
            case 8://专栏顶部图片
                NormalNewsItem item6 = (NormalNewsItem) item;

                // The column name is the item title followed by the 专栏 suffix, and the intro comes
                // from the description.
                helper.setText(R.id.tv_column_name, item6.getTitle() + "专栏");
                helper.setText(R.id.tv_column_intro, item6.getDesc());

                ImageView imageTopPic = helper.getView(R.id.iv_column_news_list_top_pic);
                // The column header uses the small picture, with no placeholder or error drawable.
                ImageLoader2.with(mContext)
                        .load(item6.getSmallPic())
                        .into(imageTopPic);
                break;
            case 9://最新赛事列表
                // A new GridLayoutManager and SimpleGuessDetailAdapter are created on every bind.
                // They replace the ones from this recycled view's previous bind, so no nested
                // state carries over.
                RecyclerView recyLatestCom = (RecyclerView) helper.getView(R.id.recy_latest_comp);
                GridLayoutManager manager1 = new GridLayoutManager(mContext, 2);
                recyLatestCom.setLayoutManager(manager1);
                SimpleGuessDetailAdapter competitionAdapter2 = new SimpleGuessDetailAdapter();
                recyLatestCom.setAdapter(competitionAdapter2);
                LastestCompetitionListBean latestCompetitionListBean = (LastestCompetitionListBean) item;
                List<MultiItemEntity> dataL = new ArrayList<>();
                for (GuessRecords guessRecords : latestCompetitionListBean.getRecords()){
                    // Records with patternType 2 are given item type 1 for the nested adapter, and
                    // all other records keep their current type. The change is made on the record
                    // object itself, so it stays in the bean across later binds.
                    if (guessRecords.patternType == 2) {
                        guessRecords.setItemType(1);
                    }
                    dataL.add(guessRecords);
                }
                // setNewData replaces the nested adapter's whole list with the freshly built one.
                competitionAdapter2.setNewData(dataL);
                break;
            default:
                break;
        }
    }
}
