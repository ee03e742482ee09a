package com.gartadex.conversationenglish;

class Level1UpdateTask implements Runnable {
    Level1LoadTask task;
    Level1UpdateTask(Level1LoadTask task)
    {
        this.task=task;
    }
    /**
     * Rereads the lessons from MyApplication, where loadData stored them.
     */
    public void run()
    {
        // The fragment left its activity while it loaded; a view made again shows the stored lessons.
        if(task.frag.getActivity()==null) return;
        task.frag.lessons=((MyApplication)task.frag.getActivity().getApplication()).getLevel1Lessons();
        task.frag.showLessons();
    }
}
