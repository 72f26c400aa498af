/*
 * Binds the eight view fields of PostTopTitleFragment from an inflated view, and clears them again
 * on unbind.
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

/**
 * Holds a reference to the fragment only until unbind is called.
 */
public class PostTopTitleFragment_ViewBinding implements Unbinder {
    private PostTopTitleFragment target;

    /**
     * Each lookup finds the view by id and casts it to the field's type. The quoted field
     * description is used in the error a missing or wrongly typed view produces.
     */
    @UiThread
    public PostTopTitleFragment_ViewBinding(PostTopTitleFragment target, View source) {
        this.target = target;

        target.userClick = Utils.findRequiredViewAsType(source, R.id.adiary_user_click, "field 'userClick'", LinearLayout.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.adiary_user_image, "field 'userImage'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.diary_list_user_name, "field 'userName'", TextView.class);
        target.userFlag = Utils.findRequiredViewAsType(source, R.id.diary_list_user_flag, "field 'userFlag'", ImageView.class);
        target.writeDate = Utils.findRequiredViewAsType(source, R.id.diary_list_user_date, "field 'writeDate'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mFocus = Utils.findRequiredViewAsType(source, R.id.adiary_list_focus, "field 'mFocus'", FocusButton2.class);
        target.mPositioningTitle = Utils.findRequiredViewAsType(source, R.id.adiary_list_positioning_title, "field 'mPositioningTitle'", TextView.class);
    }

    /**
     * target is cleared before the fields, so a second unbind hits the null check and throws
     * IllegalStateException instead of nulling twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostTopTitleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the view hierarchy.
        target.userClick = null;
        target.userImage = null;
        target.userName = null;
        target.userFlag = null;
        target.writeDate = null;
        target.iv_back = null;
        target.mFocus = null;
        target.mPositioningTitle = null;
    }
}
