package com.gartadex.conversationenglish;

class Level3LoadTask implements Runnable {
    Level3Fragment frag;
    Level3LoadTask(Level3Fragment frag)
    {
        this.frag=frag;
    }
    public void run()
    {
        // Posting through the progress bar moves the list update back to the UI thread.
        // One load at a time: a view made again while the first load runs starts a second load on
        // the same temporary file.
        synchronized (Level3LoadTask.class) {
            frag.loadData();
        }
        frag.progressBar.post(new Level3UpdateTask(this));
    }
}
