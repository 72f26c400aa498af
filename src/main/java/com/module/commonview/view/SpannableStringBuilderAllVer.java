/*
 * A SpannableStringBuilder whose append overloads return this subclass type and skip null text.
 * The three-argument append reuses the one-argument form and then spans only the characters it
 * added.
 */
package com.module.commonview.view;

import android.text.SpannableStringBuilder;

public class SpannableStringBuilderAllVer extends SpannableStringBuilder{

    public SpannableStringBuilderAllVer() {
        super("");
    }

    public SpannableStringBuilderAllVer(CharSequence text) {
        super(text, 0, text.length());
    }

    public SpannableStringBuilderAllVer(CharSequence text,
                                        int start, int end) {
        super(text, start, end);
    }
    @Override
    public SpannableStringBuilderAllVer append(CharSequence text) {
        if(text == null) {
            return this;
        }
        // Inserting at the current end with replace is the same as appending.
        int start = length();
        return (SpannableStringBuilderAllVer) replace(start, start, text, 0, text.length());
    }

    @Override
    public SpannableStringBuilderAllVer append(CharSequence text,
                                               Object what, int flags) {
        if(text == null) {
            return this;
        }
        // Start is taken before appending so the span covers only the new text; appending "abc" to
        // a 5-character builder spans 5 to 8.
        int start = length();
        append(text);
        setSpan(what, start, length(), flags);
        return this;
    }

}
