/*
 * Keeps the action bar's selected navigation item in step with the page the pager settles on; the
 * scroll callbacks are left empty.
 */
package com.gartadex.conversationenglish;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    MainActivity activity;
    MainPageChangeListener(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onPageSelected(int position) {
        // Page positions are used directly as navigation item indexes, so both must list the same
        // items in the same order.
        activity.actionBar.setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
