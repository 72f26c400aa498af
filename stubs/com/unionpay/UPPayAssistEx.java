// Stand-in for the UnionPay SDK's UPPayAssistEx: starts the stand-in PayActivity, which answers "cancel"; only a test's own
// answerNextPay call can set another answer ("success", "fail").
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;
    public static final String EXTRA_ANSWER = "uppay_answer";
    private static String nextAnswer;

    /** For tests: the pay_result the next payment answers with. */
    public static synchronized void answerNextPay(String payResult) {
        nextAnswer = payResult;
    }

    private static synchronized String takeAnswer() {
        String answer = nextAnswer == null ? "cancel" : nextAnswer;
        nextAnswer = null;
        return answer;
    }

    /** The result comes back to the activity's onActivityResult with the "pay_result" extra. */
    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity)
                .putExtra("tn", orderInfo)
                .putExtra("mode", mode)
                .putExtra(EXTRA_ANSWER, takeAnswer());
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
