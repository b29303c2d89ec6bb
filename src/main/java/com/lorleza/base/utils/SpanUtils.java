/*
 * Chains appends on one SpannableStringBuilder and applies each style to the range of the last
 * append, from start to the current end.
 */
package com.lorleza.base.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a styled text; each style goes to the text appended last.
 */
public class SpanUtils {

    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public int start;

    public final SpanUtils append(CharSequence text) {
        // start marks where the latest text begins; after append("Read ") and append("terms"),
        // start is 5 and a style covers positions 5 to 10.
        start = builder.length();
        builder.append(text);
        return this;
    }

    public final SpanUtils appendLine() {
        // After appendLine, start points at the newline, so a style set next covers only the
        // newline.
        return append("\n");
    }

    public final SpanUtils setForegroundColor(int color) {
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public final SpanUtils setClickSpan(ClickableSpan clickSpan) {
        builder.setSpan(clickSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public final SpannableStringBuilder create() {
        // Returns the live builder, not a copy, so later calls still change it.
        return builder;
    }
}
