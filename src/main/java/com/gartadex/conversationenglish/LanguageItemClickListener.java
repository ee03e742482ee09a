/*
 * Turns a tap on a language row into a language code chosen by row position. It sets that code as
 * the app's current code, saves it to preferences and closes the settings screen.
 */
package com.gartadex.conversationenglish;

import android.view.View;
import android.widget.AdapterView;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    SelectLanguageActivity activity;
    LanguageItemClickListener(SelectLanguageActivity activity)
    {
        this.activity=activity;

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The row position alone picks the code, so the row order must match the code order held
        // by MyApplication.
        String langStr=((MyApplication)activity.getApplication()).getLanguageAt(position);
        ((MyApplication)activity.getApplication()).setLanguageCode(langStr);
        ((MyApplication)activity.getApplication()).saveLanguagePreference(langStr);
        activity.finish();
    }
}
