/*
 * Drives the magic-block shop and the debris shop through their screens as a guest and as
 * signed-in members. It asserts the texts, dialogs and toasts each step must show, and the
 * balances left in the account afterwards. Each tap that leads to a new screen is followed by
 * started, which checks which screen the tap asked for and returns its intent; that intent is then
 * given to open.
 */
package com.bradevex.mooken.unreached;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisOrderPurchaseSuccessActivity;
import com.bradevex.mooken.ui.guess.shop.ShopDebrisActivity;
import com.bradevex.mooken.ui.me.activity.ConfirmOrderActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.me.activity.GoodsDetailActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.activity.OrderPurchaseSuccessActivity;
import com.bradevex.mooken.ui.me.activity.RedeemActivity;
import com.bradevex.mooken.ui.me.activity.ShopActivity;
import com.bradevex.mooken.ui.me.activity.ShopSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 50 and 51: the magic-block shop and the older debris shop. */
public class ShopsTest extends UnreachedScreens {

    /** A category leads to its goods; one is bought with magic blocks and its card shown. */
    @Test
    public void buyWithMagicBlocks() throws Exception {
        member("13800138000", "mk123456");
        Activity shop = open(ShopActivity.class);
        tap(shop, "分类");
        tap(shop, "虚拟道具");
        // The tap only asks for the search screen; started confirms it was this screen and hands
        // over the intent, which open is given, and the same pairing follows every step below that
        // leads to a new screen.
        Activity search = open(ShopSearchActivity.class, started(ShopSearchActivity.class));
        see(search, "游戏皮肤兑换券", "游戏加速卡");
        // A good outside the chosen category must not be listed anywhere in the window.
        assertFalse(texts(root(search)).contains("机械键盘"));
        tap(search, "游戏皮肤兑换券");
        Activity detail = open(GoodsDetailActivity.class, started(GoodsDetailActivity.class));
        see(detail, "游戏皮肤兑换券");
        tap(detail, "立即兑换");
        Activity order = open(ConfirmOrderActivity.class, started(ConfirmOrderActivity.class));
        // The 900.5 shown here is the balance the account must hold once the purchase is done, 300
        // less than the 1,200.5 also shown.
        see(order, "游戏皮肤兑换券", "在线发货", "1,200.5", "900.5");
        click(order, R.id.tv_confirm);
        confirm();
        Activity receipt = open(OrderPurchaseSuccessActivity.class, started(OrderPurchaseSuccessActivity.class));
        see(receipt, "购买成功");
        assertEquals(900.5, account().get("magicBlockValue").getAsDouble(), 1e-9);
        // The first record of the member's order log must be this purchase.
        assertEquals("游戏皮肤兑换券", data("shop/shopGoodsInfo/listGoodsOrderLog").getAsJsonObject().getAsJsonArray("records")
                .get(0).getAsJsonObject().get("goodsName").getAsString());
    }

    /** The rules: guests may not exchange; too few magic blocks lead to recharge; redeem codes are checked and used once. */
    @Test
    public void shopRules() throws Exception {
        // No member call has been made yet, so the shop is used as a guest.
        Activity shop = open(ShopActivity.class);
        tap(shop, "游戏皮肤兑换券");
        assertEquals("您当前属于未登录状态，无法进行商品兑换", message());
        confirm();
        started(LoginActivity.class);

        // Signing in while the same shop screen stays open; this account cannot pay for the goods,
        // so the buy button, found by id, leads to the recharge prompt.
        member("13800138000", "mk123456");
        tap(shop, R.id.tv_shop_content_buy);
        assertEquals("您的魔块数量不足\n是否立即充值", message());
        confirm();
        started(MBRechargeActivity.class);

        tap(shop, "兑换码");
        Activity redeem = open(RedeemActivity.class, started(RedeemActivity.class));
        // A code of spaces alone counts as no code.
        type(redeem, R.id.et_redeem, "  ");
        click(redeem, R.id.tv_redeem);
        toast("请输入兑换码");
        type(redeem, R.id.et_redeem, "MK2024VIP");
        click(redeem, R.id.tv_redeem);
        // The result dialog may not exist at once, so the test waits until the latest dialog holds
        // the description view before reading it.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_redeem_dialog_desc) != null));
        assertEquals("恭喜您兑换了游戏皮肤兑换券 ×1",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_redeem_dialog_desc)).getText().toString());
        // Submitting the same code a second time must be refused.
        click(redeem, R.id.tv_redeem);
        toast("兑换码已被使用");
        // Redeeming takes no magic blocks, so the balance is still 1200.5.
        assertEquals(1200.5, account().get("magicBlockValue").getAsDouble(), 1e-9);
    }

    /** The older debris shop: goods, detail, order to the default address, receipt. */
    @Test
    public void olderDebrisShop() throws Exception {
        member("13800138000", "mk123456");
        Activity shop = open(ShopDebrisActivity.class);
        tap(shop, "战队徽章");
        Activity detail = open(DebrisGoodsDetailActivity.class, started(DebrisGoodsDetailActivity.class));
        see(detail, "战队徽章");
        tap(detail, "立即兑换");
        Activity order = open(DebrisConfirmOrderActivity.class, started(DebrisConfirmOrderActivity.class));
        // The order shows the member's default address without any choice made on this screen.
        see(order, "王小明", "科技园南路88号");
        click(order, R.id.tv_confirm);
        confirm();
        Activity receipt = open(DebrisOrderPurchaseSuccessActivity.class, started(DebrisOrderPurchaseSuccessActivity.class));
        see(receipt, "王小明");
        // The exchange leaves 149000 debris in the account.
        assertEquals(149000, account().get("debrisValue").getAsInt());
    }

    /** The rules: guests may not exchange; too little debris leads to getting more; an order needs an address. */
    @Test
    public void olderDebrisShopRules() throws Exception {
        // As a guest, tapping the goods gives the log-in prompt instead of the detail screen.
        Activity shop = open(ShopDebrisActivity.class);
        tap(shop, "战队徽章");
        assertEquals("您当前属于未登录状态，无法进行商品兑换", message());

        // A second account reaches the detail screen, but its debris cannot pay, so it is sent to
        // the page for getting debris.
        member("13900139000", "abc12345");
        tap(shop, "战队徽章");
        Activity detail = open(DebrisGoodsDetailActivity.class, started(DebrisGoodsDetailActivity.class));
        see(detail, "战队徽章");
        tap(detail, "立即兑换");
        assertEquals("您的碎片数量不足\n是否前往我要碎片页面", message());
        confirm();
        started(DebrisObtainActivity.class);

        member("13700137000", "pass1234");
        // The detail screen is opened straight from an intent whose extra_data is "6", and it must
        // still show 战队徽章.
        detail = open(DebrisGoodsDetailActivity.class, in(DebrisGoodsDetailActivity.class).putExtra("extra_data", "6"));
        see(detail, "战队徽章");
        tap(detail, "立即兑换");
        Activity order = open(DebrisConfirmOrderActivity.class, started(DebrisConfirmOrderActivity.class));
        // The order is refused with the address toast, and no debris is taken: the balance stays
        // at 500000.
        click(order, R.id.tv_confirm);
        toast("请选择收货地址~");
        assertEquals(500000, account().get("debrisValue").getAsInt());
    }
}
