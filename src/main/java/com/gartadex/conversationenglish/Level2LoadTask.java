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
        frag.loadData();
        frag.progressBar.post(new Level2UpdateTask(this));
    }
}
