package com.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowTabHost;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the program from its launcher under Robolectric as a user who only looks on: every activity
 * the program starts is opened from its Intent, and MainTableActivity's current tab (an Intent its
 * TabHost keeps; Robolectric starts no activity in it) is opened with MainTableActivity as its
 * parent. The first-run permission notice is accepted. Each screen is told with the texts it shows
 * when it closes or when the program has gone quiet.
 */
public class Screens {

    private final PrintStream out;
    /**
     * Activities still open; each leaves this list once it's finishing and has been taken down.
     */
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    private final List<Activity> reached = new ArrayList<>();
    /**
     * Tab Intents already opened, compared by identity, since Intent doesn't override equals.
     */
    private final List<Intent> tabsOpened = new ArrayList<>();
    /**
     * Set only while an activity's setup runs; the finally in open clears it even when setup
     * throws.
     */
    private Activity pendingParent;

    /** out may be null: nothing is told. */
    public Screens(PrintStream out) {
        this.out = out;
    }

    /** Starts the launcher activity, follows the program, tells the screens still open. */
    public List<Activity> run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The same from another way in (a push notification opened, a link from outside). */
    public List<Activity> run(Intent first) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A tab's activity gets its parent before its onCreate runs
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                if (pendingParent != null) {
                    // Set before onCreate so the tab can reach its parent there.
                    shadowOf(activity).setParent(pendingParent);
                }
            }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        open(first, null);
        follow();
        for (ActivityController<? extends Activity> c : open) {
            tell(c.get());
        }
        return reached;
    }

    /** Runs the program until 5 s of its time pass with nothing new, opening what it starts. */
    public void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // quiet counts rounds with nothing new. 100 rounds of 50 ms of program time make the 5 s.
        for (int quiet = 0; quiet < 100; ) {
            Thread.sleep(10); // replies arrive on OkGo's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean changed = acceptPermissionNotice();
            // Drains every start queued since the last round, including ones the newly opened
            // screens make.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
                open(next, null);
            }
            // Iterates over a copy because finished screens are removed, and tabs added, inside
            // the loop.
            for (ActivityController<? extends Activity> c : new ArrayList<>(open)) {
                if (c.get() instanceof TabActivity) {
                    changed |= openCurrentTab((TabActivity) c.get());
                }
                if (c.get().isFinishing()) {
                    tell(c.get());
                    // Runs the rest of the lifecycle so onDestroy work happens as on a device.
                    c.pause().stop().destroy();
                    open.remove(c);
                }
            }
            quiet = changed ? 0 : quiet + 1;
        }
    }

    private void open(Intent intent, Activity parent) throws Exception {
        if (intent.getComponent() == null) {
            // A system screen (the permission request, a dialer, a browser): not the program's
            if (out != null) {
                out.println("== (outside the program) " + intent);
            }
            return;
        }
        // The component must name an Activity subclass, else asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        pendingParent = parent;
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        try {
            c.setup();
        } finally {
            pendingParent = null;
        }
        // The host's current activity is the tab, as in an ActivityGroup on a device.
        if (parent != null) {
            ((ShadowActivityGroup) Shadow.extract(parent)).setCurrentActivity(c.get());
        }
        open.add(c);
        reached.add(c.get());
    }

    // The tab on show in the host, opened once
    private boolean openCurrentTab(TabActivity host) throws Exception {
        // Robolectric's getTabHost() is a TabHost of its own; a host that finds its laid-out one fills that
        TabHost tabHost = host.getTabHost();
        // No current tab means nothing filled Robolectric's own TabHost, so the laid-out one is
        // read instead.
        if (tabHost.getCurrentTab() < 0 && host.findViewById(android.R.id.tabhost) != null) {
            tabHost = host.findViewById(android.R.id.tabhost);
        }
        TabHost.TabSpec spec = ((ShadowTabHost) Shadow.extract(tabHost)).getCurrentTabSpec();
        Intent tab = spec == null ? null : ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
        // The same Intent object stays the current tab across rounds, so it's opened only once.
        if (tab == null || tabsOpened.contains(tab)) {
            return false;
        }
        tabsOpened.add(tab);
        open(tab, host);
        return true;
    }

    // The first-run notice waits for its button
    private boolean acceptPermissionNotice() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the popup carrying permission_btn is the notice; other popups are left alone.
        if (popup == null || !popup.isShowing() || popup.getContentView().findViewById(R.id.permission_btn) == null) {
            return false;
        }
        if (out != null) {
            out.println("== popup " + String.join(" | ", texts(popup.getContentView(), new ArrayList<String>())));
        }
        popup.getContentView().findViewById(R.id.permission_btn).performClick();
        return true;
    }

    private void tell(Activity activity) {
        if (out == null) {
            return;
        }
        out.println("== " + activity.getClass().getSimpleName()
                + (activity.getParent() != null ? " (tab in " + activity.getParent().getClass().getSimpleName() + ")" : ""));
        for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<String>())) {
            out.println("   " + text);
        }
    }

    /** The texts a view shows, in layout order; a web view tells the page it loaded. */
    public static List<String> texts(View view, List<String> into) {
        // Views not VISIBLE are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        // Empty texts are left out. Newlines become spaces so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            into.add("[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
