/*
 * Declares the view and presenter pair for the address screens. AddressPresenter methods start the
 * requests, and AddressView receives the loaded list, a load failure, a generic success after an
 * add, update or set-default, and the removed address after a delete.
 */
package com.bradevex.mooken.ui.me.contract;

import android.support.v4.util.ArrayMap;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.entities.AddressInfo;

import java.util.List;

public interface AddressContract {

  interface AddressView extends MvpView {

    void showAddressList(List<AddressInfo> addressList);

    void onLoadFailed();

    void onOperationSuccess();

    /**
     * Receives the same AddressInfo object that was passed to deleteAddress.
     */
    void onAddressDeleted(AddressInfo info);
  }

  abstract class AddressPresenter extends BasePresenter<AddressView> {

    public abstract void loadAddressList();

    public abstract void addAddress(ArrayMap<String, Object> params);

    public abstract void addAddressByFlag(String token, String receiveName, String receiveAddress,
        String receivePhone, boolean status);

    public abstract void updateAddress(ArrayMap<String, Object> params);

    public abstract void addAddressByCode(String token, String receiveName, String receiveAddress,
        String receivePhone, int status);

    public abstract void deleteAddress(AddressInfo info);

    public abstract void setDefaultAddress(AddressInfo info);
  }
}
