/*
 * Runs on the handler thread once per tick: shows the current time in a short toast, then sends a
 * broadcast with a fixed action.
 */
package com.gartadex.conversationenglish.services;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class ToastBroadcastTask implements Runnable {

    final TickTask tickTask;

    ToastBroadcastTask(TickTask tickTask) {
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        Toast.makeText(tickTask.service.getApplicationContext(),
                tickTask.formatTimestamp(), Toast.LENGTH_SHORT).show();

        Log.i("TIME SERVICE", "SendBroadcast");
        // Carries no extras, so receivers get only the action.
        Intent intent = new Intent("com.gartadex.conversationenglish.services.timeservice.receiver");
        tickTask.service.sendBroadcast(intent);
    }
}
