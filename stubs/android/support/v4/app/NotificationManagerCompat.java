// Stands in for the support library's android.support.v4.app.NotificationManagerCompat (not served
// by any registry): asks the platform's NotificationManager.
package android.support.v4.app;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        // Platform call from API 24; the support class handles older versions.
        return manager.areNotificationsEnabled();
    }
}
