// Stand-in for TalkingData's TCAgent: no analytics service here; each call is accepted and kept, in order, in CALLS.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TCAgent {
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    public static void onResume(Context context) {
        CALLS.add("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        CALLS.add("onPause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, String label) {
        CALLS.add("onEvent " + eventId + " " + label);
    }
}
