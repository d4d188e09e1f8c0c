/*
 * Declares the group guess screen's contract. The presenter loads the group list, another group's
 * handicap list, share info and competition items, paged through refreshGroup and loadMore. The
 * view receives each result through its matching callback or falls back to showEmpty or showError.
 */
package com.bradevex.mooken.ui.guess.contract;

import android.support.v4.util.ArrayMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.entities.GuessGroupList;
import com.bradevex.mooken.network.response.entities.GuessHandicapList;
import com.bradevex.mooken.network.response.entities.ShareInfo;

import java.util.List;

public interface GuessGroupContract {
    /**
     * Only showHandicapList carries both the raw response and a prepared MultiItemEntity list;
     * showItems and appendItems take the item list alone.
     */
    interface View extends MvpView {
        //群聊-竞猜列表
        void showGroupList(GuessGroupList groupList);

        //他人群聊-竞猜列表
        void showHandicapList(GuessHandicapList handicapList, List<MultiItemEntity> mList);

        //群聊-竞猜列表 分享信息
        void showShareInfo(ShareInfo shareInfo);

        //赛事列表
        void showItems(List<MultiItemEntity> mList);

        //加载更多
        void appendItems(List<MultiItemEntity> mList);

        //显示空
        void showEmpty();

        //显示异常
        void showError();
    }

    /**
     * Every load returns void, so results reach the screen only through the View callbacks above.
     */
    abstract class Presenter extends BasePresenter<View> {
        //群聊-竞猜列表
        public abstract void loadGroupList(int type);

        //他人群聊-竞猜列表
        public abstract void loadHandicapList(int type, int id);

        //群聊-竞猜列表 分享信息
        public abstract void loadShareInfo(ArrayMap<String, String> params);

        //赛事列表
        public abstract void loadGroupDetail(int type);

        //用户下注记录
        public abstract void loadGroupRecords(int type);

        //下拉刷新
        public abstract void refreshGroup();

        //加载更多
        public abstract void loadMore();
    }
}
