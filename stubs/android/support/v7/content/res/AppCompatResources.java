// Stands in for the support library's android.support.v7.content.res.AppCompatResources (not served
// by any registry): the platform inflates vector drawables itself.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppCompatResources {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
