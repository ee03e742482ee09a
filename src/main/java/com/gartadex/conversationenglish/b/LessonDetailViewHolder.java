/*
 * Caches a sentence row's two text views and two sound buttons, stored as the row's tag.
 */
package com.gartadex.conversationenglish.b;

import android.widget.Button;
import android.widget.TextView;

class LessonDetailViewHolder {
    public TextView titleText;
    public TextView subTitleText;
    public Button normalSoundButton;
    public Button slowSoundButton;
}
