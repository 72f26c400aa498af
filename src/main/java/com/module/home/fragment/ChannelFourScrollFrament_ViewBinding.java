/*
 * Looks up ten views of a ChannelFourScrollFrament by resource id inside a given root view and
 * stores them in that fragment's fields, then clears the same fields on unbind. The constructor
 * binds everything at once, and unbind uses the held target to reach those fields again, so each
 * binding supports exactly one unbind.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class ChannelFourScrollFrament_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value here is how a repeated
     * unbind is detected.
     */
    private ChannelFourScrollFrament target;

    @UiThread
    public ChannelFourScrollFrament_ViewBinding(ChannelFourScrollFrament target, View source) {
        this.target = target;

        // Each lookup is required: a view with this id must exist under source and be of the given
        // class, and the quoted field name only describes the failure.
        target.mTopClick = Utils.findRequiredViewAsType(source, R.id.fragment_channel_four_top_click, "field 'mTopClick'", FrameLayout.class);
        target.mTopImage = Utils.findRequiredViewAsType(source, R.id.fragment_channel_four_top_image, "field 'mTopImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_channel_four_top_title, "field 'mTitle'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.fragment_channel_four_top_desc, "field 'mDesc'", TextView.class);
        target.mEffectiveTime = Utils.findRequiredViewAsType(source, R.id.fragment_channel_four_top_effective_time, "field 'mEffectiveTime'", TextView.class);
        target.mReferencePrice = Utils.findRequiredViewAsType(source, R.id.fragment_channel_four_top_reference_price, "field 'mReferencePrice'", TextView.class);
        target.mFragmentBrand = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_brand, "field 'mFragmentBrand'", LinearLayout.class);
        target.mFragmentBrandAll = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_brand_all, "field 'mFragmentBrandAll'", TextView.class);
        target.mFragmentBrandRec = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_brand_rec, "field 'mFragmentBrandRec'", RecyclerView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_channel_four_top_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelFourScrollFrament target = this.target;
        // A second call fails fast instead of clearing a fragment that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the destroyed view tree be collected while the
        // fragment object itself lives on.
        target.mTopClick = null;
        target.mTopImage = null;
        target.mTitle = null;
        target.mDesc = null;
        target.mEffectiveTime = null;
        target.mReferencePrice = null;
        target.mFragmentBrand = null;
        target.mFragmentBrandAll = null;
        target.mFragmentBrandRec = null;
        target.mRecycler = null;
    }
}
