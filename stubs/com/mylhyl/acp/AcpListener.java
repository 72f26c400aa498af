// Stand-in for Acp's (com.mylhyl.acp) AcpListener: the answer to a permission request.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    /** Every permission asked for is granted. */
    void onGranted();

    /** permissions: those refused. */
    void onDenied(List<String> permissions);
}
