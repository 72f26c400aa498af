/*
 * Connects PostHtmlFragment's single bound field, the pull-to-refresh container, to the view with
 * that id under the given root, and sets it back to null on unbind. A missing or wrongly typed
 * view fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.refresh.MyPullRefresh;
import com.nordarel.xinxuan.R;

public class PostHtmlFragment_ViewBinding implements Unbinder {
    private PostHtmlFragment target;

    @UiThread
    public PostHtmlFragment_ViewBinding(PostHtmlFragment target, View source) {
        this.target = target;

        target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.fragment_diary_html_posts, "field 'webViewContainer'", MyPullRefresh.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostHtmlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this is null, callbacks such as onYmProgressChanged must check it before use.
        target.webViewContainer = null;
    }
}
