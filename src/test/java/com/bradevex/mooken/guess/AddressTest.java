/*
 * Checks delivery addresses both on screen and on the server, reading the server list through
 * addresses() after each step. Forms are separate activities here, so save() hands the form's
 * result back to the list by hand and then settles. The tests depend on the logged-in account
 * starting with exactly one address and a cap of three.
 */
package com.bradevex.mooken.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.AddressInfo;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.activity.AddressManagerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses, listed, added, edited, made default and deleted, with the form's checks. */
public class AddressTest extends GuessAppTest {

    private JsonArray addresses() throws Exception {
        return data("customer/address/getCustomerAddressList").getAsJsonArray();
    }

    /** Saves the form of the address screen that the list started, and hands its result back to the list. */
    private void save(Activity list, Activity form) {
        // The form must finish on save before its result code and intent can be read.
        click(form, R.id.tv_mine_address_save);
        assertTrue(form.isFinishing());
        // receiveResult finds the list's request by an intent equal to the one the list started,
        // one for AddressManagerActivity. It then calls onActivityResult with the form's code and
        // data.
        shadowOf(list).receiveResult(new Intent(list, AddressManagerActivity.class), shadowOf(form).getResultCode(),
                shadowOf(form).getResultIntent());
        settle();
    }

    @Test
    public void managesAddresses() throws Exception {
        logIn("13800138000", "mk123456");
        click(guessTab(1), R.id.tv_user_address);
        AddressActivity list = (AddressActivity) follow();
        RecyclerView rows = list.findViewById(R.id.recy_mine_address);
        assertTrue(waitFor(() -> row(rows, "王小明") != null));
        // The account starts with one address, and the header shows the count and the cap of
        // three.
        assertTrue(texts(list.getWindow().getDecorView()).contains("您已创建1个收货地址，最多可创建3个"));

        // add one, its area from the picker
        click(list, R.id.tv_mine_address_add);
        Activity form = follow();
        type(form, R.id.et_mine_address_name, "李四");
        type(form, R.id.et_mine_address_tel, "13700001111");
        type(form, R.id.et_mine_address_info, "长安街1号");
        click(form, R.id.ll_mine_address_area_selector);
        NumberPicker province = first(form.getWindow().getDecorView(), NumberPicker.class);
        // Each 10 px upward scroll moves the wheel toward higher values. The loop stops at value 3
        // or after 100 steps, and the area text checked below shows which province was reached.
        for (int i = 0; i < 100 && province.getValue() < 3; i++) province.scrollBy(0, -10); // the wheel turned to 浙江省
        view(form, "确定").performClick();
        assertEquals("浙江省杭州市西湖区", texts(form.findViewById(R.id.tv_mine_address_area)).get(0));
        save(list, form);
        assertTrue(ShadowToast.showedToast("添加成功"));
        assertTrue(waitFor(() -> row(rows, "李四") != null));
        assertTrue(texts(row(rows, "李四")).contains("西湖区长安街1号"));
        // The new address comes second on the server, with the picker's choice split into city and
        // district.
        JsonObject added = addresses().get(1).getAsJsonObject();
        assertEquals("杭州市", added.get("city").getAsString());
        assertEquals("西湖区", added.get("district").getAsString());

        // make it the default, then edit it
        row(rows, "李四").findViewById(R.id.cb_item_mine_address).performClick();
        settle();
        assertTrue(addresses().get(1).getAsJsonObject().get("defaulted").getAsBoolean());
        row(rows, "李四").findViewById(R.id.tv_item_mine_address_edit).performClick();
        settle();
        Intent edit = nextStarted();
        // The edit intent carries intent_address_flag 1, while the blank form in the next test
        // uses -1. The form is opened from that intent because the test starts screens itself.
        assertEquals(1, edit.getIntExtra("intent_address_flag", 0));
        form = open(AddressManagerActivity.class, edit);
        type(form, R.id.et_mine_address_name, "李四四");
        save(list, form);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(waitFor(() -> row(rows, "李四四") != null));
        assertEquals("李四四", addresses().get(1).getAsJsonObject().get("receiverName").getAsString());

        // delete the first, after the confirmation
        row(rows, "王小明").findViewById(R.id.tv_item_mine_address_del).performClick();
        settle();
        assertEquals("确定删除该地址吗？", message());
        confirm();
        assertTrue(waitFor(() -> row(rows, "王小明") == null));
        assertEquals(1, addresses().size());
    }

    @Test
    public void addressFormChecksItsFields() throws Exception {
        logIn("13800138000", "mk123456");
        Activity form = open(AddressManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class)
                .putExtra("intent_address_flag", -1));
        // Each row holds a field's id name, the value to type, and the toast expected before
        // typing it. The seven-digit phone still counts as missing, and the eleven-digit one is
        // refused as incorrect.
        String[][] steps = {{"et_mine_address_name", "张三", "请填写收货人"}, {"et_mine_address_tel", "1380013", "请填写手机号码"},
                {"et_mine_address_tel", "13800138001", "请输入正确的手机号码"}, {"et_mine_address_info", "人民路2号", "请填写详细地址"}};
        for (String[] step : steps) {
            click(form, R.id.tv_mine_address_save);
            assertTrue(ShadowToast.showedToast(step[2]));
            // getIdentifier turns the field's id name into its R.id value.
            type(form, form.getResources().getIdentifier(step[0], "id", form.getPackageName()), step[1]);
        }
        click(form, R.id.tv_mine_address_save);
        assertTrue(ShadowToast.showedToast("请选择所在地区"));
        // The area is the last check, and nothing was saved: the form stays open and the server
        // keeps one address.
        assertTrue(!form.isFinishing() && addresses().size() == 1);
    }

    @Test
    public void listHoldsThreeAtMostAndHandsOneToTheOrder() throws Exception {
        logIn("13800138000", "mk123456");
        // Two addresses are added straight through the server, bringing the account to the cap of
        // three.
        for (String name : new String[]{"甲", "乙"}) {
            data("customer/address/addCustomerAddress?receiverName=" + name + "&receiverPhone=13800000000"
                    + "&receiverRegion=上海市上海市黄浦区&receiverAddress=南京路&defaulted=false");
        }
        // With FROM_CONFIRMORDER the list hands a tapped row back to its caller instead of editing
        // it.
        Activity list = open(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("extra_data", "FROM_CONFIRMORDER"));
        RecyclerView rows = list.findViewById(R.id.recy_mine_address);
        assertTrue(waitFor(() -> row(rows, "乙") != null));
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "您已创建3个收货地址，已达可创建地址数上限", "已达到收货地址上限")));
        drain();
        // At the cap the add button starts no screen.
        click(list, R.id.tv_mine_address_add);
        assertNull(nextStarted());

        row(rows, "乙").performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The row tap finishes the list with RESULT_OK and the chosen AddressInfo under the data
        // extra.
        assertEquals("乙", ((AddressInfo) shadowOf(list).getResultIntent().getSerializableExtra("data")).receiverName);
    }
}
