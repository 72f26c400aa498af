// Stand-in for KJFrame's (org.kymjs.kjframe) KJDB: the same SQLite object store as org.kymjs.aframe's.
package org.kymjs.kjframe;

import android.content.Context;

public class KJDB extends org.kymjs.aframe.database.KJDB {

    protected KJDB(Context context, String dbName) {
        super(context, dbName);
    }

    public static KJDB create(Context context, String dbName) {
        return new KJDB(context, dbName);
    }
}
