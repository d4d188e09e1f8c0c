package com.bradevex.mooken.ui.account.data;

import c.a.k_2;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MineGuessHeader;
import com.bradevex.mooken.network.response.entities.MineGuessHistory;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.UserTypeWealth;
import com.bradevex.mooken.ui.me.contract.MineContract;

import javax.inject.Inject;

public class AccountDataSource implements MineContract.Model {

    private final MookenApi apiService;

    @Inject
    public AccountDataSource(MookenApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public k_2<ResponseData<UserInfo>> getUserInfo() {
        return apiService.getCustomerInfo();
    }

    @Override
    public k_2<ResponseData<UserTypeWealth>> getWealthRecords(int page, int pageSize, int type) {
        return apiService.loadCapitalChangeLog(page, pageSize, type);
    }

    @Override
    public k_2<ResponseData<UserTypeWealth>> getWealthTotals(int page, int pageSize, int type) {
        return apiService.listCustomerCapitalChanges(page, pageSize, type);
    }

    @Override
    public k_2<ResponseData<MineGuessHeader>> getGuessHeader() {
        return apiService.getGuessStatistics();
    }

    @Override
    public k_2<ResponseData<MineGuessHistory>> getGuessHistory(int page, int pageSize) {
        return apiService.listCustomerGuesses(page, pageSize);
    }
}
