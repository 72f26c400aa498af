// Stands in for the support library's android.support.v7.app.AppCompatActivity (not served by any
// registry): a FragmentActivity whose action bar may be a Toolbar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    /** The toolbar becomes the action bar unless the window's theme already brings one. */
    public void setSupportActionBar(Toolbar toolbar) {
        if (getActionBar() == null) {
            setActionBar(toolbar);
        } else {
            // The support class throws IllegalStateException here.
            toolbar.setTitle(getTitle());
        }
    }
}
