/*
 * Robolectric checks of the main flow, built on three helpers that the other tests share:
 * level1List polls for the Level 1 adapter, row builds a fresh row and reads its two texts, and
 * openFirstLesson taps the first lesson and starts the lesson screen by hand. The tests cover tabs
 * in step with the pager, level titles with the chosen language, a lesson's sentences, sound
 * playback and its error dialogs, and level loads that finish after their screen has been
 * destroyed.
 */
package com.gartadex.conversationenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.control4app.android.conversationenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Start, browse a level, open a lesson, play a sentence. */
@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {

    /** Waits for the Level 1 list, which its fragment loads off the UI thread. */
    static ListView level1List(MainActivity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.listViewLevel1);
        // At most 1000 rounds of 10 ms, about 10 seconds: the sleep lets the loading thread run,
        // and idle runs what it posted to the main looper.
        for (int i = 0; i < 1000 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Level 1 did not load", list.getAdapter());
        return list;
    }

    static String[] row(ListView list, int position, int titleId, int subTitleId) {
        // A null convertView makes the adapter build a new row, so the texts reflect the language
        // code at the time of this call.
        View row = list.getAdapter().getView(position, null, list);
        TextView subTitle = (TextView) row.findViewById(subTitleId);
        return new String[] {((TextView) row.findViewById(titleId)).getText().toString(),
                subTitle.getVisibility() == View.VISIBLE ? subTitle.getText().toString() : null};
    }

    /** Taps the first Level 1 lesson and starts the lesson screen that the tap asks for. */
    static MyActivity openFirstLesson(MainActivity main) throws InterruptedException {
        shadowOf(level1List(main)).performItemClick(0);
        // Robolectric records the intent rather than starting it, so the lesson screen is built
        // from that intent and gets the extras the tap set.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyActivity.class, intent).setup().get();
    }

    @Test
    public void startShowsThreeLevelTabsInStepWithThePager() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(3, main.actionBar.getTabCount());
        assertEquals("Level 3", main.actionBar.getTabAt(2).getText());

        // Selecting tab 2 moves the pager to page 2; setting page 1 then moves the tab selection
        // back, checking the other direction.
        main.actionBar.selectTab(main.actionBar.getTabAt(2));
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, main.actionBar.getSelectedNavigationIndex());
    }

    @Test
    public void levelListShowsEnglishTitlesWithTheChosenLanguageBelow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Saved before the screen is built, so onCreate reads "de" as the stored language.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("languageCode", "de").commit();
        ListView list = level1List(Robolectric.setupActivity(MainActivity.class));
        // Level 1 holds two lessons; row 1 has the English title above the German one.
        assertEquals(2, list.getCount());
        assertEquals("Introductions", row(list, 1, R.id.textViewTitle, R.id.textViewSubTitle)[0]);
        assertEquals("Sich vorstellen", row(list, 1, R.id.textViewTitle, R.id.textViewSubTitle)[1]);

        ((MyApplication) context).setLanguageCode("en");
        assertEquals(null, row(list, 1, R.id.textViewTitle, R.id.textViewSubTitle)[1]);
    }

    @Test
    public void tapOnLessonOpensItsSentences() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("languageCode", "ja").commit();
        MyActivity lesson = openFirstLesson(Robolectric.setupActivity(MainActivity.class));
        assertEquals("Greetings", lesson.getTitle().toString());
        ListView sentences = (ListView) lesson.findViewById(R.id.listViewDetailLesson);
        assertEquals(2, sentences.getCount());
        assertEquals("I'm fine, thank you.", row(sentences, 1, R.id.textViewDetailLessonTitle, R.id.textViewDetailLessonSubTitle)[0]);
        assertEquals("元気です、ありがとう。", row(sentences, 1, R.id.textViewDetailLessonTitle, R.id.textViewDetailLessonSubTitle)[1]);
    }

    @Test
    public void soundButtonPlaysItsLinkAndAFailureTellsTheUser() throws Exception {
        MyActivity lesson = openFirstLesson(Robolectric.setupActivity(MainActivity.class));
        // Row 0's slow button uses this URL; MediaInfo gives a 1000 ms duration and no preparation
        // delay.
        String url = lesson.getString(R.string.sound_base_url) + "level1/lesson1/1_slow.mp3";
        DataSource source = DataSource.toDataSource(url);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ListView sentences = (ListView) lesson.findViewById(R.id.listViewDetailLesson);
        View progressBar = lesson.findViewById(R.id.progressBar);

        sentences.getAdapter().getView(0, null, sentences).findViewById(R.id.btnSlowSound).performClick();
        assertEquals(source, shadowOf(lesson.mediaPlayer).getDataSource());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // Runs the prepared callback, after which the player is expected to be playing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lesson.mediaPlayer.isPlaying());

        ShadowMediaPlayer player = Shadow.extract(lesson.mediaPlayer);
        // An error report hides the bar and, with a network present, shows the generic message.
        player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(View.GONE, progressBar.getVisibility());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The sound could not be played.", shadowOf(alert).getMessage().toString());

        ConnectivityManager connectivity = (ConnectivityManager) lesson.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network, the same error gives the no-connection dialog instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** A level's load that ends after its screen has gone, as on a rotation, still keeps what it read. */
    @Test
    public void levelLoadsThatEndAfterTheScreenHasGoneStillStoreTheirLessons() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        File files = application.getFilesDir();
        for (int level = 1; level <= 3; level++) {
            // Waits up to about 10 seconds per level until its lessons are in the application and
            // its "tmp" file is gone, so no first load is still running.
            for (int i = 0; i < 1000 && (application.getLessonsForLevel(level) == null || new File(files, "tmp" + level).exists()); i++) {
                Thread.sleep(10);
            }
        }
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // This is the tag the pager's fragments are stored under: this prefix, the pager id, a
        // colon and the page position.
        String tag = "android:switcher:" + R.id.pager + ":";
        Level1Fragment level1 = (Level1Fragment) fragments.findFragmentByTag(tag + 0);
        Level2Fragment level2 = (Level2Fragment) fragments.findFragmentByTag(tag + 1);
        Level3Fragment level3 = (Level3Fragment) fragments.findFragmentByTag(tag + 2);
        // The screen is destroyed and the lessons cleared, so only the late runs below can fill
        // them again.
        controller.pause().stop().destroy();
        application.setLevel1Lessons(null);
        application.setLevel2Lessons(null);
        application.setLevel3Lessons(null);

        // What each worker thread and its posted update do once the screen has gone.
        level1.loadData();
        level2.loadData();
        level3.loadData();
        new Level1UpdateTask(new Level1LoadTask(level1)).run();
        new Level2UpdateTask(new Level2LoadTask(level2)).run();
        new Level3UpdateTask(new Level3LoadTask(level3)).run();
        // Each level ends with two lessons and its "tmp" file removed, though the fragments'
        // screen is gone.
        for (int level = 1; level <= 3; level++) {
            assertEquals(2, application.getLessonsForLevel(level).length);
            assertFalse(new File(files, "tmp" + level).exists());
        }
    }
}
