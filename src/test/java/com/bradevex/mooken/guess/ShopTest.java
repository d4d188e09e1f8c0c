/*
 * Tests the exchange shop on the guess tab's second page: a full exchange from goods detail to
 * order to receipt, the stock, balance and address checks, the screen listing ways to get debris,
 * and the order list. Most tests log in, open the shop grid through shop(), and then follow or
 * open the intents that taps start. Balances and saved order remarks are read back from the test
 * server, so the effect of an exchange is checked beyond the screens.
 */
package com.bradevex.mooken.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderV2Activity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailV2Activity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.me.activity.MineOrderV2Activity;
import com.bradevex.mooken.ui.me.activity.TaskActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 21-23: the exchange shop (detail, order, receipt), the ways to get debris, my orders. */
public class ShopTest extends GuessAppTest {

    /**
     * Page 1 of the guess tab's pager holds the shop grid. The test waits for the mouse item,
     * which signals that the grid has loaded.
     */
    private RecyclerView shop() {
        RecyclerView grid = guessTab(1).findViewById(R.id.recy_exchange_shop);
        assertTrue(waitFor(() -> row(grid, "电竞鼠标") != null));
        return grid;
    }

    @Test
    public void exchangesDebrisForGoods() throws Exception {
        logIn("13800138000", "mk123456");
        row(shop(), "电竞鼠标").performClick();
        Activity detail = follow();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("电竞鼠标"));
        assertFalse(texts(detail.getWindow().getDecorView()).contains("在线发货"));
        // The detail screen does not show online delivery for this item, so the order screen that
        // follows needs a postal address.
        click(detail, R.id.tv_instant_confirm);
        Activity order = follow();
        // The order screen loads the default address of the account asynchronously, so the test
        // waits until the recipient's name appears in the address block.
        assertTrue(waitFor(() -> texts(order.findViewById(R.id.rl_address_top)).contains("王小明")));
        type(order, R.id.et_buyer_note, "工作日送货");
        click(order, R.id.tv_confirm);
        // Confirming the order raises a dialog, which confirm() accepts before the receipt screen
        // starts.
        confirm();

        Activity receipt = follow();
        // The order screen closes itself once the receipt is started, so going back does not
        // return to a placed order.
        assertTrue(order.isFinishing());
        assertTrue(texts(receipt.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("订单已确认", "电竞鼠标", "王小明")));
        // The exchange used the whole balance of this account, bringing it to 0.
        assertEquals(0, debris());
        // The first record of the server's order log must carry the buyer's note typed above,
        // which shows the remark was sent with the order.
        JsonArray orders = data("shop/shopGoodsInfo/listGoodsOrderLog", "page", "1", "rows", "20").getAsJsonObject().getAsJsonArray("records");
        assertEquals("工作日送货", orders.get(0).getAsJsonObject().get("remark").getAsString());

        // the receipt saved as a picture, once storage may be written
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted before the tap, so the capture goes ahead; the last broadcast
        // must be a media scan, so the saved picture is indexed.
        click(receipt, R.id.tv_screen_capture);
        assertTrue(ShadowToast.showedToast("截图成功~"));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void exchangeChecksStockDebrisAndAddress() throws Exception {
        logIn("13900139000", "abc12345");
        RecyclerView grid = shop();
        row(grid, "战队应援T恤").performClick();
        Activity detail = follow();
        // Intents left from opening the detail are cleared, so the assertNull below proves the
        // out-of-stock tap started nothing.
        drain();
        click(detail, R.id.tv_instant_confirm);
        assertTrue(ShadowToast.showedToast("库存不足，待进货"));
        assertNull(nextStarted());

        detail.finish();
        // With the detail closed, the grid is tapped again. This time the intent is opened as it
        // stands, keeping its goods extra for the order screen below.
        row(grid, "Q币10元卡").performClick();
        Intent goods = nextStarted();
        click(open(DebrisGoodsDetailV2Activity.class, goods), R.id.tv_instant_confirm);
        // This account holds 800 debris, too few for the card; the dialog leads to the screen for
        // getting more debris.
        assertEquals("您的碎片数量不足\n是否前往我要碎片页面", message());
        confirm();
        assertEquals(DebrisObtainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // this user has no address: the order asks for one, and the address block leads to the list
        Activity order = open(DebrisConfirmOrderV2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                DebrisConfirmOrderV2Activity.class).putExtra("extra_data", goods.getSerializableExtra("FromFiled")));
        assertTrue(texts(order.findViewById(R.id.tv_deliver_type)).contains("在线发货"));
        // This account has no address, so confirming is refused with a toast.
        click(order, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请输入收货地址"));
        click(order, R.id.rl_address_top_nodefault);
        assertEquals(AddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        // None of the refused steps charged anything: the balance stays at 800.
        assertEquals(800, debris());
    }

    @Test
    public void getsMoreDebris() throws Exception {
        logIn("13800138000", "mk123456");
        // The shop grid's context is the main activity itself, which is how the test reaches it
        // without reopening it.
        Activity main = (Activity) shop().getContext();
        click(main, R.id.tv_obtain_channel);
        Intent obtain = nextStarted();
        assertEquals(DebrisObtainActivity.class.getName(), obtain.getComponent().getClassName());
        // The test moves to another tab first, so that turning to the guess tab later can be seen
        // on radio_1.
        main.findViewById(R.id.radio_0).performClick();
        settle();

        Activity ways = open(DebrisObtainActivity.class, obtain);
        RecyclerView list = ways.findViewById(R.id.recy_debris_obtain);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("魔块兑换碎片", "每日签到", "完成任务", "预测奖励")));
        row(list, "每日签到").findViewById(R.id.tv_debris_goto).performClick();
        Intent task = nextStarted();
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        // The daily check-in entry opens the task screen with "punch_in" as its extra.
        assertEquals("punch_in", task.getStringExtra("extra_data"));

        // 预测奖励 closes the screens above the main one, which turns to the guess tab
        row(list, "预测奖励").findViewById(R.id.tv_debris_goto).performClick();
        settle();
        // The guess-reward entry finishes the list of ways to get debris but leaves the main
        // screen, which has switched back to the guess tab.
        assertTrue(ways.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.radio_1)).isChecked());
    }

    @Test
    public void viewsMyOrders() throws Exception {
        logIn("13800138000", "mk123456");
        click(guessTab(0), R.id.iv_mine_order);
        Activity orders = follow();
        assertEquals(MineOrderV2Activity.class, orders.getClass());
        RecyclerView list = orders.findViewById(R.id.recy_order_mine);
        assertTrue(waitFor(() -> row(list, "Q币10元卡") != null));
        // Each virtual-card order lists its card number, password and expiry in the row once the
        // list has loaded.
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("卡号：8800123456", "卡密：6Q2W8E4R", "有效期至：2099-12-31")));
    }

    @Test
    public void guestsMustLogInForOrdersAndTheDrawer() throws Exception {
        // Without a log-in, both the order icon and the avatar ask to log in. Intents are cleared
        // first, so assertNull shows the order icon started nothing before the dialog is answered.
        visitor();
        MainActivity main = guessTab(0);
        drain();
        click(main, R.id.iv_mine_order);
        assertEquals("是否立即登录？", message());
        assertNull(nextStarted());
        click(main, R.id.civ_user_avatar);
        assertEquals("是否立即登录？", message());
        confirm();
        assertEquals(com.bradevex.mooken.ui.account.activity.LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
