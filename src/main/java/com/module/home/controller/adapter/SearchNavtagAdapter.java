/*
 * Shows hot navigation tags as square cells, five per row, sized from the screen width read at
 * construction. Only items whose title is non-empty and at most five characters long are kept, in
 * the adapter's own list. Each bind sets the cell's margins and size from its position, then caps
 * the title's width in ems by title length. A tap passes the tag item under that cell to the
 * listener.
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

import com.module.taodetail.model.bean.TaoTagItem;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class SearchNavtagAdapter extends RecyclerView.Adapter<SearchNavtagAdapter.ViewHolder> {
    /**
     * Filled only in the constructor from the filtered input; positions and getItemCount refer to
     * this list, not the caller's.
     */
    private final ArrayList<TaoTagItem> mDatas = new ArrayList<>();
    private final Activity mContext;
    private final LayoutInflater mInflater;
    private OnEventClickListener onEventClickListener;
    private final int windowsWight;
    /**
     * Number of cells per row; both the first-row margin rule and the cell width depend on it.
     */
    private final int size = 5;
    private final int margin = Utils.dip2px(9);

    public SearchNavtagAdapter(Activity context, ArrayList<TaoTagItem> data) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        for (TaoTagItem item : data) {
            String title = item.getTitle();

            // Empty titles and titles longer than five characters are dropped, so later items
            // shift to earlier positions.
            if (!TextUtils.isEmpty(title)&&title.length()<=5){
                mDatas.add(item);
            }
        }

        //获取屏幕的宽和高
        DisplayMetrics dm2 = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // The width is taken once, so cell size does not follow later screen or window changes.
        windowsWight = dm2.widthPixels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_hot_navtag_view, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.navtagView.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;
        // Positions 0-4 form the first row and get only a bottom margin; later rows get 5dp above
        // and below.
        if (position - size < 0) {
            params.bottomMargin = Utils.dip2px(5);
        } else {
            params.topMargin = Utils.dip2px(5);
            params.bottomMargin = Utils.dip2px(5);
        }
        // Width and height match, so each cell is square. With margin 27px, dip2px(10) = 30px and
        // a 1080px screen: (1080 - 27*5*2 - 30) / 5 = 156px.
        params.width = params.height = (windowsWight - margin * size * 2 - Utils.dip2px(10)) / size;
        holder.navtagView.setLayoutParams(params);

        String str_title = mDatas.get(position).getTitle();

        if (!TextUtils.isEmpty(str_title)) {
            // Titles of up to three characters and of five characters are capped at 3 ems, and
            // four-character titles at 2 ems.
            if (str_title.length()<=3){
                holder.navtagName.setMaxEms(3);
            }else if (str_title.length()==4){
                holder.navtagName.setMaxEms(2);
            }else if (str_title.length()==5){
                holder.navtagName.setMaxEms(3);
            }else if (str_title.length()==6){
                holder.navtagName.setMaxEms(3);
            }else{
                holder.navtagName.setMaxEms(4);
            }
            holder.navtagName.setText(str_title);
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
            navtagView = itemView.findViewById(R.id.item_hot_navtag_view);
            navtagName = itemView.findViewById(R.id.hot_navtag_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // The item comes from the filtered list at the holder's current layout
                        // position.
                        onEventClickListener.onHotClick(v,mDatas.get(getLayoutPosition()));
                    }
                }
            });

        }
    }

    //item点击事件的回调
    public interface OnEventClickListener {
        void onHotClick(View view, TaoTagItem item);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
