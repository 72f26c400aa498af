/*
 * BaseQuickAdapter calls convert once for each item it binds, passing the row holder and the
 * NewZtCouponsBean for that position.
 */
package com.nordarel.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.home.model.bean.NewZtCouponsBean;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Rows of the new-user coupon pop-up: amount, title and the spend it needs.
 */
public class NewuserConponsAdapter extends BaseQuickAdapter<NewZtCouponsBean, BaseViewHolder> {

    public NewuserConponsAdapter(int layoutResId, @Nullable List<NewZtCouponsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewZtCouponsBean item) {
        // Values are concatenated as returned, with no formatting: money 20 and lowest_consumption
        // 199 give the texts ¥20 and 满199元可用; a null value shows as the word null.
        helper.setText(R.id.newuser_conpons_item_money, "¥" + item.getMoney());
        helper.setText(R.id.newuser_conpons_item_title, item.getTitle());
        helper.setText(R.id.newuser_conpons_item_condition, "满" + item.getLowest_consumption() + "元可用");
    }
}
