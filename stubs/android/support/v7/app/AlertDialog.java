// Stands in for the support library's android.support.v7.app.AlertDialog (not served by any
// registry): its Builder is the platform's, which makes and shows a platform AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

    /**
     * create returns the platform AlertDialog here.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
