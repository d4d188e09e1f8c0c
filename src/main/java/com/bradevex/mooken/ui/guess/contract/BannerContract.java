/*
 * Pairs the guess banner screen's view callbacks with the presenter loads that feed them: a switch
 * flag, the banner list and a sectioned league list. GuessBannerPresenter implements the presenter
 * side and reports failed loads through showError.
 */
package com.bradevex.mooken.ui.guess.contract;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.entities.GuessBannerData;
import com.bradevex.mooken.network.response.entities.GuessSection;

import java.util.List;

public interface BannerContract {
    interface View extends MvpView {
        /**
         * This is a boxed Boolean; the presenter forwards the response value unchecked, so it can
         * be null.
         */
        void showSwitch(Boolean isOpened);
        void showBanners(List<GuessBannerData> bannerData);
        void showSections(List<GuessSection> sectionList);
        void showError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadSwitch();
        public abstract void loadBanners();
        /**
         * The type is passed straight to the league-list request.
         */
        public abstract void loadSections(int type);
    }
}
