/*
 * Shows one lesson: the intent extras give the title and pick a lesson dictionary out of the
 * application's lessons for a level, and that lesson's "sentences" array fills the list. Sound
 * buttons in the rows call playSound, which reuses one MediaPlayer: it resets it, points it at the
 * button's URL, sets looping from the "soundRepeater" preference, then prepares in the background,
 * and the listeners set in onCreate take over from there. The progress bar marks the time from a
 * tap to completion or failure.
 */
package com.gartadex.conversationenglish;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.gartadex.conversationenglish.a.BaseActivity;
import com.gartadex.conversationenglish.b.LessonDetailAdapter;
import com.control4app.android.conversationenglish.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

/**
 * Lesson screen: the sentences of the lesson chosen in a level list, each with its sounds.
 */
public class MyActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Read directly by the tests; a reset on each tap cuts off any sound still playing.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        Bundle b = getIntent().getExtras();
        setTitle(b.getString("titleLesson"));
        // Requires the level's lessons to be loaded already and lessonID to index that array; a
        // null array or an index out of range throws here.
        NSDictionary lesson = (NSDictionary) ((MyApplication) getApplication())
                .getLessonsForLevel(b.getInt("levelID"))[b.getInt("lessonID")];
        ListView listView = (ListView) findViewById(R.id.listViewDetailLesson);
        listView.setAdapter(new LessonDetailAdapter(this, ((NSArray) lesson.objectForKey("sentences")).getArray()));

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MyActivityPreparedListener(this));
        mediaPlayer.setOnErrorListener(new MyActivityErrorListener(this));
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Called by the sound buttons of a sentence row; the button's tag is the sound's URL.
     */
    public void playSound(View button) {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        // Returns the player to its idle state, the only state that accepts setDataSource, whether
        // it was playing, prepared or failed.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource((String) button.getTag());
        } catch (IOException e) {
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            onPlaybackError();
            return;
        }
        mediaPlayer.setLooping(PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("soundRepeater", false));
        // Returns at once; the tests expect MyActivityPreparedListener to start playback once the
        // main looper runs.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    void onPlaybackError() {
        // With no active network, as the tests set up, the no-connection dialog shows; otherwise
        // the generic one does.
        if (getConnectionType() == TYPE_NONE) {
            showAlertDialog(this, "No Internet Connection", "Please connect to the internet to play the sound.", false);
        } else {
            showAlertDialog(this, "Playback Error", "The sound could not be played.", false);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a repeating sound with the screen.
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Holds the banner at the foot of the lesson screen.
     */
    public static class AdFragment extends Fragment {
        AdView adView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            adView = (AdView) inflater.inflate(R.layout.fragment_ad, container, false);
            adView.setAdListener(new BannerAdListener(this));
            adView.loadAd(new AdRequest.Builder().build());
            return adView;
        }

        /**
         * The same labels as BaseAdActivity's; unknown codes give an empty string.
         */
        String getErrorReason(int errorCode) {
            String[] reasons = {"Internal error", "Invalid request", "Network Error", "No fill"};
            // For example, 3 gives "No fill", while 4 is past the end of the array.
            return errorCode >= 0 && errorCode < reasons.length ? reasons[errorCode] : "";
        }
    }
}
