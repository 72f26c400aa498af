// Stand-in for Baidu's StatService (analytics): no analytics service here; each call is accepted and kept, in order, in CALLS.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    public static void onResume(Context context) {
        CALLS.add("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        CALLS.add("onPause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        CALLS.add("onEvent " + eventId + " " + label + " " + count);
    }
}
