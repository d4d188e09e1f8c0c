package com.bradevex.mooken.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The personal centre's screens: helpers to log in as the app does and to read lists, dialogs and the server. */
public abstract class MeTest extends AppTest {

    /** Logs a seeded user in and caches the user as MainActivity does after loading it. */
    protected void member(String phone, String password) throws Exception {
        logIn(phone, password);
        UserInfo user = new Gson().fromJson(api("customer/getCustomerInfo"), UserInfo.class);
        SharedPrefsUtils.putObject(App.getAppContext(), "user_info", user);
    }

    /** A visitor, as the splash leaves the app: a token and no member cached. */
    protected void visitor() throws Exception {
        App.getAppContext().setToken(post("login/loginByVisitor").get("data").getAsString());
    }

    /** The data of a server answer to the app's token. */
    protected JsonObject api(String path, String... fields) {
        return post(path, fields).getAsJsonObject("data");
    }

    protected JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", App.getAppContext().getToken())
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The row of a list at a position, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog shown last, or an empty list. */
    protected static java.util.List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new java.util.ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the action button of the dialog shown last. */
    protected void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }
}
