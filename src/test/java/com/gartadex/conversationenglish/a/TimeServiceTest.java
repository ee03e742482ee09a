/*
 * Checks that the main screen starts TimeService and that, once the service is created, its ticks
 * show two toasts and set BaseAdActivity.interstitialRequested.
 */
package com.gartadex.conversationenglish.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gartadex.conversationenglish.MainActivity;
import com.gartadex.conversationenglish.services.TimeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The minute timer's tick reaches the resumed main screen. */
@RunWith(RobolectricTestRunner.class)
public class TimeServiceTest {

    @Test
    public void tickToastsTheTimeAndTheMainScreenAsksForAnInterstitial() throws Exception {
        // The flag is static, so it is cleared first and a value left by an earlier test cannot
        // pass this one.
        BaseAdActivity.interstitialRequested = false;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(TimeService.class.getName(), started.getComponent().getClassName());

        // Robolectric only records started services, so the service is built from the recorded
        // intent.
        ServiceController<TimeService> service = Robolectric.buildService(TimeService.class, started).create();
        // Waits up to 500 rounds of 10 ms, about 5 seconds, for the second toast.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        service.destroy();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Trigger an interstitial ads", ShadowToast.getTextOfLatestToast());
        assertTrue(BaseAdActivity.interstitialRequested);
    }
}
