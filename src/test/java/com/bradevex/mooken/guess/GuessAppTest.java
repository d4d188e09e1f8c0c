package com.bradevex.mooken.guess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the tests of the guess tab's screens share: finding rows and views, dialogs, and asking the server. */
@Config(qualifiers = "w360dp-h1400dp")
public abstract class GuessAppTest extends AppTest {

    /** The shown row of a list that shows text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The main screen on its guess tab, "page" of its pager shown. */
    protected MainActivity guessTab(int page) {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.radio_1).performClick();
        settle();
        ((ViewPager) main.findViewById(R.id.vp_huyu)).setCurrentItem(page);
        settle();
        return main;
    }

    /** The server's answer to a call made with the app's token. */
    protected JsonObject call(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body.build())
                .header("token", App.getAppContext().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs in as a visitor, as the start does: the app holds a token but no member. */
    protected void visit() throws Exception {
        App.getAppContext().setToken(call("login/loginByVisitor").get("data").getAsString());
    }

    /** Forgets the screens started so far, so that nextStarted() tells what the next action starts. */
    protected void drain() {
        while (nextStarted() != null) ;
    }

    protected int debris() throws Exception {
        return call("customer/getCustomerInfo").getAsJsonObject("data").get("debrisValue").getAsInt();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    protected void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The shown view of a screen whose text is text. */
    static View view(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
