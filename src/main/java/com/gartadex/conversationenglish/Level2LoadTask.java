package com.gartadex.conversationenglish;

class Level2LoadTask implements Runnable {
    Level2Fragment frag;
    Level2LoadTask(Level2Fragment frag)
    {
        this.frag=frag;
    }
    public void run()
    {
        // Posting through the progress bar moves the list update back to the UI thread.
        // One load at a time: a view made again while the first load runs starts a second load on
        // the same temporary file.
        synchronized (Level2LoadTask.class) {
            frag.loadData();
        }
        frag.progressBar.post(new Level2UpdateTask(this));
    }
}
