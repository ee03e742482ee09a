/*
 * Binds plist lesson entries to list rows. Each row shows the English title and, for languages
 * other than English, a translated subtitle chosen by the app's language code. Rows are recycled
 * through a view holder stored as the view's tag.
 */
package com.gartadex.conversationenglish.b;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.gartadex.conversationenglish.MyApplication;
import com.control4app.android.conversationenglish.R;

public class LessonAdapter extends ArrayAdapter {
    private final Activity activity;
    private final NSObject[] lessons;

    /**
     * The array is handed to ArrayAdapter, which uses it for the row count, and is kept for
     * lookups in getView. Each element must be an NSDictionary.
     */
    public LessonAdapter(Activity activity, NSObject[] lessons){
        super(activity, R.layout.lesson_layout, lessons);
        this.activity = activity;
        this.lessons = lessons;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // reduce the number of findViewById() calls - cache these in a ViewHolder
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.lesson_layout, null);

            // configure a ViewHolder
            LessonViewHolder viewHolder = new LessonViewHolder();
            viewHolder.titleText = (TextView) view.findViewById(R.id.textViewTitle);
            viewHolder.subTitleText = (TextView) view.findViewById(R.id.textViewSubTitle);
            view.setTag(viewHolder);
        }

        LessonViewHolder holder = (LessonViewHolder) view.getTag();
        // Builds the key for the user's language. For example, the code fr gives text_fr, and the
        // code en gives text_en, which selects the English-only layout below.
        String language = "text_" + ((MyApplication) activity.getApplication()).getLanguageCode();

        // Both the element and its "title" value are cast to NSDictionary.
        NSDictionary title =  (NSDictionary) (((NSDictionary) lessons[position]).objectForKey("title"));
        // The title dictionary must contain both text_en and the language key, because toString is
        // called on each result.
        NSObject englishTitle = title.objectForKey("text_en");
        NSObject translatedTitle = title.objectForKey(language);
        holder.titleText.setText(englishTitle.toString());
        holder.subTitleText.setText(translatedTitle.toString());

        // Both branches set visibility and padding, because a recycled row may carry the other
        // branch's state. For English, the subtitle is removed and the title gets 15dp top and
        // bottom padding (for example 30 px at density 2.0). Otherwise the padding is reset to 0.
        if (language.equals("text_en")) {
            holder.subTitleText.setVisibility(View.GONE);
            float density = activity.getResources().getDisplayMetrics().density;
            int padding = (int)(15 * density);
            holder.titleText.setPadding(0, padding, 0, padding);
        } else {
            holder.subTitleText.setVisibility(View.VISIBLE);
            float density = activity.getResources().getDisplayMetrics().density;
            int padding = (int)(0 * density);
            holder.titleText.setPadding(0, padding, 0, padding);
        }

        return view;
    }
}
