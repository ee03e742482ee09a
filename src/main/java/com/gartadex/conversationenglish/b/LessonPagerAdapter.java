/*
 * Supplies the three level pages of a fragment view pager, one fragment per level.
 */
package com.gartadex.conversationenglish.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gartadex.conversationenglish.Level1Fragment;
import com.gartadex.conversationenglish.Level2Fragment;
import com.gartadex.conversationenglish.Level3Fragment;

public class LessonPagerAdapter extends FragmentPagerAdapter{

    public LessonPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Indexes 0 to 2 map to levels 1 to 3, and any other index returns null. FragmentPagerAdapter
     * calls this only for pages it hasn't created yet.
     */
    @Override
    public Fragment getItem(int index) {
        Fragment f = null;
        switch(index){
            case 0:
                f = new Level1Fragment();
                break;
            case 1:
                f = new Level2Fragment();
                break;
            case 2:
                f = new Level3Fragment();
                break;
        }
        return f;
    }

    /**
     * Must match the cases in getItem, because the pager asks only for indexes below this count.
     */
    @Override
    public int getCount() {
        // return total items
        return 3;
    }
}
