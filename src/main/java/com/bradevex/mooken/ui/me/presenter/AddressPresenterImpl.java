/*
 * Sends address list, add, update, delete and set-default requests through MookenApi and routes
 * each result to the AddressView. Every method follows one pattern: call the api, apply
 * RxSchedulers.applySchedulers(), subscribe with a ResponseSubscriber built on getView(), and hand
 * that subscriber to addSubscription from BasePresenter. Only loadAddressList overrides the
 * failure hooks. The other methods leave errors to ResponseSubscriber's own handling and report
 * success through the shared onOperationSuccess callback.
 */
package com.bradevex.mooken.ui.me.presenter;

import android.support.v4.util.ArrayMap;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.AddressInfo;
import com.bradevex.mooken.ui.me.contract.AddressContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddressPresenterImpl extends AddressContract.AddressPresenter {

  private final MookenApi api;

  @Inject public AddressPresenterImpl(MookenApi api) {
    this.api = api;
  }

  @Override
  public void loadAddressList() {
    // data.data goes to the view without a null or empty check, so showAddressList must cope with
    // a null list.
    addSubscription(api.listAddresses()
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<AddressInfo>>>(getView()) {
          @Override public void onSuccess(ResponseData<ArrayList<AddressInfo>> data) {
            getView().showAddressList(data.data);
          }

          // Server-reported errors run the base handling first and then onLoadFailed, so the view
          // learns the load ended without a list.
          @Override public void showError(int code, String message) {
            super.showError(code, message);
            getView().onLoadFailed();
          }

          @Override public void onError(Throwable e) {
            // Same order for onError(Throwable): super.onError first, then onLoadFailed, so both failure paths
            // reach the view.
            super.onError(e);
            getView().onLoadFailed();
          }
        }));
  }

  @Override public void addAddress(ArrayMap<String, Object> params) {
    // The whole parameter map goes to the api unchanged; the caller supplies whatever keys the
    // request needs.
    addSubscription(api.addAddressFromMap(params)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
          @Override public void onSuccess(ResponseData data) {
            getView().onOperationSuccess();
          }
        }));
  }

  @Override
  public void addAddressByFlag(String token, String receiveName, String receiveAddress,
      String receivePhone, boolean status) {
    addSubscription(api.addAddress(token, receiveName, receiveAddress, receivePhone, status)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
          @Override public void onSuccess(ResponseData data) {
            getView().onOperationSuccess();
          }
        }));
  }

  @Override public void updateAddress(ArrayMap<String, Object> params) {
    addSubscription(api.modifyAddressFromMap(params)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
          @Override public void onSuccess(ResponseData data) {
            getView().onOperationSuccess();
          }
        }));
  }

  @Override
  public void addAddressByCode(String token, String receiveName, String receiveAddress,
      String receivePhone, int status) {
    // Sends the fields to api.modifyAddress, with status as an int, unlike the boolean status of
    // addAddressByFlag.
    addSubscription(api.modifyAddress(token, receiveName, receiveAddress, receivePhone, status)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
          @Override public void onSuccess(ResponseData data) {
            getView().onOperationSuccess();
          }
        }));
  }

  @Override public void deleteAddress(AddressInfo address) {
    // address.id is read while the request is being built, so a null address throws
    // NullPointerException here and nothing is sent.
    addSubscription(api.deleteAddress(address.id)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
          @Override public void onSuccess(ResponseData data) {
            // The same object captured from the parameter is passed back, so the view gets exactly
            // the entry it asked to delete.
            getView().onAddressDeleted(address);
          }
        }));
  }

  @Override public void setDefaultAddress(AddressInfo address) {
    addSubscription(api.setDefaultAddress(address.id)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
          @Override public void onSuccess(ResponseData data) {
            // Reports the same generic success as add and update; the view is not told which
            // address became the default.
            getView().onOperationSuccess();
          }
        }));
  }
}
