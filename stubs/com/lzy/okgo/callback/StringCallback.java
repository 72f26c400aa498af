// Stand-in for OkGo's (com.lzy.okgo) StringCallback: the answer's body as text, on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /** A 2xx answer with its body. */
    public abstract void onSuccess(String s, Call call, Response response);

    /** No answer (response null), or an answer that is not 2xx. */
    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed: " + (response != null ? response.code() : String.valueOf(e)));
    }
}
