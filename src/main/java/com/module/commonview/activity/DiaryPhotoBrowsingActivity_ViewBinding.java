/*
 * Binds views from the activity's layout into fields of DiaryPhotoBrowsingActivity, and later
 * releases them. The one-argument constructor finds the window's decor view and passes it to the
 * two-argument constructor, which does every lookup by resource id. unbind() reverses the binding:
 * it clears the stored target and nulls every field it set. Calling it a second time throws.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class DiaryPhotoBrowsingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in. It is set to null by unbind(), and that null
   * value is how a repeated unbind is detected.
   */
  private DiaryPhotoBrowsingActivity target;

  @UiThread
  public DiaryPhotoBrowsingActivity_ViewBinding(DiaryPhotoBrowsingActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryPhotoBrowsingActivity_ViewBinding(DiaryPhotoBrowsingActivity target, View source) {
    this.target = target;

    target.mTopToBottomFinish = Utils.findRequiredViewAsType(source, R.id.photo_browsing_order_goods, "field 'mTopToBottomFinish'", LinearLayout.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.photo_browsing_order_goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mPlusVisibity = Utils.findRequiredViewAsType(source, R.id.diary_list_plus_vibiable, "field 'mPlusVisibity'", LinearLayout.class);
    target.mPlusPrice = Utils.findRequiredViewAsType(source, R.id.plus_price, "field 'mPlusPrice'", TextView.class);
    target.mOrderShop = Utils.findRequiredViewAsType(source, R.id.photo_browsing_order_goods_title, "field 'mOrderShop'", TextView.class);
    target.mGoodsContent = Utils.findRequiredViewAsType(source, R.id.photo_browsing_order_goods_content, "field 'mGoodsContent'", TextView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.photo_browsing_order_goods_img, "field 'mGoodsImg'", RelativeLayout.class);
    target.mGoodsClick = Utils.findRequiredViewAsType(source, R.id.photo_browsing_order_goods_click, "field 'mGoodsClick'", RelativeLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.photo_browsing_photo_page, "field 'mViewPage'", ViewPager.class);
    target.mNumberDays = Utils.findRequiredViewAsType(source, R.id.photo_browsing_after_number_days, "field 'mNumberDays'", TextView.class);
    target.mNumberPhoto = Utils.findRequiredViewAsType(source, R.id.photo_browsing_after_number_photo, "field 'mNumberPhoto'", TextView.class);
    target.mAfterLike = Utils.findRequiredViewAsType(source, R.id.photo_browsing_after_like, "field 'mAfterLike'", ImageView.class);
    target.mAfterContent = Utils.findRequiredViewAsType(source, R.id.photo_browsing_after_content, "field 'mAfterContent'", TextView.class);
    target.mContentClick = Utils.findRequiredViewAsType(source, R.id.content_click, "field 'mContentClick'", LinearLayout.class);
    target.mLeftRightTip = Utils.findRequiredViewAsType(source, R.id.left_right_tip, "field 'mLeftRightTip'", FrameLayout.class);
    target.btnZixun = Utils.findRequiredViewAsType(source, R.id.photo_browsing_order_btn, "field 'btnZixun'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryPhotoBrowsingActivity target = this.target;
    // A second call to unbind() lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the instance no longer refers to the activity even before
    // its fields are reset.
    this.target = null;

    // Nulling each bound field means the activity no longer refers to views from the torn-down
    // layout.
    target.mTopToBottomFinish = null;
    target.mGoodsPrice = null;
    target.mPlusVisibity = null;
    target.mPlusPrice = null;
    target.mOrderShop = null;
    target.mGoodsContent = null;
    target.mGoodsImg = null;
    target.mGoodsClick = null;
    target.mViewPage = null;
    target.mNumberDays = null;
    target.mNumberPhoto = null;
    target.mAfterLike = null;
    target.mAfterContent = null;
    target.mContentClick = null;
    target.mLeftRightTip = null;
    target.btnZixun = null;
  }
}
