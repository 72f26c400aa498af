/*
 * Binds label buttons, each showing a title and an icon loaded through mFunctionManager, into
 * cells sized so that four fit across the window. The layout comes from findResById, and
 * YMRecyclerViewAdapter calls convert for each item.
 */
package com.module.home.controller.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.module.base.view.YMRecyclerViewAdapter;
import com.module.base.view.YMViewHolder;
import com.module.home.model.bean.LabelEncyclopediaBtnList;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * @Description: 本API  labelEncyclopedia btnList
 */
public class ChannelFourScrollAdapter extends YMRecyclerViewAdapter<LabelEncyclopediaBtnList, YMViewHolder> {

    public ChannelFourScrollAdapter(@Nullable List<LabelEncyclopediaBtnList> data) {
        super(data);
    }

    @Override
    protected int findResById() {
        return R.layout.item_channel_four_scroll_view;
    }

    @Override
    protected void convert(YMViewHolder helper, LabelEncyclopediaBtnList item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.item_channel_four_scroll_view);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Example: a 1080 px window with 15dp as 45 px gives (1080 - 45) / 4 = 258 px per cell,
        // with integer division dropping the remainder.
        layoutParams.width = (mFunctionManager.getWindowWidth() - Utils.dip2px(15)) / 4;
        helper.setText(R.id.item_channel_four_scroll_tv,item.getBtn_title());
        mFunctionManager.setImageSrc((ImageView)helper.getView(R.id.item_channel_four_scroll_iv),item.getBtn_icon());
    }

}
