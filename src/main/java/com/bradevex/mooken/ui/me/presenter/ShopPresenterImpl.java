/*
 * Fetches shop data through MookenApi and hands it to ShopView, using showEmpty both for empty
 * results and for server errors. Each method applies RxSchedulers.applySchedulers(), subscribes
 * with a ResponseSubscriber on getView(), and registers through addSubscription from
 * BasePresenter. loadGoodsList does the most work, reshaping a list of goods groups into one mixed
 * MultiItemEntity list.
 */
package com.bradevex.mooken.ui.me.presenter;

import android.support.v4.util.ArrayMap;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfov2;
import com.bradevex.mooken.network.response.entities.GoodsList;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.network.response.entities.ShopGoodsListBean;
import com.bradevex.mooken.network.response.entities.ShopSearchList;
import com.bradevex.mooken.ui.me.contract.ShopContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopPresenterImpl extends ShopContract.ShopPresenter {

  private final MookenApi api;

  @Inject public ShopPresenterImpl(MookenApi api) {
    this.api = api;
  }

  @Override
  public void loadGoodsList(int page, int pageSize) {
    addSubscription(api.listShopGoods(page, pageSize)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<List<GoodsList>>>(getView()) {
          @Override public void onSuccess(ResponseData<List<GoodsList>> data) {
            List<GoodsList> groupedGoodsList = data.data;
            // A null or empty group list skips the reshaping and shows the empty state.
            if (groupedGoodsList == null || groupedGoodsList.isEmpty()) {
              getView().showEmpty();
              return;
            }
            // The list is raw so that GoodsList groups and GoodsInfo items can share it. For
            // example, groups A with 3 goods, B with 2 and C with none give [A, b1, b2], and C is
            // skipped. If A had no goods, the result would be just B's goods, with no group entry.
            List goodsList = new ArrayList<>();
            for (int i = 0; i < groupedGoodsList.size(); i++) {
              GoodsList group = groupedGoodsList.get(i);
              // The first group is added as a whole item; later groups are flattened into their goods
              if (i == 0) {
                List<GoodsInfo> goodsItems = group.goodsList;
                if (goodsItems == null || goodsItems.isEmpty()) {
                  continue;
                }
                // Item type 0 is set only on the first group, and only when it is kept.
                group.setItemType(0);
                goodsList.add(group);
              } else {
                List<GoodsInfo> goodsItems = group.goodsList;
                if (goodsItems == null || goodsItems.isEmpty()) {
                  continue;
                }
                goodsList.addAll(goodsItems);
              }
            }
            // All groups can be present yet empty, which also ends in showEmpty.
            if (goodsList.isEmpty()) {
              getView().showEmpty();
            } else {
              getView().showGoodsList(goodsList);
            }
          }

          // After the base handling, a server error switches the view to the empty state.
          @Override public void showError(int code, String message) {
            super.showError(code, message);
            getView().showEmpty();
          }
        }));
  }

  @Override public void loadClassifications() {
    addSubscription(api.listGoodsCategories()
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<List<ShopClassification>>>(getView()) {
          @Override public void onSuccess(ResponseData<List<ShopClassification>> data) {
            List<ShopClassification> classifications = data.data;
            // Null and empty category lists both end in showEmpty, the same callback the goods
            // list uses, so the view cannot tell which request came back empty.
            if (classifications == null || classifications.isEmpty()) {
              getView().showEmpty();
            } else {
              getView().showClassifications(classifications);
            }
          }

          @Override public void showError(int code, String message) {
            super.showError(code, message);
            getView().showEmpty();
          }
        }));
  }

  @Override
  public void searchGoods(ArrayMap<String, String> params) {
    // The param map goes to the api as given.
    addSubscription(api.searchShopGoods(params)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<ShopSearchList>>(getView()) {
          @Override public void onSuccess(ResponseData<ShopSearchList> data) {
            ShopSearchList searchList = data.data;
            // Only a null result counts as empty here; a non-null search result with no items
            // still goes to showSearchResult.
            if (searchList == null) {
              getView().showEmpty();
            } else {
              getView().showSearchResult(searchList);
            }
          }

          @Override public void showError(int code, String message) {
            super.showError(code, message);
            getView().showEmpty();
          }
        }));
  }

  @Override
  public void loadShopGoods(int page,int pageSize) {
    // page and pageSize go straight to the api; no bounds are checked here.
    addSubscription(api.listShopGoodsItems(page,pageSize)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<ShopGoodsListBean>>(getView()) {
          @Override
          public void onSuccess(ResponseData<ShopGoodsListBean> data) {
            // A null data.data counts as empty. Only its records list is checked, and on success the
            // whole bean, not just the records, goes to the view.
            ArrayList<GoodsInfov2> records = data.data == null ? null : data.data.getRecords();
            if (records==null || records.isEmpty()){
              getView().showEmpty();
            }else{
              getView().showShopGoods(data.data);
            }
          }

          @Override
          public void showError(int code, String message) {
            // As in the other methods, a server error shows the empty state after the base
            // handling.
            super.showError(code, message);
            getView().showEmpty();
          }
        }));
  }
}
