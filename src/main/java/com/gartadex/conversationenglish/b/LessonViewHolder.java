/*
 * Caches a lesson row's title and subtitle views, kept as the row's tag.
 */
package com.gartadex.conversationenglish.b;

import android.widget.TextView;

class LessonViewHolder {
    public TextView titleText;
    public TextView subTitleText;
}
