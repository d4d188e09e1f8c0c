/*
 * Defines the bet detail screen's callbacks and loads. Competition lists arrive as the raw detail
 * plus a flattened multi-type item list. Bet records arrive through separate success and failure
 * callbacks. Each load takes its request parameters as a string map that the presenter passes to
 * the API unchanged.
 */
package com.bradevex.mooken.ui.guess.contract;

import android.support.v4.util.ArrayMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.entities.GuessDetailData;
import com.bradevex.mooken.network.response.entities.GuessRecords;

import java.util.List;

public interface BetDetailContract {
    interface View extends MvpView {
        //赛事列表
        void showDetail(GuessDetailData detail, List<MultiItemEntity> itemEntityList);

        //下注成功
        void showRecords(GuessRecords records);

        //下注失败
        void showRecordsFailed(GuessRecords records);

        //显示空
        void showEmpty();

        //显示异常
        void showError();
    }

    abstract class Presenter extends BasePresenter<View> {
        //赛事列表
        public abstract void loadDetail(ArrayMap<String, String> params);

        //用户下注记录
        public abstract void loadRecords(ArrayMap<String, String> params);
        /**
         * Same result shape as loadDetail, delivered through showDetail, but fetched by
         * BetDetailPresenter from the hot-competition endpoint.
         */
        public abstract void loadHandicapDetail(ArrayMap<String, String> params);
    }
}
