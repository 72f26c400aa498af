package com.module.commonview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.quicklyack.emoji.Expressions;

/**
 * Turns the emoji names in a text (each name without its first and last character, as the
 * expression keyboards insert them) into the emoji images.
 */
public class Expression {

    /** The keyboards' 28th cell of a page is the delete key, not a face. */
    private static final int DELETE_CELL = 27;

    /**
     * Shows content in textView with its emoji names drawn as images at the text's own size.
     */
    public static void handlerEmojiText(TextView textView, String content, Context context) {
        int size = (int) textView.getTextSize();
        textView.setText(handlerEmojiText1(content, context, size));
    }

    /**
     * @param size the emoji image's height and width in px
     */
    public static SpannableStringBuilder handlerEmojiText1(String content, Context context, int size) {
        // Null content gives an empty text.
        return handlerEmojiText2(new SpannableStringBuilder(content == null ? "" : content), context, size);
    }

    /**
     * Sets the emoji image spans on a builder that may already carry other spans.
     */
    public static SpannableStringBuilder handlerEmojiText2(SpannableStringBuilder builder, Context context, int size) {
        setSpans(builder, context, size, Expressions.expressionImgNames, Expressions.expressionImgs);
        setSpans(builder, context, size, Expressions.expressionImgNames1, Expressions.expressionImgs1);
        setSpans(builder, context, size, Expressions.expressionImgNames2, Expressions.expressionImgs2);
        return builder;
    }

    private static void setSpans(SpannableStringBuilder builder, Context context, int size, String[] names, int[] images) {
        if (names == null || images == null) {
            return;
        }
        // Setting spans leaves the text unchanged, so indexes found in this copy stay valid.
        String text = builder.toString();
        // Names and images pair by index, and any extra entries in the longer array are ignored.
        for (int i = 0; i < names.length && i < images.length; i++) {
            if (i == DELETE_CELL) {
                continue;
            }
            String name = names[i];
            if (name == null || name.length() < 3) {
                continue;
            }
            // The key drops the name's first and last character, so a 5-character name gives a
            // 3-character key. Names shorter than 3 are skipped.
            String key = name.substring(1, name.length() - 1);
            int start = text.indexOf(key);
            if (start < 0) {
                continue;
            }
            // The bitmap is decoded only for keys that occur in the text. One scaled copy is
            // shared by every span of that key.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), images[i]);
            if (bitmap == null) {
                continue;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
            while (start >= 0) {
                builder.setSpan(new CenterAlignImageSpan(context, scaled), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so occurrences never overlap.
                start = text.indexOf(key, start + key.length());
            }
        }
    }
}
