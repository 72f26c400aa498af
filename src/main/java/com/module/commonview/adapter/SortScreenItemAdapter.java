/*
 * Shows one filter group's options as chips and keeps the chosen state on the ProjcetList items
 * themselves through setIs_selected, so the selection lives in the caller's list. The constructor
 * marks the default option only when nothing in the list is chosen yet; a tap toggles an option,
 * first clearing the others in single-choice mode. getSelectedData reads the chosen items back in
 * list order, and resetData clears them all.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.my.model.bean.ProjcetList;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of one filter group as chips; single-choice groups keep one chip chosen, others any
 * number. Starts with the group's default choice.
 */
public class SortScreenItemAdapter extends RecyclerView.Adapter<SortScreenItemAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ProjcetList> mDatas;
    private final boolean isSingle;

    /**
     * @param isSingle        whether only one choice may be chosen
     * @param defaultSelectId the choice chosen at first, when none is
     */
    public SortScreenItemAdapter(Context context, List<ProjcetList> datas, boolean isSingle, String defaultSelectId) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount and the loops never meet null.
        this.mDatas = datas == null ? new ArrayList<ProjcetList>() : datas;
        this.isSingle = isSingle;
        // getSelectedData already works here because mDatas is assigned above; the default is
        // applied only when no item arrives chosen, so choices already on the items are kept.
        // Every item with that id is marked, even in single-choice mode.
        if (!TextUtils.isEmpty(defaultSelectId) && getSelectedData().isEmpty()) {
            for (ProjcetList data : mDatas) {
                if (defaultSelectId.equals(data.getId())) {
                    data.setIs_selected(true);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sort_screen_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProjcetList data = mDatas.get(position);
        holder.mName.setText(data.getName());
        // setSelected drives any state-based background on the chip, while the text colour is set
        // by hand.
        holder.mName.setSelected(data.isIs_selected());
        holder.mName.setTextColor(Utils.getLocalColor(mContext, data.isIs_selected() ? R.color.tabfontcickbackgroud : R.color._33));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public ArrayList<ProjcetList> getSelectedData() {
        // A new list is built on each call, but its items are the shared ones, so changing them
        // changes the chips.
        ArrayList<ProjcetList> selected = new ArrayList<>();
        for (ProjcetList data : mDatas) {
            if (data.isIs_selected()) {
                selected.add(data);
            }
        }
        return selected;
    }

    /**
     * Clears every choice.
     */
    public void resetData() {
        for (ProjcetList data : mDatas) {
            data.setIs_selected(false);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.item_sort_screen_item_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    ProjcetList clicked = mDatas.get(position);
                    // The new state is read before clearing; otherwise single mode would see the
                    // tapped chip as unchosen and could never turn it off. Example: tapping a
                    // chosen chip in single mode clears everything, leaving nothing chosen;
                    // tapping an unchosen one leaves only it chosen.
                    boolean select = !clicked.isIs_selected();
                    if (isSingle) {
                        for (ProjcetList data : mDatas) {
                            data.setIs_selected(false);
                        }
                    }
                    clicked.setIs_selected(select);
                    // Every row is redrawn because clearing in single mode may change any of them.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
