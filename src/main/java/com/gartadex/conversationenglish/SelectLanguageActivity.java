/*
 * Builds the settings screen: a list of language names whose taps set and save a language, a
 * switch bound to the "soundRepeater" preference, and a share button. The share button opens the
 * system chooser with a plain-text message about the app.
 */
package com.gartadex.conversationenglish;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;

import com.gartadex.conversationenglish.a.BaseActivity;
import com.control4app.android.conversationenglish.R;

public class SelectLanguageActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        setTitle("Settings");
        ListView lvLanguage=(ListView)findViewById(R.id.listViewLanguage);
        // Display names in the same order as the codes in MyApplication. A row's position alone
        // picks its code, so both lists must stay aligned and equal in length.
        String[] languages={"Bahasa Indonesia","Bengali","Burmese","Chin","Deutsch","English",
                "Español","Français","Portugues","P\u0443\u0441\u0441\u043a\u0438\u0439",
                "Tiếng Việt","\u0627\u0644\u0652\u0639\u064e\u0631\u064e\u0628\u064a\u0651\u0629", "हिन्दी","ไทย","中文","日本語","繁體","한국어"};
        // This activity is passed both as the owner and as the context used to inflate rows.
        LanguageAdapter lAdapter=new LanguageAdapter(this,this,languages);
        lvLanguage.setAdapter(lAdapter);
        lvLanguage.setOnItemClickListener(new LanguageItemClickListener(this));

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The switch is off until the user first turns it on.
        Boolean b=sp.getBoolean("soundRepeater",false);
        Switch sw=(Switch)findViewById(R.id.switch1);
        sw.setChecked(b);
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back.
        sw.setOnCheckedChangeListener(new LanguageSoundCheckListener(this));
        Button btnShare=(Button)findViewById(R.id.share_button);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The activity is registered as the click listener only on the share button; the ID check
        // keeps any other view from triggering the share.
        if (v.getId() == R.id.share_button)
        {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The line breaks come from the system property, so they match the platform's
            // separator.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Great Free Android Apps for English Language Learners. It helps English Language Learners improve both their speaking and listening skills"+System.getProperty("line.separator")+System.getProperty("line.separator")+"Link download:"+System.getProperty("line.separator")+"https://play.google.com/store/apps/details?id=com.control4app.android.conversationenglish");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Great Free Android Apps for English Language Learners.");
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(sharingIntent, "Share"));
        }
    }
}
