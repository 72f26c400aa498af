/*
 * Builds one footprint card from the entry at pos in a browse list. The card shows the title, the
 * discounted price with a ¥ sign, a cover image loaded with Glide, and a member price row only
 * when a positive member price exists. The counter text stays as the layout sets it until the
 * owner calls setTextNum.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordarel.entity.UserBrowseTao;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

@SuppressLint("ViewConstructor")
public class DropDownMultiPagerItem extends LinearLayout {

    private TextView mTextNum;

    /**
     * The whole list is passed in but only the entry at pos is read, so pos must be a valid index.
     */
    public DropDownMultiPagerItem(Context context, int pos, List<UserBrowseTao> data) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_dropdownfootprint, this);
        mTextNum = findViewById(R.id.item_num);
        TextView mTextDes = findViewById(R.id.item_des);
        TextView mTextPrice = findViewById(R.id.item_price);
        ImageView mImg = findViewById(R.id.item_img);

        mTextDes.setText(data.get(pos).getTitle());
        mTextPrice.setText("¥" + data.get(pos).getPrice_discount());

        // The context must be an Activity or this cast throws; the image load is skipped when
        // Utils.isDestroy reports that the activity is destroyed.
        Activity activity = (Activity) context;
        if (!Utils.isDestroy(activity)){
            Glide.with(activity).load(data.get(pos).getImg()).into(mImg);
        }


        // The member price row shows only for non-empty number text above 0. For example,
        // "0" hides it.
        if (!TextUtils.isEmpty(data.get(pos).getMember_price())){
            // The member price must be number text, because parseDouble throws on anything else.
            if (Double.parseDouble(data.get(pos).getMember_price()) > 0){
                LinearLayout mItemPlus_visorgone = findViewById(R.id.item_plus_visorgone);
                TextView mTextPlusPrice = findViewById(R.id.item_plus_price);
                mItemPlus_visorgone.setVisibility(View.VISIBLE);
                mTextPlusPrice.setText("¥" + data.get(pos).getMember_price());
            } else {
                findViewById(R.id.item_plus_visorgone).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.item_plus_visorgone).setVisibility(View.GONE);
        }
    }

    /**
     * The owning pager view sets the counter on the selected card and clears it on the card being
     * left.
     */
    public void setTextNum(String text) {
        mTextNum.setText(text);
    }
}
