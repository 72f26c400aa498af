/*
 * Shows search category tags as a grid of equal square cells, five per row. The constructor keeps
 * only tags whose name has 1 to 5 characters and reads the screen width once. onBindViewHolder
 * uses that width to size each cell and sets margins by row. A tap passes the view and its tag to
 * the listener set through setOnEventClickListener.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.module.home.model.bean.SearchNavtagData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class SearchSearchtagAdapter extends RecyclerView.Adapter<SearchSearchtagAdapter.ViewHolder> {
    private final Activity mContext;
    /**
     * A private filtered copy, so later changes to the caller's list are not reflected here.
     */
    private final ArrayList<SearchNavtagData> mDatas = new ArrayList<>();
    private final LayoutInflater mInflater;
    private final int windowsWight;
    /**
     * Number of cells per row. It is used both for the width split and for telling the first row
     * apart.
     */
    private final int size = 5;
    private OnEventClickListener onEventClickListener;
    private final int margin = Utils.dip2px(9);

    public SearchSearchtagAdapter(Activity context, ArrayList<SearchNavtagData> mList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);

        for (SearchNavtagData bean : mList) {//过滤掉不显示的
            String tag = bean.getCate_name();
            if (!TextUtils.isEmpty(tag) && tag.length() <= 5) {
                mDatas.add(bean);
            }
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        windowsWight = outMetrics.widthPixels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_hot_navtag_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //设置相关参数
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.navtagView.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;

        // Positions 0–4 form the first row and get no top margin. Later rows get 5 dp above and
        // below.
        if (position - size < 0) {//第一排Margin
            layoutParams.bottomMargin = Utils.dip2px(5);
        } else {
            layoutParams.topMargin = Utils.dip2px(5);
            layoutParams.bottomMargin = Utils.dip2px(5);
        }
        // Screen width minus both side margins of all five cells and a further 10 dp, split five
        // ways. For example, on a 1080 px screen with a 27 px margin and 30 px for the 10 dp:
        // (1080 − 270 − 30) / 5 = 156 px square cells.
        int heightAndWidth = (windowsWight - margin * size * 2 - Utils.dip2px(10)) / size;
        layoutParams.height = heightAndWidth;
        layoutParams.width = heightAndWidth;
        holder.navtagView.setLayoutParams(layoutParams);
        //TV赋值
        String tag = mDatas.get(position).getCate_name();
        if (!TextUtils.isEmpty(tag)) {
            // The em cap is picked from the name length to control how the name wraps in the
            // square. A four-character name gets 2 ems, so it can break into two lines of two.
            if (tag.length() <= 3) {
                holder.navtagName.setMaxEms(3);
            } else if (tag.length() == 4) {
                holder.navtagName.setMaxEms(2);
            } else if (tag.length() == 5) {
                holder.navtagName.setMaxEms(3);
            } else if (tag.length() == 6) {
                holder.navtagName.setMaxEms(3);
            } else {
                holder.navtagName.setMaxEms(4);
            }
            holder.navtagName.setText(tag);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout navtagView;
        private TextView navtagName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            navtagView = (FrameLayout) itemView.findViewById(R.id.item_hot_navtag_view);
            navtagName = (TextView) itemView.findViewById(R.id.hot_navtag_name);

            // The tag is read from the filtered list by the current layout position, so it matches
            // what the cell shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onHotClick(v, mDatas.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public interface OnEventClickListener {
        void onHotClick(View v, SearchNavtagData bean);
    }

}
