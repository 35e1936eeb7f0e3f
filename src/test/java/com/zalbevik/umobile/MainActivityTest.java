package com.zalbevik.umobile;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String START = "http://app-server.example/";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private XWalkView view;
    private View splash;

    private void create() {
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.create().get();
        view = activity.findViewById(R.id.xwalkview);
        splash = activity.findViewById(R.id.imageView);
    }

    private void start() {
        create();
        controller.start().resume().visible();
    }

    private void load(String url) {
        view.load(url, null);
        // Idling runs both tasks the stub posts, so the page has both started and finished
        // loading.
        shadowOf(getMainLooper()).idle();
    }

    private void runUntilLoading(String url) {
        // Stops as soon as the view reports the address, which is after load-started but before
        // load-finished, so the state between the two can be checked; it also stops if the looper
        // runs dry first.
        while (!url.equals(view.getUrl()) && !shadowOf(getMainLooper()).isIdle()) {
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    private void assertShown(View shown, View hidden) {
        assertEquals(VISIBLE, shown.getVisibility());
        assertEquals(GONE, hidden.getVisibility());
    }

    private boolean pressBack() {
        return activity.onKeyDown(KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KEYCODE_BACK));
    }

    @Test
    public void startLoadsTheSite() {
        start();
        assertEquals(START, view.getUrl());
    }

    @Test
    public void splashShowsOnlyWhileTheStartPageFirstLoads() {
        create();
        // Hiding the splash first means that seeing it visible afterwards proves the start of
        // loading showed it.
        splash.setVisibility(GONE);
        runUntilLoading(START);
        assertShown(splash, view);
        shadowOf(getMainLooper()).idle();
        assertShown(view, splash);

        // A second load of START after another page must leave the splash hidden, so only the
        // first load shows it.
        load(START + "#news");
        view.load(START, null);
        runUntilLoading(START);
        assertShown(view, splash);
        shadowOf(getMainLooper()).idle();

        // With the splash forced visible, finishing #news must keep it, while finishing
        // #login-page swaps it for the view.
        splash.setVisibility(VISIBLE);
        view.setVisibility(GONE);
        load(START + "#news");
        assertShown(splash, view);
        load(START + "#login-page");
        assertShown(view, splash);
    }

    @Test
    public void backExitsOnlyFromAMainPageOnASecondPressWithinOneAndAHalfSeconds() throws Exception {
        start();
        load(START + "#news");
        // Back on a non-main page is consumed without finishing. On START, the second press comes
        // 1600 ms after the first, past the 1.5 s window, so the activity must still be running.
        assertTrue(pressBack());
        pressBack();
        load(START);
        pressBack();
        Thread.sleep(1600);
        pressBack();
        assertFalse(activity.isFinishing());

        for (String page : new String[] {START, START + "#main-page", START + "#login-page"}) {
            // Each pass builds a fresh activity, so the press timing from the previous page does
            // not carry over.
            start();
            load(page);
            assertTrue(pressBack());
            assertEquals("\u518d\u6309\u4e00\u6b21\u540e\u9000\u952e\u9000\u51fa\u7a0b\u5e8f",
                    ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            pressBack();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void lifecycleIsHandedToTheView() {
        start();
        controller.pause();
        assertTrue(view.timersPaused);
        assertFalse(view.shown);
        controller.resume();
        assertFalse(view.timersPaused);
        assertTrue(view.shown);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        controller.newIntent(intent);
        assertSame(intent, view.lastIntent);
        activity.onActivityResult(7, RESULT_OK, intent);
        assertSame(intent, view.resultData);

        controller.pause().stop().destroy();
        assertTrue(view.destroyed);
    }
}
