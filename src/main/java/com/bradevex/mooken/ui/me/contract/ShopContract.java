/*
 * Declares the shop view and presenter pair: presenter methods fetch goods, categories, search
 * results and paged shop goods, and the view shows each result or showEmpty.
 */
package com.bradevex.mooken.ui.me.contract;

import android.support.v4.util.ArrayMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.network.response.entities.ShopGoodsListBean;
import com.bradevex.mooken.network.response.entities.ShopSearchList;

import java.util.List;

public interface ShopContract {

  interface ShopView extends MvpView {

    /**
     * In ShopPresenterImpl this list mixes one goods group entry with single goods items, hence
     * the MultiItemEntity element type.
     */
    void showGoodsList(List<MultiItemEntity> list);

    void showClassifications(List<ShopClassification> classifications);

    void showSearchResult(ShopSearchList result);

    void showShopGoods(ShopGoodsListBean shopGoodsListBean);

    void showEmpty();
  }

  abstract class ShopPresenter extends BasePresenter<ShopView> {

    public abstract void loadGoodsList(int page, int pageSize);

    public abstract void loadClassifications();

    public abstract void searchGoods(ArrayMap<String, String> params);

    public abstract void loadShopGoods(int page,int pageSize);
  }
}
