/*
 * Shows the third level's lesson list, following the same pattern as the other levels with
 * dat3.dat, tmp3 and its own views. The view opens with a progress bar. Lessons cached in the
 * application are shown at once; otherwise a Level3LoadTask thread loads them and posts
 * Level3UpdateTask to the UI thread, which rereads the array and builds the list. Once a load
 * succeeds, later views of this fragment reuse the cached data.
 */
package com.gartadex.conversationenglish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.gartadex.conversationenglish.b.LessonAdapter;
import com.control4app.android.conversationenglish.R;

public class Level3Fragment extends Fragment{
    private View rootView;
    /**
     * Package-visible because the load task posts its UI update through this view.
     */
    ProgressBar progressBar;
    private TextView loadingText;
    /**
     * Null until a load succeeds; while it stays null, showLessons only logs.
     */
    NSObject[] lessons=null;
    // Taken on the UI thread, so loadData still has it if the fragment leaves its activity meanwhile.
    private MyApplication application;

    /**
     * Runs on the loader thread: gunzips dat3.dat into tmp3, parses it, stores the dictionary in
     * the application and deletes tmp3. A failed parse stores null, so the progress bar stays
     * visible.
     */
    final void loadData()
    {
        String fileCompressName="dat3.dat";
        String fileDecompressName="tmp3";
        LevelDataFiles.decompressAsset(application,fileCompressName,fileDecompressName);
        NSDictionary dataLevel=LevelDataFiles.loadLevelData(application,fileDecompressName);
        application.setLevel3Lessons(dataLevel);
        LevelDataFiles.deleteLevelFile(application,fileDecompressName);
        Log.i("LOAD DATA", "FINISNH LOADING DATA3");
    }
    /**
     * Touches views, so it must run on the UI thread. It hides the loading indicators, then fills
     * the list and sets the tap handler.
     */
    final void showLessons(){
        if(lessons!=null) {
            Log.i("MYDEBUG", "UPDATE LISTVIEW LEVEL3");
            progressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            ListView listview = (ListView) rootView.findViewById(R.id.listViewLevel3);
            LessonAdapter wordLevel2Adapter = new LessonAdapter(getActivity(), lessons);
            listview.setAdapter(wordLevel2Adapter);
            listview.setOnItemClickListener(new Level3ItemClickListener(this));
        }
        else
        {
            Log.i("MYDEBUG", "NOT UPDATE LISTVIEW LEVEL3");
        }
    }
    public Level3Fragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_level3, container, false);

        loadingText=(TextView) rootView.findViewById(R.id.textViewLoadingData3);
        progressBar = (ProgressBar)rootView. findViewById(R.id.progressBar4);
        progressBar.setVisibility(View.VISIBLE);
        // Captured on the UI thread, so loadData does not depend on getActivity later.
        application=(MyApplication)getActivity().getApplication();
        lessons=application.getLevel3Lessons();
        // A null result means the level is not loaded yet, or its last load failed, so the load
        // runs again.
        if(lessons==null)
        {

            // The thread keeps the fragment alive until the load ends; the posted update returns
            // early if the activity is gone.
            Level3LoadTask task=new Level3LoadTask(this);

            Thread th=new Thread(task);
            th.start();
        }
        else
        {
            Log.i("MYDEBUG","CALL HERE.....");
            showLessons();
        }


        return rootView;
    }

}
