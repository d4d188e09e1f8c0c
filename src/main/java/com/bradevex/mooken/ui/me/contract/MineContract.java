/*
 * Declares the profile view and presenter pair, plus MineModel, a data source that also extends
 * Subscription and whose methods each return an RxJava Flowable of ResponseData. The view
 * callbacks show single profile fields and report a failed header image upload.
 */
package com.bradevex.mooken.ui.me.contract;

import io.reactivex.Flowable;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.mvp.Subscription;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MineGuessHeader;
import com.bradevex.mooken.network.response.entities.MineGuessHistory;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.UserTypeWealth;

public interface MineContract {

  interface MineView extends MvpView {

    void showHeaderImage(String url);

    void showNickname(String nickname);

    void showGender(String gender);

    void showMail(String mail);

    void showBirthday(String birth);

    void showHeaderUploadFailed();
  }

  abstract class MinePresenter extends BasePresenter<MineView> {

    public abstract void loadUserInfo(String userId);

    public abstract void updateUserInfo(String userId, String userName, String sex);

    public abstract void loadWallet(String userId);
  }

  interface MineModel extends Subscription {

    Flowable<ResponseData<UserInfo>> getUserInfo();

    Flowable<ResponseData<MineGuessHistory>> getGuessHistory(int userId, int pageSize);

    Flowable<ResponseData<UserTypeWealth>> getWealthRecords(int pageSize, int code, int userId);

    Flowable<ResponseData<MineGuessHeader>> getGuessHeader();

    /**
     * Takes userId, code, pageSize, while getWealthRecords takes pageSize, code, userId in that
     * order; all are ints, so swapped arguments still compile.
     */
    Flowable<ResponseData<UserTypeWealth>> getWealthTotals(int userId, int code, int pageSize);
  }
}
