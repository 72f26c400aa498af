// Stand-in for KJFrame's (org.kymjs.aframe) ViewInject: short toasts shown without a context argument.
package org.kymjs.aframe.ui;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ViewInject {

    private static WeakReference<Activity> top = new WeakReference<>(null);

    protected ViewInject() {
    }

    /** The activity toasts show on; BaseActivity sets it when it is created or resumed. */
    public static void setTop(Activity activity) {
        top = new WeakReference<>(activity);
    }

    /** Shows msg briefly, on the last BaseActivity, else on the application. */
    public static void toast(String msg) {
        Context context = top.get();
        if (context == null) {
            context = ActivityThread.currentApplication();
        }
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
