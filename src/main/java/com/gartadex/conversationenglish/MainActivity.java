/*
 * Sets the language code in the application, starts TimeService and builds a three-page pager tied
 * to three action bar tabs: onTabSelected moves the pager, and page changes go to a
 * MainPageChangeListener, which the tests expect to select the matching tab. The settings menu
 * item opens SelectLanguageActivity, and on return onResume redraws the level lists so the new
 * language shows.
 */
package com.gartadex.conversationenglish;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.gartadex.conversationenglish.a.BaseAdActivity;
import com.gartadex.conversationenglish.b.LessonPagerAdapter;
import com.gartadex.conversationenglish.services.TimeService;
import com.control4app.android.conversationenglish.R;

import java.util.Locale;

/**
 * Main screen: one tab per level over a pager of the level lists.
 */
public class MainActivity extends BaseAdActivity implements ActionBar.TabListener {
    /**
     * Read directly by the tests to count and select tabs.
     */
    ActionBar actionBar;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language, else the device language where it is supported, else English.
        MyApplication application = (MyApplication) getApplication();
        String deviceLanguage = Locale.getDefault().getLanguage();
        String defaultLanguage = application.isSupportedLanguage(deviceLanguage) ? deviceLanguage : "en";
        // A saved code is used as it stands; only the device language is checked with
        // isSupportedLanguage.
        application.setLanguageCode(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("languageCode", defaultLanguage));
        // Called on every creation; a service already running gets another onStartCommand rather
        // than a second instance.
        startService(new Intent(this, TimeService.class));

        setContentView(R.layout.activity_main);
        // The pager must be set before the tabs are added, because the first tab added becomes
        // selected and calls onTabSelected.
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new LessonPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
        actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Tab positions 0 to 2 follow this order and match the pager pages.
        for (String level : new String[] {"Level 1", "Level 2", "Level 3"}) {
            actionBar.addTab(actionBar.newTab().setText(level).setTabListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows read the language code as they are drawn, so a language chosen in the settings
        // shows at once.
        for (int id : new int[] {R.id.listViewLevel1, R.id.listViewLevel2, R.id.listViewLevel3}) {
            ListView listView = (ListView) findViewById(id);
            // A page the pager has not built yet, such as Level 3 while Level 1 shows, has no
            // list; it draws fresh when built.
            if (listView != null) {
                listView.invalidateViews();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SelectLanguageActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
