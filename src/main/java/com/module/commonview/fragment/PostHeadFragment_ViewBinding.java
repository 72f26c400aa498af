/*
 * Connects the seven @BindView fields of PostHeadFragment to views found under a given root view,
 * and sets them back to null on unbind. Each lookup requires the view to exist with the stated
 * type and names the field in its error.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.FocusButton2;
import com.nordarel.xinxuan.R;

public class PostHeadFragment_ViewBinding implements Unbinder {
    private PostHeadFragment target;

    @UiThread
    public PostHeadFragment_ViewBinding(PostHeadFragment target, View source) {
        this.target = target;

        // If any one of these lookups fails, binding stops there with an exception.
        target.userClick = Utils.findRequiredViewAsType(source, R.id.adiary_user_click, "field 'userClick'", LinearLayout.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.adiary_user_image, "field 'userImage'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.diary_list_user_name, "field 'userName'", TextView.class);
        target.userFlag = Utils.findRequiredViewAsType(source, R.id.diary_list_user_flag, "field 'userFlag'", ImageView.class);
        target.writeDate = Utils.findRequiredViewAsType(source, R.id.diary_list_user_date, "field 'writeDate'", TextView.class);
        target.mFocus = Utils.findRequiredViewAsType(source, R.id.adiary_list_focus, "field 'mFocus'", FocusButton2.class);
        target.mPositioningTitle = Utils.findRequiredViewAsType(source, R.id.adiary_list_positioning_title, "field 'mPositioningTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostHeadFragment target = this.target;
        // Clearing the target first makes each instance single-use: a second unbind finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so any later use of them fails.
        target.userClick = null;
        target.userImage = null;
        target.userName = null;
        target.userFlag = null;
        target.writeDate = null;
        target.mFocus = null;
        target.mPositioningTitle = null;
    }
}
