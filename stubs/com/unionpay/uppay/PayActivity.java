// Stand-in for the UnionPay SDK's PayActivity: no UnionPay here; it returns the answer UPPayAssistEx gave it ("cancel" unless a test set another) and closes.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = getIntent().getStringExtra(UPPayAssistEx.EXTRA_ANSWER);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", answer == null ? "cancel" : answer));
        finish();
    }
}
