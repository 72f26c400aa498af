/*
 * Every text set on the view is scanned with the platform web-address pattern, and each match that
 * starts with "http" gets a clickable span. A tap hands the matched address to WebUrlTypeUtil's
 * urlToApp. The LinkMovementMethod set in the constructor is what lets the spans receive taps.
 */
package com.module.commonview.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.nordarel.util.WebUrlTypeUtil;

import java.util.regex.Matcher;

/**
 * A chat message text whose web addresses can be tapped; a tapped address opens in the app.
 */
public class HttpTextView extends TextView {

    public HttpTextView(Context context) {
        this(context, null);
    }

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text is passed through as it is, with no spans added.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            // Matches with no scheme, such as a bare domain, stay plain text; the prefix test
            // admits both http and https.
            if (!url.startsWith("http")) {
                continue;
            }
            MyURLSpan span = new MyURLSpan(url);
            span.setOnClickListener(new MyURLSpan.OnClickListener() {
                @Override
                public void onClick(View widget, String url) {
                    WebUrlTypeUtil.getInstance(getContext()).urlToApp(url);
                }
            });
            builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The buffer type is SPANNABLE so the spans stay clickable, and calling super avoids
        // running this override again.
        super.setText(builder, BufferType.SPANNABLE);
    }
}
