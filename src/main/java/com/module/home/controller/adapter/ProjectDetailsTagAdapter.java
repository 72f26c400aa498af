/*
 * Shows a list of tag items in a RecyclerView. When the list has more than MAX_NUMBER items, it
 * starts collapsed and can be expanded with an extra toggle entry whose id is "0". The constructor
 * builds a collapsed list and an expanded list from the same item objects, and mDatas is a copy of
 * whichever one is showing. A click on a toggle swaps lists and rebinds everything. A click on a
 * real item moves the single selection, redraws only the two affected rows through the IS_SELECTED
 * payload, and passes the new selection to the registered listener.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.home.model.bean.ProjectDetailsListData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailsTagAdapter extends RecyclerView.Adapter<ProjectDetailsTagAdapter.ViewHolder> {
    private String TAG = "ProjectDetailsTagAdapter";

    private Activity mContext;
    /*数据*/
    private ArrayList<ProjectDetailsListData> mDatas;
    /**
     * Collapsed form: the first MAX_NUMBER - 1 items followed by a CLICK_MORE toggle. Stays empty
     * when the input has MAX_NUMBER items or fewer.
     */
    private ArrayList<ProjectDetailsListData> mClosedDatas = new ArrayList<>();
    /**
     * Expanded form: every input item followed by a CLICK_PACK toggle. Stays empty for short
     * lists, which makes the hidden-item loop in setSelected do nothing.
     */
    private ArrayList<ProjectDetailsListData> mAnDatas = new ArrayList<>();

    /**
     * Payload tag that makes a bind only restyle the selection state, leaving size and text alone.
     */
    private final String IS_SELECTED = "is_selected";
    private final int MAX_NUMBER = 6;
    private final String CLICK_MORE = "更多";
    private final String CLICK_PACK = "收起";

    private final int windowsWight;
    private OnEventClickListener onEventClickListener;

    /**
     * Interface definition for a callback to be invoked when a view
     * is click
     */
    public interface OnEventClickListener {
        /**
         * when option click
         */
        void onLoadedClick(ProjectDetailsListData itemData);
    }

    /**
     * With 9 input items, mClosedDatas gets items 0 to 4 plus CLICK_MORE (6 entries) and mAnDatas
     * gets all 9 plus CLICK_PACK (10 entries). The toggles differ only in their selected flag,
     * false for CLICK_MORE and true for CLICK_PACK, and the click handler reads that flag to pick
     * the list to switch to.
     */
    public ProjectDetailsTagAdapter(Activity mContext, ArrayList<ProjectDetailsListData> mDatas) {
        this.mContext = mContext;
        if (mDatas.size() > MAX_NUMBER) {
            for (int i = 0; i < MAX_NUMBER - 1; i++) {
                mClosedDatas.add(mDatas.get(i));
            }
            mClosedDatas.add(MAX_NUMBER - 1, new ProjectDetailsListData("0", CLICK_MORE, false));
            mAnDatas.addAll(mDatas);
            mAnDatas.add(mDatas.size(), new ProjectDetailsListData("0", CLICK_PACK, true));
            // A copy is taken so that clearing mDatas later never empties the stored collapsed
            // list. The item objects themselves are still shared between the lists.
            this.mDatas = new ArrayList<>(mClosedDatas);
        } else {
            this.mDatas = new ArrayList<>(mDatas);
        }
        Log.e(TAG, "mDatas = " + this.mDatas.size());
        Log.e(TAG, "mClosedDatas = " + mClosedDatas.size());
        Log.e(TAG, "mAnDatas = " + mAnDatas.size());

        // The screen width is read once here and used for every tag width in onBindViewHolder.
        DisplayMetrics dm = new DisplayMetrics();
        this.mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowsWight = dm.widthPixels;
    }

    @NonNull
    @Override
    public ProjectDetailsTagAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_details_tag, parent, false);
        return new ProjectDetailsTagAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectDetailsTagAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind. Each IS_SELECTED payload only reapplies colors,
        // background and the toggle icon.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (String payload : (List<String>) (List) payloads) {
                switch (payload) {
                    case IS_SELECTED:
                        setItemUI(holder, position);
                        break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectDetailsTagAdapter.ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.projectDetailsTag.getLayoutParams();
        layoutParams.leftMargin = Utils.dip2px(5.5f);
        layoutParams.rightMargin = Utils.dip2px(5.5f);
        // Divides the screen width, less 52dp of spacing, into three equal tags per row. For
        // example, a 1080px screen where 52dp is 156px gives (1080 - 156) / 3 = 308px per tag.
        layoutParams.width = (windowsWight - Utils.dip2px(52)) / 3;
        Log.e(TAG, "(windowsWight - Utils.dip2px(52)) / 3 == " + (windowsWight - Utils.dip2px(52)) / 3);
        holder.projectDetailsTag.setLayoutParams(layoutParams);
        holder.projectTagText.setText(mDatas.get(position).getName());
        setItemUI(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout projectDetailsTag;
        TextView projectTagText;
        public ViewHolder(View itemView) {
            super(itemView);
            projectDetailsTag = itemView.findViewById(R.id.item_project_details_tag);
            projectTagText = itemView.findViewById(R.id.project_details_tag_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // getLayoutPosition indexes mDatas, so the lookup matches the list
                        // currently on screen.
                        ProjectDetailsListData itemData = mDatas.get(getLayoutPosition());
                        if ("0".equals(itemData.getId())) {
                            if (getClickItemPos() >= 0) {
                                Log.e(TAG, "mDatas1111 = " + mDatas.size());
                                Log.e(TAG, "mClosedDatas1111 = " + mClosedDatas.size());
                                Log.e(TAG, "mAnDatas1111 = " + mAnDatas.size());

                                mDatas.clear();

                                Log.e(TAG, "mDatas2222 = " + mDatas.size());
                                Log.e(TAG, "mClosedDatas2222 = " + mClosedDatas.size());
                                Log.e(TAG, "mAnDatas2222 = " + mAnDatas.size());
                                // A selected toggle is CLICK_PACK, so the list collapses. An
                                // unselected toggle is CLICK_MORE, so the list expands.
                                if (itemData.isSelected()) {
                                    mDatas = new ArrayList<>(mClosedDatas);
                                    Log.e(TAG, "mDatas333 = " + mDatas.size());
                                    Log.e(TAG, "mClosedDatas333 = " + mClosedDatas.size());
                                    Log.e(TAG, "mAnDatas333 = " + mAnDatas.size());
                                } else {
                                    mDatas = new ArrayList<>(mAnDatas);
                                    Log.e(TAG, "mDatas444 = " + mDatas.size());
                                    Log.e(TAG, "mClosedDatas444 = " + mClosedDatas.size());
                                    Log.e(TAG, "mAnDatas444 = " + mAnDatas.size());
                                }
                                // A full refresh is needed because the item count changes between
                                // the two lists.
                                notifyDataSetChanged();
                            }
                        } else {
                            // A click on a tag that is already selected is ignored, so the
                            // listener only hears about actual changes.
                            if (!itemData.isSelected()) {
                                // The reported position is 1-based.
                                Utils.tongjiApp(mContext,"channel_part",(getLayoutPosition()+1)+"",
                                        itemData.getId(),"96");
                                setSelected(getLayoutPosition());
                                // Must run after setSelected so that getSelectedData finds the
                                // newly selected item.
                                onEventClickListener.onLoadedClick(getSelectedData());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Toggle entries always use the neutral color and background and show an arrow icon that
     * depends on their selected flag. Real items switch between the red selected style and the
     * neutral style. Compound drawables and padding are reset on every call because view holders
     * are reused for both kinds of entry.
     */
    private void setItemUI(@NonNull ProjectDetailsTagAdapter.ViewHolder holder, int position) {
        if ("0".equals(mDatas.get(position).getId())) {
            holder.projectTagText.setCompoundDrawablePadding(Utils.dip2px(6));
            if (mDatas.get(position).isSelected()) {
                Drawable drawable= mContext.getResources().getDrawable(R.drawable.item_project_details_tag_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.projectTagText.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable= mContext.getResources().getDrawable(R.drawable.item_project_details_tag_under);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.projectTagText.setCompoundDrawables(null, null, drawable, null);
            }
            holder.projectTagText.setTextColor(Utils.getLocalColor(mContext, R.color._33));
            holder.projectDetailsTag.setBackground(Utils.getLocalDrawable(mContext, R.drawable.shape_bian_yuanjiao_f6f6f6));
        } else {
            holder.projectTagText.setCompoundDrawablePadding(0);
            holder.projectTagText.setCompoundDrawables(null, null, null, null);
            if (mDatas.get(position).isSelected()) {
                holder.projectTagText.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                holder.projectDetailsTag.setBackground(Utils.getLocalDrawable(mContext, R.drawable.shape_bian_tuoyuan_fdf1f3));
            } else {
                holder.projectTagText.setTextColor(Utils.getLocalColor(mContext, R.color._33));
                holder.projectDetailsTag.setBackground(Utils.getLocalDrawable(mContext, R.drawable.shape_bian_yuanjiao_f6f6f6));
            }
        }
    }

    /**
     * At most one other visible real item is redrawn as unselected, which assumes a single
     * selection at a time. Real items hidden by the collapsed list are unselected as well.
     * Toggle entries are never changed here.
     */
    private void setSelected(int position) {
        // The loop stops at the first other selected real item. Toggles are skipped because
        // CLICK_PACK always reports selected.
        for (int i = 0; i < mDatas.size(); i++) {
            ProjectDetailsListData itemData = mDatas.get(i);
            if (itemData.isSelected() && position != i && !"0".equals(itemData.getId())) {
                itemData.setSelected(false);
                notifyItemChanged(i, IS_SELECTED);
                break;
            }
        }
        // Clears items that are hidden in the collapsed view. The item objects are shared, so this
        // also covers entries in mDatas and mClosedDatas, which then show correctly after the next
        // expand.
        for (ProjectDetailsListData itemData : mAnDatas) {
            if (itemData != mDatas.get(position) && !"0".equals(itemData.getId())) {
                itemData.setSelected(false);
            }
        }
        if (!"0".equals(mDatas.get(position).getId())) {
            mDatas.get(position).setSelected(true);
            notifyItemChanged(position, IS_SELECTED);
        }
    }

    /**
     * Returns the index of the first toggle entry in mDatas, or -1 when the list has no toggle,
     * which is the case for short lists.
     */
    private int getClickItemPos() {
        for (int i = 0; i < mDatas.size(); i++) {
            ProjectDetailsListData itemData = mDatas.get(i);
            if ("0".equals(itemData.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The expanded list ends with the always-selected CLICK_PACK entry, so this depends on the
     * real selected item coming before it in list order. Returns null when nothing is selected.
     */
    private ProjectDetailsListData getSelectedData() {
        for (ProjectDetailsListData itemData : mDatas) {
            if (itemData.isSelected()) {
                return itemData;
            }
        }
        return null;
    }

    /**
     * Register a callback to be invoked when an option is click
     *
     * @param onEventClickListener The callback that will run
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
