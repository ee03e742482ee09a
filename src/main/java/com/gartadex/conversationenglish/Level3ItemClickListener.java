/*
 * Opens the lesson screen for a tapped level-three row. It passes the level name, the row position
 * as the lesson ID, level ID 3 and the lesson's English title as extras.
 */
package com.gartadex.conversationenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;

class Level3ItemClickListener implements AdapterView.OnItemClickListener {
    Level3Fragment fragment;
    Level3ItemClickListener(Level3Fragment fragment)
    {
        this.fragment=fragment;

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Expects each lesson item to be a dictionary with a "title" dictionary holding "text_en";
        // any other shape fails at these casts or lookups.
        NSDictionary  element=(NSDictionary) parent.getItemAtPosition(position);
        NSDictionary title=(NSDictionary)element.objectForKey("title");
        NSObject title_en=title.objectForKey("text_en");
        Intent intent=new Intent(fragment.getActivity(), MyActivity.class);
        String levelSelected="Level3";
        intent.putExtra("level",levelSelected);
        Bundle b = new Bundle();
        b.putString("status", "Data Received!");
        // The row position is sent as the lesson ID, so the fifth row sends 4, which indexes the
        // lesson array the list was built from.
        b.putInt("lessonID",position);
        b.putInt("levelID", 3);
        b.putString("titleLesson",title_en.toString());
        intent.putExtras(b);
        fragment.startActivity(intent);
    }
}
