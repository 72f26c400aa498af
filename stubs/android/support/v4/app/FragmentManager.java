// Stands in for the support library's android.support.v4.app.FragmentManager (not served by any
// registry): a view of a platform android.app.FragmentManager that holds each support Fragment's
// Host. Two views of one platform manager are equal, so they can key a map.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    static FragmentManager of(android.app.FragmentManager platform) {
        // A new view each call, unlike the support library's single manager, so compare with
        // equals.
        return platform == null ? null : new FragmentManager(platform);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(platform.findFragmentByTag(platformTag(tag)));
    }

    // Support tags live apart from the platform fragments' tags (Glide keeps one of each under one name)
    static String platformTag(String tag) {
        return tag == null ? null : "support:" + tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FragmentManager && ((FragmentManager) o).platform == platform;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(platform);
    }
}
