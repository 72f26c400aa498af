/*
 * Binds each ScheduleBean into a horizontal row of red-packet cells. Each cell's width is one
 * sixth of the saved window width minus 87dp, and only the first cell gets a 5dp left margin. The
 * icon depends on the item's claim flag and on its week compared with the week given to the
 * constructor.
 */
package com.module.my.controller.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.my.model.bean.ScheduleBean;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class RedpacketAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {

    /**
     * Reference week from the constructor: unclaimed items from an earlier week are shown as
     * missed.
     */
    private int week;

    public RedpacketAdapter(int layoutResId, @Nullable List<ScheduleBean> data,int week) {
        super(layoutResId, data);
        this.week = week;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {
        LinearLayout ll_container = helper.getView(R.id.red_packet_container);
        // Reads the window width saved under the "windowsWight" key, or 0 if nothing was saved
        // there.
        int WindowsWight = Cfg.loadInt(mContext, "windowsWight", 0);
        ViewGroup.LayoutParams params = ll_container.getLayoutParams();
        // Example at 3x density: a 1080 px window minus 261 px for 87dp gives 819, and 819 / 6 =
        // 136 px per cell.
        params.width = (WindowsWight- Utils.dip2px(87))/6;
        ll_container.setLayoutParams(params);

        FrameLayout fl_container = helper.getView(R.id.red_line_container);
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) fl_container.getLayoutParams();
        // The margin is reset to 0 for every other position because a recycled view may still
        // carry the margin from position 0.
        if (helper.getLayoutPosition() == 0)
            params1.leftMargin = Utils.dip2px(5);
        else
            params1.leftMargin = 0;
        fl_container.setLayoutParams(params1);

        int is_get = item.getIs_get();//未领取0，1已领取
        // This local shadows the field, so the comparison below has to use this.week.
        int week = item.getWeek();
        helper.setText(R.id.red_pacekt_text, item.getThis_week());
        ImageView iv_red_packet = helper.getView(R.id.red_packet_item_icon);
        // A claimed item always shows as selected whatever its week; an unclaimed item shows
        // missed if its week is before the reference week, otherwise unselected.
        if (1 == is_get) {
            iv_red_packet.setBackgroundResource(R.drawable.my_redpacket_select);
        } else {
            if (week < this.week) {
                iv_red_packet.setBackgroundResource(R.drawable.my_redpacket_miss);
            } else {
                iv_red_packet.setBackgroundResource(R.drawable.red_pacekt_unselect);
            }
        }
    }
}
