/*
 * Runs the splash as Android starts it and steps the looper clock across its 5-second timer. It
 * then builds the main screen from the intent the splash started and prints every visible text on
 * that screen. The output must include "Home".
 */
package com.elletor.lovelove.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher as Android starts it: after the splash's 5 s timer the main screen opens and the
 * splash closes. Also the README's start command, which prints what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void timerOpensTheMainScreenAndClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 4 s nothing has started and the splash is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The fifth second fires the timer: MainActivity is started and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the exact intent the splash sent, so the main screen sees what it would see
        // on a real launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder screen = new StringBuilder();
        describe(main.getWindow().getDecorView(), screen);
        System.out.println("Main screen:" + screen);
        assertTrue(screen.toString().contains("Home"));
    }

    /**
     * Walks the view tree depth-first. A view that is not visible is skipped together with all of
     * its children, and each non-empty text is appended on its own indented line.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
