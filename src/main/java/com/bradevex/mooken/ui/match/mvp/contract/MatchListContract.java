/*
 * Pairs a list view that takes MultiItemEntity rows, so one list can mix item types, plus a text
 * message, with a presenter exposing only loadData.
 */
package com.bradevex.mooken.ui.match.mvp.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;

import java.util.List;

public interface MatchListContract {
    public interface MatchListView extends MvpView {
        void showList(List<MultiItemEntity> list);

        void showMessage(String msg);
    }

    public abstract class MatchListPresenter extends BasePresenter<MatchListView> {
        public abstract void loadData();
    }
}
