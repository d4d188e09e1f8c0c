package com.bradevex.mooken.guess;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.main.MainActivity;

import org.robolectric.annotation.Config;

/** What the tests of the guess tab's screens share: finding rows and views. */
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

    /** Forgets the screens started so far, so that nextStarted() tells what the next action starts. */
    protected void drain() {
        while (nextStarted() != null) ;
    }

    protected int debris() {
        return account().get("debrisValue").getAsInt();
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
