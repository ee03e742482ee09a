/*
 * Starts a Timer on creation that fires a TickTask at once and then every minute, and cancels it
 * on destruction; binding is not supported.
 */
package com.gartadex.conversationenglish.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

public class TimeService extends Service {
    /**
     * The no-argument Handler binds to the main looper, where the service is created, so ticks
     * posted from the Timer thread run where toasts can show.
     */
    Handler handler = new Handler();
    private Timer timer = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        if(timer != null) {
            timer.cancel();
        } else {
            timer = new Timer();
        }

        timer.scheduleAtFixedRate(new TickTask(this), 0, 1000 * 60); // 1 minute
        Log.i("TIME SERVICE", "Service Started");
    }

    @Override
    public void onDestroy() {
        Log.i("TIME SERVICE", "Service Destroyed");
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
