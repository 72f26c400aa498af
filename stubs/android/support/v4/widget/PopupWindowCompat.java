// Stands in for the support library's android.support.v4.widget.PopupWindowCompat (not served by
// any registry): hands on to the platform's PopupWindow.
package android.support.v4.widget;

import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowCompat {

    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff, int gravity) {
        popup.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
