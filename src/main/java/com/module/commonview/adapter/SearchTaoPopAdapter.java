/*
 * Renders a popup's options through BaseQuickAdapter, colouring the name red and showing a tick
 * only on the row whose layout position equals curpo. setNotifyCurpo moves that mark and redraws
 * every row; getTaoPopItemData returns the adapter's own data list.
 */
package com.module.commonview.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.other.module.bean.TaoPopItemData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * The sort popup's list: the chosen entry red and ticked.
 */
public class SearchTaoPopAdapter extends BaseQuickAdapter<TaoPopItemData, BaseViewHolder> {

    private int curpo;

    public SearchTaoPopAdapter(int layoutResId, List<TaoPopItemData> data, int curpo) {
        super(layoutResId, data);
        this.curpo = curpo;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaoPopItemData item) {
        // Colour and tick are both set on every bind, so a recycled row never keeps a stale mark.
        boolean selected = helper.getLayoutPosition() == curpo;
        helper.setText(R.id.search_tao_pop_item_name, item.getName());
        ((TextView) helper.getView(R.id.search_tao_pop_item_name)).setTextColor(
                Utils.getLocalColor(mContext, selected ? R.color.tabfontcickbackgroud : R.color._33));
        helper.setVisible(R.id.search_tao_pop_item_check, selected);
    }

    /**
     * Moves the choice to curpo and redraws the list.
     */
    public void setNotifyCurpo(int curpo) {
        // A value that matches no row, such as -1, leaves every row unmarked.
        this.curpo = curpo;
        notifyDataSetChanged();
    }

    public List<TaoPopItemData> getTaoPopItemData() {
        return mData;
    }
}
