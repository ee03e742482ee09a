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
        frag.loadData();
        frag.progressBar.post(new Level3UpdateTask(this));
    }
}
