/*
 * Caches a language row's text view so that a recycled row skips the view lookup.
 */
package com.gartadex.conversationenglish;

import android.widget.TextView;

class LanguageViewHolder {
    LanguageAdapter adapter;
    LanguageViewHolder(LanguageAdapter adapter)
    {
        this.adapter=adapter;
    }
    public TextView textView;
}
