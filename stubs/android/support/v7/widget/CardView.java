// Stands in for the support library's android.support.v7.widget.CardView (not served by any
// registry): a FrameLayout on a rounded, raised background.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The card* attributes are ignored: always white, 2dp corners and elevation.
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        setBackground(card);
        setClipToOutline(true);
        setElevation(2 * getResources().getDisplayMetrics().density);
    }
}
