/*
 * Shows the first level's lesson list, loading it on first use from a compressed asset on a
 * background thread. The view is built with a progress bar showing. Lessons the application
 * already holds are shown at once; otherwise a Level1LoadTask thread runs loadData, then posts
 * back to the UI thread, which rereads the lessons and calls showLessons. The parsed data lives in
 * the application, so later views of this fragment skip the load.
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

public class Level1Fragment extends Fragment{
    private View rootView;
    /**
     * Null until lessons are available; showLessons does nothing while it stays null.
     */
    NSObject[] lessons=null;
    // Taken on the UI thread, so loadData still has it if the fragment leaves its activity meanwhile.
    private MyApplication application;
    /**
     * Package-visible so that the load task can post its UI update through this view.
     */
    ProgressBar progressBar;
    private TextView loadingText;
    /**
     * Runs off the UI thread: unpacks dat1.dat to the private file tmp1, parses it, hands the
     * dictionary to the application and deletes the file. If parsing fails, null is stored, so the
     * lessons stay null and the progress bar keeps showing.
     */
    final void loadData()
    {

        String fileCompressName="dat1.dat";
        String fileDecompressName="tmp1";
        LevelDataFiles.decompressAsset(application,fileCompressName,fileDecompressName);
        NSDictionary dataLevel=LevelDataFiles.loadLevelData(application,fileDecompressName);
        application.setLevel1Lessons(dataLevel);
        LevelDataFiles.deleteLevelFile(application,fileDecompressName);
        Log.i("LOAD DATA", "FINISNH LOADING DATA1");

    }
    /**
     * Must run on the UI thread because it touches views. It swaps the progress bar and loading
     * text for the list and wires row taps to open a lesson.
     */
    final void showLessons(){
        if(lessons!=null)
        {
            Log.i("MYDEBUG", "UPDATE LISTVIEW LEVEL1");
            progressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            ListView listview = (ListView) rootView.findViewById(R.id.listViewLevel1);
            LessonAdapter wordLevel1Adapter = new LessonAdapter(getActivity(),lessons);
            listview.setAdapter(wordLevel1Adapter);
            listview.setOnItemClickListener(new Level1ItemClickListener(this));
        }
    }
    public Level1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_level1, container, false);
        loadingText=(TextView) rootView.findViewById(R.id.textViewLoadingData1);
        progressBar = (ProgressBar)rootView. findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.VISIBLE);
        application=(MyApplication)getActivity().getApplication();
        lessons=application.getLevel1Lessons();
        if(lessons==null)
        {
            // The thread keeps a reference to the fragment until loading ends. The update it posts
            // checks whether the fragment still has an activity.
            Level1LoadTask task=new Level1LoadTask(this);
            Thread th=new Thread(task);
            th.start();
        }
        else
        {
            showLessons();
        }

        return rootView;
    }

}
