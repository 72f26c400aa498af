/*
 * ButterKnife binding for CommunityActivity: the constructors find each required view by id under
 * a source view, which is the window's decor view by default. Each view is then assigned to the
 * activity's package-visible field. unbind nulls those fields and may run only once, because the
 * cleared target makes a second call throw IllegalStateException.
 */
package com.module.community.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.community.controller.other.CommunityScrollView;
import com.nordarel.xinxuan.R;

public class CommunityActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are set here; null after unbind, which marks the bindings as cleared.
     */
    private CommunityActivity target;

    @UiThread
    public CommunityActivity_ViewBinding(CommunityActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, using the field
        // description in its message, so the layout must contain all thirteen views.
        target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.community_image_background, "field 'mImageBackground'", CommunityScrollView.class);
        target.mImageBackgroundImg = Utils.findRequiredViewAsType(source, R.id.community_image_background_img, "field 'mImageBackgroundImg'", ImageView.class);
        target.mCoordinatorLatoyt = Utils.findRequiredViewAsType(source, R.id.community_coordinator_latoyt, "field 'mCoordinatorLatoyt'", CoordinatorLayout.class);
        target.mAppbarLatoyt = Utils.findRequiredViewAsType(source, R.id.community_appbar_latoyt, "field 'mAppbarLatoyt'", AppBarLayout.class);
        target.communitySearch = Utils.findRequiredViewAsType(source, R.id.community_search, "field 'communitySearch'", LinearLayout.class);
        target.communitySearchTitle = Utils.findRequiredViewAsType(source, R.id.community_search_title, "field 'communitySearchTitle'", TextView.class);
        target.communityGroup = Utils.findRequiredViewAsType(source, R.id.community_group, "field 'communityGroup'", ImageView.class);
        target.mTabLatoyt = Utils.findRequiredViewAsType(source, R.id.community_tab_latoyt, "field 'mTabLatoyt'", TabLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.community_view_page, "field 'mViewPage'", ViewPager.class);
        target.mImgCamer = Utils.findRequiredViewAsType(source, R.id.community_img_camer, "field 'mImgCamer'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvLoginButton = Utils.findRequiredViewAsType(source, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
        target.llLoginPrompt = Utils.findRequiredViewAsType(source, R.id.ll_login_prompt, "field 'llLoginPrompt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of running twice.
        this.target = null;

        // After these assignments, any activity code that touches the views sees null.
        target.mImageBackground = null;
        target.mImageBackgroundImg = null;
        target.mCoordinatorLatoyt = null;
        target.mAppbarLatoyt = null;
        target.communitySearch = null;
        target.communitySearchTitle = null;
        target.communityGroup = null;
        target.mTabLatoyt = null;
        target.mViewPage = null;
        target.mImgCamer = null;
        target.tv = null;
        target.tvLoginButton = null;
        target.llLoginPrompt = null;
    }
}
