package com.gartadex.conversationenglish;

import android.util.Log;

class Level2UpdateTask implements Runnable {
    Level2LoadTask task;
    Level2UpdateTask(Level2LoadTask task)
    {
        this.task=task;
    }
    public void run()
    {
        // The fragment left its activity while it loaded; a view made again shows the stored lessons.
        if(task.frag.getActivity()==null) return;
        //When it finishes, we gotta show the listview.
        task.frag.lessons=((MyApplication)task.frag.getActivity().getApplication()).getLevel2Lessons();
        Log.i("MYDEBUG","BAT DAU UPDATE LIST LEVEL2");
        task.frag.showLessons();
    }
}
