package com.bradevex.mooken.ui.me.contract;

import c.a.k_2;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.mvp.Subscription;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MineGuessHeader;
import com.bradevex.mooken.network.response.entities.MineGuessHistory;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.UserTypeWealth;

/**
 * Contract for the profile screen. MineModel declares the data requests, and each one returns its
 * result wrapped in ResponseData.
 */
public interface MineContract {

  interface MineView extends MvpView {

    void showUserName(String userName);

    void showAvatar(String avatar);

    void showPhone(String phone);

    /**
     * The balance arrives as a String, so any number formatting has to happen before this call.
     */
    void showBalance(String balance);

    void showLevel(String level);

    void showEmpty();
  }

  abstract class MinePresenter extends BasePresenter<MineView> {

    public abstract void loadUserInfo(String userId);

    public abstract void updateUserInfo(String userId, String userName, String sex);

    public abstract void loadWallet(String userId);
  }

  interface MineModel extends Subscription {

    k_2<ResponseData<UserInfo>> getUserInfo();

    k_2<ResponseData<MineGuessHistory>> getGuessHistory(int userId, int pageSize);

    /**
     * The argument order here is pageSize, code, userId. getWealthTotals uses userId, code,
     * pageSize. All three are ints, so a swapped argument still compiles.
     */
    k_2<ResponseData<UserTypeWealth>> getWealthRecords(int pageSize, int code, int userId);

    k_2<ResponseData<MineGuessHeader>> getGuessHeader();

    k_2<ResponseData<UserTypeWealth>> getWealthTotals(int userId, int code, int pageSize);
  }
}
