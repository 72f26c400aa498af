/*
 * Builds grid-style icon cells for a RecyclerView via BaseQuickAdapter. Each cell is a quarter of
 * the given width and shows a name, an icon resource, a count badge and a sign dot. Insertions and
 * removals edit the backing list and notify the view.
 */
package com.module.my.controller.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.my.model.bean.MyIconBean;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;


public class MyIconAdapter extends BaseQuickAdapter<MyIconBean, BaseViewHolder> {
    /**
     * Total width in pixels to split among four cells.
     */
    private final int windowsWight;
    private List<MyIconBean> mData;

    public MyIconAdapter(int layoutResId, @Nullable List<MyIconBean> data, int windowsWight) {
        super(layoutResId, data);
        mData = data;
        this.windowsWight = windowsWight;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIconBean item) {
        LinearLayout relativeLayout = helper.getView(R.id.my_icon_list_item);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();

        // Each cell takes a quarter of the width, so four cells fill it; for example, 1080 gives
        // 270 per cell.
        params.width = windowsWight / 4;
        relativeLayout.setLayoutParams(params);

        helper.setText(R.id.my_item_name, item.getName());
        ImageView imageView = helper.getView(R.id.my_item_img);
        // getIcon must hold a numeric resource id; Integer.valueOf throws NumberFormatException
        // otherwise.
        Glide.with(mContext).load(Integer.valueOf(item.getIcon())).into(imageView);

        String num = item.getNum();
        // An empty count or "0" hides the badge. A count up to 99 is shown as is, so "5" shows
        // "5". "150", or any value Utils.isNumber rejects, shows "99+".
        if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
            helper.setVisible(R.id.my_staypay_news, true);
            if (Utils.isNumber(num)) {
                if (Integer.parseInt(num) <= 99) {
                    helper.setText(R.id.my_staypay_news, num);
                } else {
                    helper.setText(R.id.my_staypay_news, "99+");
                }
            } else {
                helper.setText(R.id.my_staypay_news, "99+");
            }
        } else {
            helper.setVisible(R.id.my_staypay_news, false);
        }
        String isSign = item.getIsSign();

        // The dot is shown only when isSign is exactly "0".
        if (!TextUtils.isEmpty(isSign) && "0".equals(isSign)) {
            helper.setVisible(R.id.sign_dot, true);
        } else {
            helper.setVisible(R.id.sign_dot, false);
        }

    }

    @Override
    public void addData(int position, MyIconBean myCenterBeanList) {
        mData.add(position, myCenterBeanList);
        // Animates one inserted cell at that adapter position.
        notifyItemInserted(position);
    }

    /**
     * Notifies the removal and then refreshes everything, so every cell is rebound with its new
     * position.
     */
    public void removeData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
}
