/*
 * One Robolectric run through the settings. The menu opens SelectLanguageActivity, whose share
 * button, repeater switch and language list are used in turn. The main screen and a new lesson
 * then show French subtitles, and the repeater makes the lesson's sound loop.
 */
package com.gartadex.conversationenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.control4app.android.conversationenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The settings screen, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsChooseTheLanguageTheRepeaterAndShare() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Loaded before leaving, so its on-screen rows exist to check after the return.
        ListView level1 = LessonScreensTest.level1List(main);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), intent.getComponent().getClassName());
        // Puts the main screen behind settings, so the restart and resume below run its onResume
        // as a real return would.
        mainController.pause().stop();
        SelectLanguageActivity settings = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();

        settings.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Great Free Android Apps"));

        ((Switch) settings.findViewById(R.id.switch1)).setChecked(true);
        ListView languages = (ListView) settings.findViewById(R.id.listViewLanguage);
        assertEquals("Français", languages.getAdapter().getItem(7));
        // Position 7 is Français; picking it saves "fr" and closes settings.
        shadowOf(languages).performItemClick(7);
        assertTrue(settings.isFinishing());
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(main).getString("languageCode", null));

        mainController.restart().resume();
        // Lets the list invalidated in onResume lay out again; getChildAt reads the row already on
        // screen, unlike row(), which builds a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView shown = (TextView) level1.getChildAt(0).findViewById(R.id.textViewSubTitle);
        assertEquals("Salutations", shown.getText().toString());

        MyActivity lesson = LessonScreensTest.openFirstLesson(main);
        assertEquals("Bonjour, comment ça va ?", LessonScreensTest.row((ListView) lesson.findViewById(R.id.listViewDetailLesson),
                0, R.id.textViewDetailLessonTitle, R.id.textViewDetailLessonSubTitle)[1]);
        String url = lesson.getString(R.string.sound_base_url) + "level1/lesson1/1_normal.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ListView sentences = (ListView) lesson.findViewById(R.id.listViewDetailLesson);
        sentences.getAdapter().getView(0, null, sentences).findViewById(R.id.btnNormalSound).performClick();
        // Looping comes from the preference set by the switch, applied in playSound before
        // preparing.
        assertTrue(lesson.mediaPlayer.isLooping());
    }
}
