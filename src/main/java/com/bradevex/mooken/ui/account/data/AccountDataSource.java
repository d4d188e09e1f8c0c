/*
 * Model behind MineContract.MineModel that forwards every call straight to one MookenApi method
 * and returns its Flowable unchanged. Page, pageSize and type pass through untouched. The only
 * state is the injected api.
 */
package com.bradevex.mooken.ui.account.data;

import io.reactivex.Flowable;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MineGuessHeader;
import com.bradevex.mooken.network.response.entities.MineGuessHistory;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.UserTypeWealth;
import com.bradevex.mooken.ui.me.contract.MineContract;

import javax.inject.Inject;

public class AccountDataSource implements MineContract.MineModel {

    private final MookenApi apiService;

    @Inject
    public AccountDataSource(MookenApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Flowable<ResponseData<UserInfo>> getUserInfo() {
        return apiService.getCustomerInfo();
    }

    @Override
    public Flowable<ResponseData<UserTypeWealth>> getWealthRecords(int page, int pageSize, int type) {
        return apiService.loadCapitalChangeLog(page, pageSize, type);
    }

    @Override
    public Flowable<ResponseData<UserTypeWealth>> getWealthTotals(int page, int pageSize, int type) {
        return apiService.listCustomerCapitalChanges(page, pageSize, type);
    }

    @Override
    public Flowable<ResponseData<MineGuessHeader>> getGuessHeader() {
        return apiService.getGuessStatistics();
    }

    @Override
    public Flowable<ResponseData<MineGuessHistory>> getGuessHistory(int page, int pageSize) {
        return apiService.listCustomerGuesses(page, pageSize);
    }
}
