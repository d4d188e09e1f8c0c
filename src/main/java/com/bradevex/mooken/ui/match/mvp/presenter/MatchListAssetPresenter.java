/*
 * Match list presenter created by injection with a MookenApi. Its static readAsset returns
 * whatever AssetUtils.readAssetFile gives for a file name and Context, and needs no presenter
 * instance.
 */
package com.bradevex.mooken.ui.match.mvp.presenter;

import android.content.Context;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.match.mvp.contract.MatchListContract;
import com.bradevex.mooken.utils.AssetUtils;


import javax.inject.Inject;

public class MatchListAssetPresenter extends MatchListContract.MatchListPresenter {
    private final MookenApi api;

    @Inject
    public MatchListAssetPresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadData() {

    }


    public static String readAsset(String file, Context context) {
        return AssetUtils.readAssetFile(file, context);
    }
}
