/*
 * Declares the home screen's view and presenter pair. Each HomePresenter load or collect method
 * starts a request, and HomeView gets one callback per result. These include showEmpty when a list
 * has nothing to show, and a pair of success and failure callbacks for collecting a magic item.
 */
package com.bradevex.mooken.ui.me.contract;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MagicInfo;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.RedPackInfo;
import com.bradevex.mooken.network.response.entities.ShareInfo;
import com.bradevex.mooken.network.response.entities.WheelInfo;

import java.util.List;

public interface HomeContract {
  interface HomeView extends MvpView {

    void showMagicList(List<MagicInfo> magicInfoList);

    /**
     * Both this and onMagicFailed receive the MagicInfo that was passed to collectMagic.
     */
    void onMagicCollected(MagicInfo magic);

    void onMagicFailed(MagicInfo magic);

    void showEmpty();

    void showMagicCount(int count);

    void showRedPacketCount(int count);

    void showRedPack(RedPackInfo info);

    void showNotice(String url);

    void showWheel(WheelInfo wheelInfo);

    void showShareInfo(ShareInfo shareInfo);

    /**
     * Takes the whole response envelope, not just the banner list.
     */
    void showBanners(ResponseData<NewsBannerListBean> data);
  }

  abstract class HomePresenter extends BasePresenter<HomeView> {

    public abstract void loadMagicList();

    public abstract void collectMagic(MagicInfo magic);

    public abstract void loadMagicCount();

    public abstract void loadRedPacketCount();

    public abstract void loadRedPack();

    public abstract void loadNotice();

    public abstract void loadWheel();

    public abstract void loadShareInfo(int activityId);

    public abstract void loadBanners(int model);
  }
}
