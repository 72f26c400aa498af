// Stands in for the support library's android.support.v4.graphics.drawable.DrawableCompat (not
// served by any registry), for ButterKnife's tinted-drawable binding: the platform tints itself.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        // Mutates, unlike the support wrap.
        return drawable.mutate();
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
