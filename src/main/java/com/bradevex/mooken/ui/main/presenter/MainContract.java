/*
 * Defines the main screen's contract: a view that shows an ad resource and user info, and an
 * abstract presenter bound to that view which loads both and also handles token refresh, read
 * marking and ad image preloading.
 */
package com.bradevex.mooken.ui.main.presenter;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.entities.ADResource;
import com.bradevex.mooken.network.response.entities.UserInfo;

public interface MainContract {

    interface MainView extends MvpView {

        void showAd(ADResource data);

        void showUserInfo(UserInfo userInfo);

    }

    abstract class MainPresenterBase extends BasePresenter<MainView> {

        public abstract void loadUserInfo();

        public abstract void loadAd();

        public abstract void refreshToken();

        public abstract void markRead(int id);


        public abstract void preloadAdImage(String url);

        public abstract void refreshUserInfo();


    }


}
