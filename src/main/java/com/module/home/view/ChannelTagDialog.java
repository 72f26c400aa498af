/*
 * Builds its popup content from a network response rather than a layout file. The constructor sets
 * up a white ScrollView over a vertical LinearLayout and starts loadTags, whose success callback
 * calls showTags to fill that layout. showTags picks one part and, for each row, adds a bold
 * heading and a FlowLayout of chips, all wired through click() to a listener that can be set
 * later. mSelectedId decides both which part is shown and which label turns red.
 */
package com.module.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.home.model.api.ChannelAllpartApi;
import com.module.other.module.bean.MakeTagData;
import com.module.other.module.bean.MakeTagListData;
import com.module.other.module.bean.MakeTagListListData;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

/**
 * Drop-down under a channel's title bar with the part's labels (channel/allpart): each
 * second-level label as a heading with its third-level labels under it. The label with the
 * selected id is red. A tap tells the listener the label's level, id, name and tracking data.
 */
public class ChannelTagDialog extends PopupWindow {

    private final Context mContext;
    private final View mAnchor;
    private final String mSelectedId;
    private final LinearLayout mContent;
    private ItemClickListener itemClickListener;

    public ChannelTagDialog(Context context, View anchor, String selectedId) {
        super(context);
        mContext = context;
        mAnchor = anchor;
        mSelectedId = selectedId;
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        int padding = dip2px(15);
        mContent.setPadding(padding, padding / 2, padding, padding);
        scrollView.addView(mContent);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        loadTags();
    }

    private void loadTags() {
        // Sends an empty parameter map, and only onSuccess is handled here, so nothing is drawn
        // unless the request succeeds.
        new ChannelAllpartApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<List<MakeTagData>>() {
            @Override
            public void onSuccess(List<MakeTagData> data) {
                showTags(data);
            }
        });
    }

    private void showTags(List<MakeTagData> data) {
        // Clearing first means a repeated callback replaces the labels instead of appending to
        // them; null or empty data leaves the popup blank.
        mContent.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        // The part that holds the selected label, or else the first part.
        MakeTagData part = data.get(0);
        for (MakeTagData tagData : data) {
            if (holds(tagData, mSelectedId)) {
                part = tagData;
                break;
            }
        }
        // A chosen part with no rows draws nothing, even if other parts have rows.
        if (part.getList() == null) {
            return;
        }
        for (MakeTagListData row : part.getList()) {
            TextView heading = label(row.getName(), row.getId());
            heading.getPaint().setFakeBoldText(true);
            // Headings are clickable too and report the row's own level, so the listener can tell
            // a second-level choice from a third-level one by the level string.
            heading.setOnClickListener(click(row.getLevel(), row.getId(), row.getName(), row.getEvent_params()));
            mContent.addView(heading);
            if (row.getList() == null) {
                continue;
            }
            // Each row gets its own FlowLayout, built only when the row has a sub-list.
            FlowLayout flowLayout = new FlowLayout(mContext);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A single template with 5dp margins; each chip below receives its own copy, so no two
            // chips share one params object.
            params.setMargins(dip2px(5), dip2px(5), dip2px(5), dip2px(5));
            for (MakeTagListListData item : row.getList()) {
                TextView chip = label(item.getName(), item.getId());
                chip.setBackgroundResource(R.drawable.shape_corners_f5);
                chip.setOnClickListener(click(item.getLevel(), item.getId(), item.getName(), item.getEvent_params()));
                flowLayout.addView(chip, new ViewGroup.MarginLayoutParams(params));
            }
            mContent.addView(flowLayout);
        }
    }

    /**
     * Searches a part two levels deep, first the row ids and then each row's item ids, for an
     * exact string match. A null id or a part without rows never matches, so with no selection the
     * first part is shown.
     */
    private boolean holds(MakeTagData tagData, String id) {
        if (tagData.getList() == null || id == null) {
            return false;
        }
        for (MakeTagListData row : tagData.getList()) {
            if (id.equals(row.getId())) {
                return true;
            }
            if (row.getList() != null) {
                for (MakeTagListListData item : row.getList()) {
                    if (id.equals(item.getId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private TextView label(String name, String id) {
        TextView textView = new TextView(mContext);
        textView.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(dip2px(8), dip2px(4), dip2px(8), dip2px(4));
        // Exact match only: a null id, or one that differs from mSelectedId, gets the default text
        // colour.
        textView.setTextColor(id != null && id.equals(mSelectedId) ? Color.parseColor("#ff5c77") : Color.parseColor("#333333"));
        return textView;
    }

    /**
     * Captures the values when the view is built but reads itemClickListener at tap time, so a
     * listener set after the tags load still receives clicks. With no listener set, a tap does
     * nothing.
     */
    private View.OnClickListener click(final String level, final String id, final String name, final HashMap<String, String> trackingData) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(level, id, name, trackingData);
                }
            }
        };
    }

    private int dip2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void showPop() {
        showAsDropDown(mAnchor);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String type, String id, String title, HashMap<String, String> trackingData);
    }
}
