/*
 * Builds the right-hand list of a tag picker from the children of one top-level entry in
 * serverData: each row shows a second-level tag as a title and its third-level tags as chips in a
 * FlowLayout. The constructor finds the first row whose own id, or one of whose children's ids,
 * equals the chosen id, and getmSelectedPos hands that row out. bindTag colours any title or chip
 * whose id matches the chosen id and sends its tap to the listener with that tag's name and id.
 */
package com.module.commonview.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.other.module.bean.MakeTagData;
import com.module.other.module.bean.MakeTagListData;
import com.module.other.module.bean.MakeTagListListData;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Right pane of the project popup: for the chosen top-level tag, each second-level tag as a title
 * with its third-level tags as chips beneath. The chosen tag is red; picking a title or a chip
 * tells the listener its name and id.
 */
public class ProjectRightListAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final LayoutInflater inflater;
    private final List<MakeTagListData> mData;
    private final String mSelectedId;
    /** The row holding the chosen tag, 0 when none is chosen. */
    private int mSelectedPos = 0;
    private OnItemSelectedClickListener onItemSelectedClickListener;

    /**
     * @param pos      the top-level tag whose children show
     * @param selected the chosen tag (only its id is read)
     */
    public ProjectRightListAdapter(Activity activity, List<MakeTagData> serverData, int pos, MakeTagListListData selected) {
        this.mActivity = activity;
        this.inflater = LayoutInflater.from(activity);
        // serverData must hold an entry at pos; its child list is kept by reference, not copied.
        this.mData = serverData.get(pos).getList();
        // selected must not be null; only its id is used from here on.
        this.mSelectedId = selected.getId();
        // With an empty or null id the loop never runs and mSelectedPos stays 0. Example: id "12"
        // found among the children of row 2 stops the loop with mSelectedPos 2.
        for (int i = 0; i < mData.size() && !TextUtils.isEmpty(mSelectedId); i++) {
            if (mSelectedId.equals(mData.get(i).getId()) || contains(mData.get(i).getList(), mSelectedId)) {
                mSelectedPos = i;
                break;
            }
        }
    }

    /**
     * A null list means no match; id is non-null here because the constructor loop checks it
     * before calling.
     */
    private static boolean contains(List<MakeTagListListData> list, String id) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_make_right, null);
            holder = new ViewHolder();
            holder.tvRightTitle = (TextView) convertView.findViewById(R.id.tv_right_title);
            holder.flowlayout = (FlowLayout) convertView.findViewById(R.id.flowlayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MakeTagListData bean = mData.get(position);
        bindTag(holder.tvRightTitle, bean.getName(), bean.getId());

        // convertView may come from another row, so its chips are cleared before this row's are
        // added.
        holder.flowlayout.removeAllViews();
        // One params object is shared by every chip in the row: margins of 5dp on each side, and
        // padding of 10dp across and 5dp down.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = Utils.dip2px(mActivity, 5);
        params.setMargins(margin, margin, margin, margin);
        List<MakeTagListListData> children = bean.getList();
        // A null child list leaves the flow layout empty, showing only the title.
        for (int i = 0; children != null && i < children.size(); i++) {
            TextView chip = new TextView(mActivity);
            chip.setTextSize(13);
            chip.setPadding(margin * 2, margin, margin * 2, margin);
            chip.setBackgroundResource(R.drawable.shape_doctor);
            bindTag(chip, children.get(i).getName(), children.get(i).getId());
            holder.flowlayout.addView(chip, params);
        }
        return convertView;
    }

    private void bindTag(TextView view, final String name, final String id) {
        view.setText(name);
        // A tag with an empty id is never drawn as chosen, even if the chosen id is also empty.
        boolean selected = !TextUtils.isEmpty(id) && id.equals(mSelectedId);
        view.setTextColor(Utils.getLocalColor(mActivity, selected ? R.color.tabfontcickbackgroud : R.color._33));
        // name and id are captured for this tag; the listener field is read at tap time, so one
        // set after the list is shown still gets the taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectedClickListener != null) {
                    onItemSelectedClickListener.onItemSelectedClick(name, id);
                }
            }
        });
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }

    static class ViewHolder {
        TextView tvRightTitle;
        FlowLayout flowlayout;
    }

    public interface OnItemSelectedClickListener {
        void onItemSelectedClick(String name, String id);
    }

    public void setOnItemSelectedClickListener(OnItemSelectedClickListener onItemSelectedClickListener) {
        this.onItemSelectedClickListener = onItemSelectedClickListener;
    }
}
