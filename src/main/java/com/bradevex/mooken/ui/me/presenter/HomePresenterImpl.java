/*
 * Loads everything the home screen shows through MookenApi, one request per method, and turns each
 * response into HomeView calls. Each request applies RxSchedulers.applySchedulers(), subscribes
 * with a ResponseSubscriber tied to getView(), and is registered through addSubscription from
 * BasePresenter. The methods differ in how they treat empty data: some call showEmpty, some skip
 * the view call when data is null, and some pass data.data through unchecked. Only loadBanners
 * adds a map step, which converts the server's banner items into the NewsBannerListBean shape the
 * view takes.
 */
package com.bradevex.mooken.ui.me.presenter;

import io.reactivex.functions.Function;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MagicInfo;
import com.bradevex.mooken.network.response.entities.MetaBannerItemBean;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.RedPackInfo;
import com.bradevex.mooken.network.response.entities.ShareInfo;
import com.bradevex.mooken.network.response.entities.WheelInfo;
import com.bradevex.mooken.ui.me.contract.HomeContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomePresenterImpl extends HomeContract.HomePresenter {

  private final MookenApi api;

  @Inject public HomePresenterImpl(MookenApi api) {
    this.api = api;
  }

  /**
   * Returns the injected MookenApi instance itself, not a copy.
   */
  public MookenApi getApi() {
    return api;
  }

  @Override
  public void loadMagicList() {
    addSubscription(api.listMagicBlockLogs()
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<MagicInfo>>>(getView()) {
          @Override public void onSuccess(ResponseData<ArrayList<MagicInfo>> data) {
            ArrayList<MagicInfo> magicList = data.data;
            // A null list and an empty list are treated alike: the view shows its empty state
            // instead of an empty list.
            if (magicList == null || magicList.isEmpty()) {
              getView().showEmpty();
              return;
            }
            getView().showMagicList(magicList);
          }

          // Server errors also end in showEmpty after the base handling; Throwable errors reach
          // only the base onError.
          @Override public void showError(int code, String message) {
            super.showError(code, message);
            getView().showEmpty();
          }
        }));
  }

  @Override public void collectMagic(MagicInfo magic) {
    // magic.id is read while the request is being built, so a null magic throws
    // NullPointerException before anything is sent.
    addSubscription(api.collectMagicBlockLog(magic.id)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
          @Override public void onSuccess(ResponseData data) {
            getView().onMagicCollected(magic);
          }

          // On a server error the view gets onMagicFailed with the same MagicInfo it would get on
          // success, so both outcomes refer to one item.
          @Override public void showError(int code, String message) {
            super.showError(code, message);
            getView().onMagicFailed(magic);
          }
        }));
  }

  @Override
  public void loadMagicCount() {
    addSubscription(api.getActivityReadCount()
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<Integer>>(getView()) {
          @Override public void onSuccess(ResponseData<Integer> data) {
            // data.data is an Integer unboxed into the int parameter, so this path needs a
            // non-null count; a null throws NullPointerException inside onSuccess.
            getView().showMagicCount(data.data);
          }
        }));
  }

  @Override public void loadRedPacketCount() {
    addSubscription(api.getNewReceivableTaskAwardCount()
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<Integer>>(getView()) {
          @Override public void onSuccess(ResponseData<Integer> data) {
            // Same unboxing as in loadMagicCount: the red packet count must be non-null.
            getView().showRedPacketCount(data.data);
          }
        }));
  }

  @Override public void loadRedPack() {
    addSubscription(api.getRedPacketImage()
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<RedPackInfo>>(getView()) {
          @Override public void onSuccess(ResponseData<RedPackInfo> data) {
            // A null payload is skipped with no view call, so no red pack is shown and no empty
            // state is signalled.
            if (data.data != null) {
              getView().showRedPack(data.data);
            }
          }
        }));
  }

  @Override public void loadNotice() {
    // Requests with the fixed argument 1 and passes the returned string to showNotice without a
    // null check.
    addSubscription(api.loadActivityUrl(1)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
          @Override public void onSuccess(ResponseData<String> data) {
            getView().showNotice(data.data);
          }
        }));
  }

  @Override public void loadWheel() {
    addSubscription(api.runWheel()
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<WheelInfo>>(getView()) {
          @Override public void onSuccess(ResponseData<WheelInfo> data) {
            // As in loadRedPack, a null WheelInfo produces no view call.
            if (data.data != null) {
              getView().showWheel(data.data);
            }
          }

          // Empty override with no call to super.onError, so nothing from this request reaches the view
          // through onError(Throwable).
          @Override public void onError(Throwable e) {
          }
        }));
  }

  @Override public void loadShareInfo(int activityId) {
    // The int id is sent as its decimal string, so 42 becomes "42".
    addSubscription(api.loadShareInfo(String.valueOf(activityId))
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<ShareInfo>>(getView()) {
          @Override public void onSuccess(ResponseData<ShareInfo> data) {
            // A null ShareInfo is skipped with no view call.
            if (data.data != null) {
              getView().showShareInfo(data.data);
            }
          }
        }));
  }

  @Override
  public void loadBanners(int model) {
    // Requests banners with the fixed arguments 5 and 999, and the map below reshapes the reply
    // before the schedulers are applied.
    addSubscription(api.getBanners(5, 999)
        .map(new Function<ResponseData<ArrayList<MetaBannerItemBean>>, ResponseData<NewsBannerListBean>>() {
          @Override
          public ResponseData<NewsBannerListBean> apply(
              ResponseData<ArrayList<MetaBannerItemBean>> data) throws Exception {
            // Builds a new envelope rather than altering the incoming one, because its data type
            // changes from a list to a NewsBannerListBean.
            ResponseData<NewsBannerListBean> responseData = new ResponseData<NewsBannerListBean>();
            NewsBannerListBean newsBannerListBean = new NewsBannerListBean();
            ArrayList<NewsBannerItem> arrayList = new ArrayList<>();
            // A null data.data gives a bean with zero records, like an empty list, so the
            // server's code and msg still reach the subscriber.
            if (data.data != null) for (MetaBannerItemBean bannerItemBean : data.data) {
              // Each server item becomes one NewsBannerItem, copied field by field, so the records
              // keep the server's order; a reply of three items gives three records.
              NewsBannerItem newsBannerItem = new NewsBannerItem();
              newsBannerItem.setId(bannerItemBean.getId());
              newsBannerItem.setTitle(bannerItemBean.getTitle());
              newsBannerItem.setSubTitle(bannerItemBean.getSubTitle());
              newsBannerItem.setContent(bannerItemBean.getContent());
              newsBannerItem.setAuthorId(bannerItemBean.getAuthorId());
              newsBannerItem.setBannerUrl(bannerItemBean.getBannerUrl());
              newsBannerItem.setBannerModel(bannerItemBean.getBannerModel());
              newsBannerItem.setBannerSeq(bannerItemBean.getBannerSeq());
              newsBannerItem.setGameId(bannerItemBean.getGameId());
              newsBannerItem.setJumpActive(bannerItemBean.getJumpActive());
              newsBannerItem.setJumpUrl(bannerItemBean.getJumpUrl());
              newsBannerItem.setJumpId(bannerItemBean.getJumpId());
              newsBannerItem.setStatus(bannerItemBean.getStatus());
              newsBannerItem.setGroupId(bannerItemBean.getGroupId());
              newsBannerItem.setBannerModel(bannerItemBean.getBannerModel());
              newsBannerItem.setCreateTime(bannerItemBean.getCreateTime());
              newsBannerItem.setUpdateTime(bannerItemBean.getUpdateTime());
              newsBannerItem.setStaticUrl(bannerItemBean.getStaticUrl());
              arrayList.add(newsBannerItem);
            }
            // Records are set even when empty, so the view always gets a bean with a non-null
            // record list.
            newsBannerListBean.setRecords(arrayList);
            responseData.data = newsBannerListBean;
            // Copying code, msg, status and respTime means the subscriber sees the server's result
            // fields instead of a new object's defaults.
            responseData.code = data.code;
            responseData.msg = data.msg;
            responseData.status = data.status;
            responseData.respTime = data.respTime;
            return responseData;
          }
        })
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<NewsBannerListBean>>(getView()) {
          @Override public void onSuccess(ResponseData<NewsBannerListBean> newsBannerListBeanResponseData) {
            // The whole converted envelope goes to the view, including the copied code and
            // message.
            getView().showBanners(newsBannerListBeanResponseData);
          }

          @Override public void showError(int code, String message) {
            super.showError(code, message);
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
          }
        }));
  }
}
