/*
 * Toggles playback once the activity's player is prepared: it starts the player if it is idle and
 * pauses it if it is already playing.
 */
package com.gartadex.conversationenglish;

import android.media.MediaPlayer;

class MyActivityPreparedListener implements MediaPlayer.OnPreparedListener {
    MyActivity activity;
    MyActivityPreparedListener (MyActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {

        // Reads the activity's player field rather than the mp argument, so the two must be the
        // same player.
        if (!activity.mediaPlayer.isPlaying()){

            activity.mediaPlayer.start();
        }
        else {

            activity.mediaPlayer.pause();
        }
    }

}
