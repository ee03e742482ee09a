/*
 * Saves the settings switch state under the "soundRepeater" key in the default shared preferences.
 * The settings screen reads the same key, with false as its default, when it sets the switch up.
 */
package com.gartadex.conversationenglish;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

class LanguageSoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    SelectLanguageActivity activity;
    LanguageSoundCheckListener(SelectLanguageActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("soundRepeater",isChecked);
        // commit writes synchronously on the UI thread, and its success result is not checked.
        editor.commit();
    }
}
