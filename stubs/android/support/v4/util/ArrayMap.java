// Stands in for the support library's android.support.v4.util.ArrayMap (not served by any
// registry): an unordered Map; the platform's android.util.ArrayMap is final, so this is a HashMap.
package android.support.v4.util;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
