/*
 * Binds QuickReplyTop items into rows. BaseQuickAdapter calls convert for each row, which sizes
 * the row to a third of a stored window width, loads the item's menu image with Glide and sets its
 * show_content text.
 */
package com.module.commonview.module.bean;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ChatTopListAdapter extends BaseQuickAdapter<QuickReplyTop, BaseViewHolder> {

    public ChatTopListAdapter(int layoutResId, @Nullable List<QuickReplyTop> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickReplyTop item) {
        int Wight = Cfg.loadInt(mContext, "windowsWight", 0);
        RelativeLayout backLayout = helper.getView(R.id.chat_top_list_item_container);
        ViewGroup.LayoutParams backLayoutLayoutParams = backLayout.getLayoutParams();
        // Integer division applies: a stored width of 1080 gives 360 per row and 1000 gives 333.
        // If the stored value is the default 0, rows get width 0.
        backLayoutLayoutParams.width = Wight /3;
        backLayout.setLayoutParams(backLayoutLayoutParams);
        Glide.with(mContext).load(item.getMenu_img()).into((ImageView) helper.getView(R.id.chat_top_list_item_background));
        helper.setText(R.id.chat_top_list_item_text,item.getShow_content());
    }
}
