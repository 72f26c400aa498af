/*
 * Lists order coupons and marks the one whose card id matches the currently chosen coupon with a
 * checked radio image, giving every other row an unchecked one. Each row shows the amount, the
 * minimum-spend text, the usage conditions and the time. Its title is prefixed by a rounded,
 * colored tag that comes from the coupon type. The chosen coupon comes from the constructor and
 * can be replaced through setYouHuiCoupons, after which the list must be redrawn for the check
 * mark to move. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.my.view.view.RoundBackgroundColorSpan;
import com.module.shopping.model.bean.YouHuiCoupons;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class OrderPreferentialAdapter extends BaseAdapter {
    private String TAG="OrderPreferential";
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<YouHuiCoupons> mYouhuiData;
    /**
     * Currently selected coupon; getView compares its card id against each row's.
     */
    private YouHuiCoupons youHuiCoupons;

    public OrderPreferentialAdapter(Context mContext, ArrayList<YouHuiCoupons> mYouhuiData
            , YouHuiCoupons youHuiCoupons
    ) {
        this.mContext = mContext;
        this.mYouhuiData = mYouhuiData;
        this.youHuiCoupons = youHuiCoupons;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mYouhuiData.size();
    }

    @Override
    public Object getItem(int position) {
        return mYouhuiData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, the layout is inflated and all child lookups are cached in the tag
        // once; recycled rows read the cached holder back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_preferential, null);
            viewHolder = new ViewHolder();
            viewHolder.couponsHigh = convertView.findViewById(R.id.ll_coupons_high);
            viewHolder.money = convertView.findViewById(R.id.tv_order_money);
            viewHolder.mankeyong = convertView.findViewById(R.id.tv_order_mankeyong);
            viewHolder.couponsDivider = convertView.findViewById(R.id.iv_coupons_high);
            viewHolder.couponsRight = convertView.findViewById(R.id.ll_coupons_high_right);
            viewHolder.title = convertView.findViewById(R.id.order_preferential_title);
            viewHolder.conditions = convertView.findViewById(R.id.order_preferential_conditions);
            viewHolder.date = convertView.findViewById(R.id.order_preferential_date);
            viewHolder.check = convertView.findViewById(R.id.order_preferential_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This local shadows the selected-coupon field, which is reached below as
        // this.youHuiCoupons.
        YouHuiCoupons youHuiCoupons = mYouhuiData.get(position);
        setYouhuiFlag(viewHolder,youHuiCoupons);

        // Concatenating with an empty string turns the amount into text before display.
        viewHolder.money.setText(youHuiCoupons.getMoney() + "");
        viewHolder.mankeyong.setText(youHuiCoupons.getMankeyong());
        viewHolder.conditions.setText(youHuiCoupons.getShiyongtiaojian());
        viewHolder.date.setText(youHuiCoupons.getTime());

        // Card ids are compared with equals, so only rows whose id matches the selected coupon's
        // get the checked image, and both branches reset the background of recycled rows. The
        // selected coupon must be non-null here.
        if (youHuiCoupons.getCard_id().equals(this.youHuiCoupons.getCard_id())) {
            viewHolder.check.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raido_dui3x));
        } else {
            viewHolder.check.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raido_cuo3x));
        }

        // These values come from the last layout pass, so a freshly inflated row that has not been
        // laid out yet reads zero for all six.
        int height1 = viewHolder.couponsHigh.getHeight();
        int height2 = viewHolder.couponsDivider.getHeight();
        int height3 = viewHolder.couponsRight.getHeight();
        int measuredHeight1 = viewHolder.couponsHigh.getMeasuredHeight();
        int measuredHeight2 = viewHolder.couponsDivider.getMeasuredHeight();
        int measuredHeight3 = viewHolder.couponsRight.getMeasuredHeight();
        Log.e(TAG,"height1 === "+height1);
        Log.e(TAG,"height2 === "+height2);
        Log.e(TAG,"height3 === "+height3);
        Log.e(TAG,"measuredHeight1 === "+measuredHeight1);
        Log.e(TAG,"measuredHeight2 === "+measuredHeight2);
        Log.e(TAG,"measuredHeight3 === "+measuredHeight3);




        return convertView;
    }


    /**
     * 标题前面加标签
     * @param viewHolder
     * @param youHuiCoupons
     */
    private void setYouhuiFlag(ViewHolder viewHolder, YouHuiCoupons youHuiCoupons) {
        String flag ="";
        // Types "1", "2" and "3" map to the deposit-coupon, balance-coupon and balance red-packet
        // labels. Any other type leaves flag empty, so both spans cover zero characters and the
        // title shows unchanged.
        switch (youHuiCoupons.getCouponsType()){
            case "1":
                flag = "订金劵";
                break;
            case "2":
                flag = "尾款劵";
                break;
            case "3":
                flag = "尾款红包";
                break;
        }
        String title = flag + youHuiCoupons.getTitle();
        SpannableString sp = new SpannableString(title);
        // The tag is drawn in white on a #FF5c77 rounded background, with sizes of 3dp and 15dp
        // converted to pixels.
        RoundBackgroundColorSpan rbc = new RoundBackgroundColorSpan(Color.parseColor("#FF5c77"), Color.parseColor("#FFFFFF"), Utils.dip2px(3), Utils.dip2px(15));
        // Shrinks the tag text to 76% of the title size. Both spans cover indices 0 to
        // flag.length(), so a three-character label covers characters 0 to 3 and the rest of the
        // title keeps normal styling.
        RelativeSizeSpan rss = new RelativeSizeSpan(0.76f);
        sp.setSpan(rbc, 0, flag.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(rss, 0, flag.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        viewHolder.title.setText(sp);
    }

    static class ViewHolder {
        public LinearLayout couponsHigh;
        public TextView money;
        public TextView mankeyong;
        public ImageView couponsDivider;
        public LinearLayout couponsRight;
        public TextView title;
        public TextView conditions;
        public TextView date;
        public ImageView check;
    }

    /**
     * Replaces the selected coupon used for the check mark; rows already drawn keep their old mark
     * until the list is redrawn.
     */
    public void setYouHuiCoupons(YouHuiCoupons youHuiCoupons) {
        this.youHuiCoupons = youHuiCoupons;
    }
}
