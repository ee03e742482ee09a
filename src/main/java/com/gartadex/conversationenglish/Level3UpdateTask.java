package com.gartadex.conversationenglish;

import android.util.Log;

class Level3UpdateTask implements Runnable {
    Level3LoadTask task;
    Level3UpdateTask(Level3LoadTask task)
    {
        this.task=task;
    }
    public void run()
    {
        // The fragment left its activity while it loaded; a view made again shows the stored lessons.
        if(task.frag.getActivity()==null) return;
        //When it finishes, we gotta show the listview.
        task.frag.lessons=((MyApplication)task.frag.getActivity().getApplication()).getLevel3Lessons();
        Log.i("MYDEBUG","BAT DAU UPDATE LIST LEVEL3");
        task.frag.showLessons();
    }
}
