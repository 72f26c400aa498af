/*
 * Binds the shopping cart screen's views into fields of ShoppingCartActivity and later releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given source view. Each field is filled with ButterKnife's
 * findRequiredViewAsType, so a missing id or a view of the wrong class makes construction throw
 * rather than leave a null field. unbind clears the back-reference and then nulls every field the
 * constructor set, so it may run only once.
 */
package com.module.shopping.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.view.TimerTextView;
import com.nordarel.xinxuan.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind call is detected.
     */
    private ShoppingCartActivity target;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Uses the decor view as the search root so any id in the activity's window resolves. The
        // activity's layout must already be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Sets the 25 view fields in this order, one required lookup each. A failure on any lookup
     * stops construction at that field.
     */
    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
        this.target = target;

        // The quoted field name is used only to build the exception message when the lookup fails.
        // It does not affect which view is found.
        target.mTop = Utils.findRequiredViewAsType(source, R.id.shopping_cart_top, "field 'mTop'", CommonTopBar.class);
        target.shoppingCartYes = Utils.findRequiredViewAsType(source, R.id.shopping_cart_yes, "field 'shoppingCartYes'", LinearLayout.class);
        target.shoppingCartNo = Utils.findRequiredViewAsType(source, R.id.shopping_cart_no, "field 'shoppingCartNo'", LinearLayout.class);
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.shopping_cart_prompt, "field 'mPrompt'", TextView.class);
        target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.shopping_cart_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
        // mHosSku and mShopCarRecommendList (below) are two separate RecyclerViews with different
        // ids, one for the cart items and one for the recommendations.
        target.mHosSku = Utils.findRequiredViewAsType(source, R.id.shopping_cart_hos_sku, "field 'mHosSku'", RecyclerView.class);
        target.mSelected = Utils.findRequiredViewAsType(source, R.id.shopping_cart_selected, "field 'mSelected'", CheckBox.class);
        target.mPreferential = Utils.findRequiredViewAsType(source, R.id.shopping_cart_preferential, "field 'mPreferential'", TextView.class);
        target.mAllpriceContainer = Utils.findRequiredViewAsType(source, R.id.shopping_cart_allprice_container, "field 'mAllpriceContainer'", LinearLayout.class);
        target.mAllprice = Utils.findRequiredViewAsType(source, R.id.shopping_cart_allprice, "field 'mAllprice'", TextView.class);
        target.mSettleAccounts = Utils.findRequiredViewAsType(source, R.id.shopping_cart_settle_accounts, "field 'mSettleAccounts'", TextView.class);
        target.mUnLoginLayout = Utils.findRequiredViewAsType(source, R.id.unlogin_layout, "field 'mUnLoginLayout'", RelativeLayout.class);
        target.mUnLoginBtn = Utils.findRequiredViewAsType(source, R.id.shopping_unlogin_btn, "field 'mUnLoginBtn'", Button.class);
        target.mButtonGoshop = Utils.findRequiredViewAsType(source, R.id.btn_gonshop, "field 'mButtonGoshop'", Button.class);
        target.mShopCarCouponsContainer = Utils.findRequiredViewAsType(source, R.id.shopping_car_coupons_container, "field 'mShopCarCouponsContainer'", LinearLayout.class);
        target.mShopCarCouponsprice = Utils.findRequiredViewAsType(source, R.id.shopping_car_coupons_price, "field 'mShopCarCouponsprice'", TextView.class);
        target.mShopCarCouponsDesc = Utils.findRequiredViewAsType(source, R.id.shopping_car_coupons_desc, "field 'mShopCarCouponsDesc'", TextView.class);
        target.mShopCarCouponsBtn = Utils.findRequiredViewAsType(source, R.id.shopping_car_coupons_btn, "field 'mShopCarCouponsBtn'", Button.class);
        target.mShopCarNoDataImg = Utils.findRequiredViewAsType(source, R.id.shopping_car_notdataz_img, "field 'mShopCarNoDataImg'", ImageView.class);
        target.mShopCarNoDataText = Utils.findRequiredViewAsType(source, R.id.shopping_car_notdata_text, "field 'mShopCarNoDataText'", TextView.class);
        target.mShopCarNoDataDesc = Utils.findRequiredViewAsType(source, R.id.shopping_car_notdata_desc, "field 'mShopCarNoDataDesc'", TextView.class);
        target.mShopCarRecommendList = Utils.findRequiredViewAsType(source, R.id.shopping_car_recommend_list, "field 'mShopCarRecommendList'", RecyclerView.class);
        target.mShopCarCountVisorgone = Utils.findRequiredViewAsType(source, R.id.shopping_car_count_visorgone, "field 'mShopCarCountVisorgone'", RelativeLayout.class);
        target.mShopCarText = Utils.findRequiredViewAsType(source, R.id.shopping_car_coupons, "field 'mShopCarText'", TextView.class);
        // TimerTextView comes from the app's own view package. Only its class is checked here, and
        // its countdown is not started.
        target.mShopCarCountDownTime = Utils.findRequiredViewAsType(source, R.id.shopping_car_countdown_time, "field 'mShopCarCountDownTime'", TimerTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer references the activity
        // even though the fields below are reset one by one.
        this.target = null;

        // Nulls the same fields in the same order the constructor set them. Activity code that
        // touches any of these views after unbind gets a NullPointerException.
        target.mTop = null;
        target.shoppingCartYes = null;
        target.shoppingCartNo = null;
        target.mPrompt = null;
        target.mPullRefresh = null;
        target.mHosSku = null;
        target.mSelected = null;
        target.mPreferential = null;
        target.mAllpriceContainer = null;
        target.mAllprice = null;
        target.mSettleAccounts = null;
        target.mUnLoginLayout = null;
        target.mUnLoginBtn = null;
        target.mButtonGoshop = null;
        target.mShopCarCouponsContainer = null;
        target.mShopCarCouponsprice = null;
        target.mShopCarCouponsDesc = null;
        target.mShopCarCouponsBtn = null;
        target.mShopCarNoDataImg = null;
        target.mShopCarNoDataText = null;
        target.mShopCarNoDataDesc = null;
        target.mShopCarRecommendList = null;
        target.mShopCarCountVisorgone = null;
        target.mShopCarText = null;
        target.mShopCarCountDownTime = null;
    }
}
