// Stands in for the support library's android.support.v4.app.FragmentActivity (not served by any
// registry): a platform Activity whose fragment manager holds the support Fragments' Hosts.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A Host brought back from saved state would have lost its support Fragment, so fragments
        // are not restored: the activity adds them again as on a first start.
        if (savedInstanceState != null) {
            // The support FragmentActivity restores its fragments instead.
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public FragmentManager getSupportFragmentManager() {
        return FragmentManager.of(getFragmentManager());
    }
}
