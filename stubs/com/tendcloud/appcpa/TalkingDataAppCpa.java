// Stand-in for TalkingData's TalkingDataAppCpa (ad tracking): no analytics service here; each call is accepted and kept, in order, in CALLS.
package com.tendcloud.appcpa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TalkingDataAppCpa {
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    public static void onLogin(String accountId) {
        CALLS.add("onLogin " + accountId);
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currency, String payType) {
        CALLS.add("onOrderPaySucc " + accountId + " " + orderId + " " + amount + " " + currency + " " + payType);
    }
}
