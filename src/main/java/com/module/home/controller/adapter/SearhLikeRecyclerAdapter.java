/*
 * Shows "guess you like" search suggestions as equal-width text items, sized so three fit across
 * the screen width read once in the constructor. Tapping an item's text first reports the item's
 * event parameters to YmStatistics, then passes the item to the listener.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.SearchResultLike;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class SearhLikeRecyclerAdapter extends RecyclerView.Adapter<SearhLikeRecyclerAdapter.ViewHolder> {
    private final Activity mContext;
    private final List<SearchResultLike> mDatas;
    private final LayoutInflater mInflater;
    /**
     * Screen width in pixels, read once in the constructor from the activity's default display.
     */
    private final int windowsWight;
    private OnEventClickListener onEventClickListener;

    public interface OnEventClickListener {
        void onItemClick(SearchResultLike bean);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public SearhLikeRecyclerAdapter(Activity context, List<SearchResultLike> mList) {
        this.mContext = context;
        this.mDatas = mList;
        this.mInflater = LayoutInflater.from(mContext);

        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        windowsWight = outMetrics.widthPixels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_search_tao_like_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.mText.getLayoutParams();
        // Screen width minus 52 dp, split three ways. For example, (1080 − 156) / 3 = 308 px when
        // 52 dp is 156 px.
        layoutParams.width = (windowsWight - Utils.dip2px( 52)) / 3;
        holder.mText.setLayoutParams(layoutParams);

        SearchResultLike searchResultLike = mDatas.get(position);
        holder.mText.setText(searchResultLike.getName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mText = (TextView) itemView.findViewById(R.id.earch_tao_like_item_text);

            // The listener is attached to the text view, not the whole item view, so only taps on
            // the text count.
            mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        SearchResultLike resultLike = mDatas.get(getLayoutPosition());
                        HashMap<String,String> mHashMap = resultLike.getEvent_params();
                        // Statistics are sent only when a listener is set and the item has event
                        // parameters. The listener is then called either way.
                        if (mHashMap != null) {
                            YmStatistics.getInstance().tongjiApp(mHashMap);
                        }
                        onEventClickListener.onItemClick(resultLike);
                    }
                }
            });
        }
    }

}
