/*
 * Plugs three things into the shared order flow of DebrisConfirmOrderActivity: the balance to use,
 * the order request and the receipt screen. start packs the goods into the Intent.
 */
package com.bradevex.mooken.ui.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderActivity;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 确认订单 for magic-block goods: the DebrisConfirmOrderActivity screen, but paid in magic blocks
 * through confirmBuy (with the buyer note), and the receipt is OrderPurchaseSuccessActivity.
 */
public class ConfirmOrderActivity extends DebrisConfirmOrderActivity {
    /**
     * This is filled by initInjection. order uses it, so it stays null until that injection has
     * run.
     */
    @Inject
    MookenApi apiService;

    /**
     * GoodsInfo goes under "extra_data", the key initData reads.
     */
    public static void start(Context context, GoodsInfo goodsInfo) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("extra_data", goodsInfo);
        context.startActivity(intent);
    }

    /**
     * The base class calls this hook. Without it, apiService would be null when order fires.
     */
    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    /**
     * This returns the user's magic-block balance instead of a debris count.
     */
    @Override
    protected double heldValue(UserInfo userInfo) {
        return userInfo.getMagicBlockValue();
    }

    /**
     * The note the buyer typed is sent unchanged, together with the goods and address ids.
     */
    @Override
    protected Flowable<ResponseData<ConfirmOrderInfo>> order(int goodsId, String buyerNote, int addressId) {
        return apiService.confirmBuy(goodsId, buyerNote, addressId);
    }

    @Override
    protected Class<? extends Activity> successScreen() {
        return OrderPurchaseSuccessActivity.class;
    }
}
