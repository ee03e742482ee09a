package com.gartadex.conversationenglish;

class Level1LoadTask implements Runnable
{
    Level1Fragment frag;
    Level1LoadTask(Level1Fragment frag)
    {
        this.frag=frag;
    }
    /**
     * Posting through the progress bar moves the list update back to the UI thread.
     */
    public void run() {
        // One load at a time: a view made again while the first load runs starts a second load on
        // the same temporary file.
        synchronized (Level1LoadTask.class) {
            frag.loadData();
        }
        frag.progressBar.post(new Level1UpdateTask(this));
    }
}
