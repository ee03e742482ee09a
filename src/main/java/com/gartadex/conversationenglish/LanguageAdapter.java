/*
 * Lists the language names for the settings screen, one text row each. Each row view is reused
 * through a holder kept in its tag, so a row's text view is looked up only once, when the row is
 * inflated.
 */
package com.gartadex.conversationenglish;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.control4app.android.conversationenglish.R;

class LanguageAdapter extends ArrayAdapter<CharSequence> {
    SelectLanguageActivity activity;
    private final Activity context;
    private final String[] languages;

    public LanguageAdapter(SelectLanguageActivity activity,Activity context, String[] languages) {
        super(context, R.layout.item_language_layout, languages);
        this.activity=activity;
        this.context = context;
        this.languages = languages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            // With no parent given, the row is not attached here; the list attaches it after
            // getView returns.
            rowView = inflater.inflate(R.layout.item_language_layout, null);
            // configure view holder
            LanguageViewHolder viewHolder = new LanguageViewHolder(this);
            viewHolder.textView = (TextView) rowView.findViewById(R.id.textLanguage);
            rowView.setTag(viewHolder);
        }

        // fill data
        LanguageViewHolder holder = (LanguageViewHolder) rowView.getTag();
        // The position indexes the same array handed to the superclass, so it stays within that
        // array's bounds.
        holder.textView.setText(languages[position]);
        return rowView;
    }
}
