/*
 * Opens the lesson screen for a tapped level-two row. It passes the level name, the row position
 * as the lesson ID, level ID 2 and the lesson's English title as extras.
 */
package com.gartadex.conversationenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;

class Level2ItemClickListener implements AdapterView.OnItemClickListener {
    Level2Fragment fragment;
    Level2ItemClickListener(Level2Fragment fragment)
    {
        this.fragment=fragment;

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Each lesson item must be a dictionary whose "title" dictionary has a "text_en" entry;
        // anything else fails here or below.
        NSDictionary  element=(NSDictionary) parent.getItemAtPosition(position);
        NSDictionary title=(NSDictionary)element.objectForKey("title");
        NSObject title_en=title.objectForKey("text_en");
        Intent intent=new Intent(fragment.getActivity(), MyActivity.class);
        String levelSelected="Level2";
        intent.putExtra("level",levelSelected);
        Bundle b = new Bundle();
        b.putString("status", "Data Received!");
        // The row position doubles as the lesson index, so the first row sends 0 and matches index
        // 0 of the level's lesson array.
        b.putInt("lessonID",position);
        b.putInt("levelID", 2);
        b.putString("titleLesson",title_en.toString());
        intent.putExtras(b);
        fragment.startActivity(intent);
    }
}
