/*
 * Handles a media player error by hiding the activity's progress bar and letting the activity
 * react through onPlaybackError.
 */
package com.gartadex.conversationenglish;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;

import com.control4app.android.conversationenglish.R;

class MyActivityErrorListener implements MediaPlayer.OnErrorListener {
    MyActivity activity;
    MyActivityErrorListener(MyActivity activity)
    {
        this.activity=activity;
    }
    public boolean onError(MediaPlayer mp, int what, int extra) {

        ProgressBar pb=(ProgressBar)activity.findViewById(R.id.progressBar);
        pb.setVisibility(View.GONE);
        activity.onPlaybackError();
        // Returning false reports the error as unhandled, so the player then calls its completion
        // listener, if one is set.
        return false;
    }

}
