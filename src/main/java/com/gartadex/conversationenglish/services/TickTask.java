/*
 * Fires on the Timer thread each period and reposts the real work, as a ToastBroadcastTask, to the
 * service's handler thread.
 */
package com.gartadex.conversationenglish.services;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

class TickTask extends TimerTask {
    final TimeService service;

    TickTask(TimeService service) {
        this.service = service;
    }

    final String formatTimestamp() {
        // Built fresh on each call, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat =
            new SimpleDateFormat("[yyyy/MM/dd - HH:mm:ss]");
        return simpleDateFormat.format(new Date());
    }

    @Override
    public void run() {
        service.handler.post(new ToastBroadcastTask(this));
    }
}
