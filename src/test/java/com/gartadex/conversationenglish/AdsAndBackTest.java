/*
 * Robolectric checks of the banner, the interstitial count and back. The banner shows after its
 * load and hides after a failure report. Seven lesson openings raise the application's adCounter
 * to 7, and resuming the main screen sets it back to 0. Back finishes a lesson screen but only
 * asks on the main screen.
 */
package com.gartadex.conversationenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.control4app.android.conversationenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The banner, the interstitial after seven lesson views, and back. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndBackTest {

    @Test
    public void bannerShowsOnceLoadedAndHidesOnFailure() throws Exception {
        MyActivity lesson = LessonScreensTest.openFirstLesson(Robolectric.setupActivity(MainActivity.class));
        MyActivity.AdFragment ads = (MyActivity.AdFragment) lesson.getFragmentManager().findFragmentById(R.id.adFragment);
        // AdView on this classpath calls onAdLoaded inside loadAd, so the banner is up right after
        // setup.
        assertEquals(View.VISIBLE, ads.adView.getVisibility());

        // Code 3 is "No fill" in getErrorReason.
        new BannerAdListener(ads).onAdFailedToLoad(3);
        assertEquals(View.GONE, ads.adView.getVisibility());
    }

    @Test
    public void sevenLessonViewsBringAnInterstitialOnReturn() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MyApplication application = (MyApplication) mainController.get().getApplication();
        for (int i = 0; i < 7; i++) {
            LessonScreensTest.openFirstLesson(mainController.get());
        }
        assertEquals(7, application.adCounter);
        mainController.pause().resume();
        assertEquals(0, application.adCounter);
    }

    @Test
    public void backAsksBeforeLeavingTheMainScreenOnly() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MyActivity lesson = LessonScreensTest.openFirstLesson(main);
        // Marks the lesson as not the task's root, so its back press is expected to finish it
        // without asking.
        shadowOf(lesson).setIsTaskRoot(false);
        lesson.onBackPressed();
        assertTrue(lesson.isFinishing());

        main.onBackPressed();
        assertEquals("Are you sure you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The dialog is up, but the screen stays until it is answered.
        assertFalse(main.isFinishing());
    }
}
