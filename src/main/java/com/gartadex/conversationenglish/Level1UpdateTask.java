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
        task.frag.lessons=((MyApplication)task.frag.getActivity().getApplication()).getLevel1Lessons();
        task.frag.showLessons();
    }
}
