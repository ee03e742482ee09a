/*
 * Holds app-wide state shared by the base activities: a background flag set by a delayed timer,
 * and an ad counter. Activities start the timer when paused and stop it when resumed. The flag
 * therefore turns true only if no activity resumes within two seconds.
 */
package com.gartadex.conversationenglish.a;

import android.app.Application;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseApplication extends Application {
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Volatile because the Timer thread writes it while activity callbacks read it on the main
     * thread.
     */
    public volatile boolean inBackground = false;
    private final long transitionDelay = 2000;

    public int adCounter = 0;

    public void startActivityTransitionTimer() {
        Log.i("ABSTRACT APP", "startActivityTransitionTimer");
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            public void run() {
                Log.i("ABSTRACT APP", "ENTERED INTO BACKGROUND");
                BaseApplication.this.inBackground = true;
            }
        };
        this.timer.schedule(this.timerTask, transitionDelay);
    }

    public void stopActivityTransitionTimer() {
        Log.i("ABSTRACT APP", "stopActivityTransitionTimer");
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }

        if (this.timer != null) {
            this.timer.cancel();
        }

        this.inBackground = false;
    }
}
