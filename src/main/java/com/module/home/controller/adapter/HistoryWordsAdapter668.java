/*
 * Lists search history words, one text row per HistorySearchWords entry, and reports taps by
 * position to an optional OnEventClickListener. The adapter keeps the list it was given, not a
 * copy, and hands the same list out through getDatas. Callers can therefore change the entries
 * directly, and the rows follow once the adapter is notified.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.community.model.bean.HistorySearchWords;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class HistoryWordsAdapter668 extends RecyclerView.Adapter<HistoryWordsAdapter668.ViewHolder> {
    private final String TAG = HistoryWordsAdapter668.class.getSimpleName();
    private final Activity mContext;

    private final ArrayList<HistorySearchWords> mDatas;

    public HistoryWordsAdapter668(Activity activity, ArrayList<HistorySearchWords> mDatas) {
        this.mContext = activity;
        this.mDatas = mDatas;
        // Logs the starting size at error level each time an adapter is created.
        Log.e(TAG, "mDatas ==  " + mDatas.size());
    }

    @NonNull
    @Override
    public HistoryWordsAdapter668.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_text, parent, false);
        return new HistoryWordsAdapter668.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull HistoryWordsAdapter668.ViewHolder holder, int position) {
        // Only the words text is bound; any other fields of the entry are not shown.
        HistorySearchWords data = mDatas.get(position);
        holder.mPart1NameTV.setText(data.getHwords());


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public ArrayList<HistorySearchWords> getDatas() {
        return mDatas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //第一部分
        public TextView mPart1NameTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mPart1NameTV = itemView.findViewById(R.id.pop_history_item_name_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // The position is read at tap time, so getDatas().get(position) gives the
                        // entry shown in the tapped row.
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }


    /**
     * While null, taps on rows are ignored.
     */
    private OnEventClickListener onEventClickListener;

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }


    public interface OnEventClickListener {
        void onItemClick(View v, int position);
    }
}
