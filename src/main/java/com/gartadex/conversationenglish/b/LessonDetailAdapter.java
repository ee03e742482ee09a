/*
 * Binds plist sentence entries to rows showing an English sentence, an optional translation and
 * two sound buttons. Each button's tag holds the full sound URL for its row, so a click handler
 * can read the URL from the clicked view. Rows reuse a view holder stored in the view's tag.
 */
package com.gartadex.conversationenglish.b;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.gartadex.conversationenglish.MyApplication;
import com.control4app.android.conversationenglish.R;

public class LessonDetailAdapter extends ArrayAdapter {

    private final Activity activity;
    private final NSObject[] sentences;

    public LessonDetailAdapter(Activity activity, NSObject[] sentences){
        super(activity, R.layout.detail_lesson_layout, sentences);
        this.activity = activity;
        this.sentences = sentences;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // reduce the number of findViewById() calls - cache these in a ViewHolder
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.detail_lesson_layout, null);

            // configure a ViewHolder
            LessonDetailViewHolder viewHolder = new LessonDetailViewHolder();
            viewHolder.titleText = (TextView) view.findViewById(R.id.textViewDetailLessonTitle);
            viewHolder.subTitleText = (TextView) view.findViewById(R.id.textViewDetailLessonSubTitle);
            viewHolder.normalSoundButton = (Button) view.findViewById(R.id.btnNormalSound);
            viewHolder.slowSoundButton = (Button) view.findViewById(R.id.btnSlowSound);
            view.setTag(viewHolder);
        }

        LessonDetailViewHolder holder = (LessonDetailViewHolder) view.getTag();
        // Same language key as the lesson list: text_ followed by the app's language code.
        String language = "text_" + ((MyApplication) activity.getApplication()).getLanguageCode();

        // Each element is cast to NSDictionary, and an element of another type throws ClassCastException.
        NSDictionary detailLessonDetail = (NSDictionary) sentences[position];
        // Each entry needs text_en, the language key and both sound link keys, because toString is
        // called on every value.
        NSObject englishSentence = detailLessonDetail.objectForKey("text_en");
        NSObject translatedSentence = detailLessonDetail.objectForKey(language);
        NSObject normalSoundLink = detailLessonDetail.objectForKey("link_sound_normal");
        NSObject slowSoundLink = detailLessonDetail.objectForKey("link_sound_slow");

        holder.titleText.setText(englishSentence.toString());
        holder.subTitleText.setText(translatedSentence.toString());

        //set tag for button sound
        holder.normalSoundButton.setTag(activity.getString(R.string.sound_base_url) + normalSoundLink.toString());
        holder.slowSoundButton.setTag(activity.getString(R.string.sound_base_url) + slowSoundLink.toString());

        // Visibility is set in both branches because a recycled row may have been hidden or shown
        // before.
        if (language.equals("text_en")) {
            holder.subTitleText.setVisibility(View.GONE);
        } else {
            holder.subTitleText.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
