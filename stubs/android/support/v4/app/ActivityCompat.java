// Stands in for the support library's android.support.v4.app.ActivityCompat (not served by any
// registry): the Context calls of ContextCompat, handed on to the platform.
package android.support.v4.app;

import android.support.v4.content.ContextCompat;

/**
 * Adds no calls of its own, unlike the support class.
 */
public class ActivityCompat extends ContextCompat {
}
