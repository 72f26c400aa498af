// Stands in for the support library's android.support.v4.view.ViewConfigurationCompat (not served
// by any registry): hands on to the platform's ViewConfiguration.
package android.support.v4.view;

import android.view.ViewConfiguration;

public class ViewConfigurationCompat {

    public static int getScaledPagingTouchSlop(ViewConfiguration config) {
        return config.getScaledPagingTouchSlop();
    }
}
