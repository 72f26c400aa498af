/*
 * Shows a selection list of PartAskData names in which the row at mPos is drawn selected, with no
 * on/off flag. The selected row shows the marker, with #ff5c77 text on #fff4f4; the others get
 * #666666 on white. Text size and typeface are not changed here. setmPos only stores the new
 * index, so the caller must notify the adapter before rows redraw. Row taps pass the layout
 * position to the listener, if one is set.
 */
package com.module.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.doctor.model.bean.PartAskData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 选着分类
 */
public class MakeLeftAdapter2 extends RecyclerView.Adapter<MakeLeftAdapter2.ViewHolder> {


    private final Context mContext;
    private List<PartAskData> mData;
    private LayoutInflater inflater;

    private int mPos;
    /**
     * Final because each holder reads it when sizing its name view, in pixels.
     */
    private final int highly;

    public MakeLeftAdapter2(Context context, List<PartAskData> data, int pos, int highly) {
        this.mContext = context;
        this.mData = data;
        this.mPos = pos;
        this.mPos = pos;
        this.highly = highly;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_make_left, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With mPos outside the list, such as -1, no row is drawn selected. Both branches set the
        // marker, colour and background, so recycled rows are reset.
        if (position == mPos) {
            holder.vSelected.setVisibility(View.VISIBLE);

            holder.tvXiangmu.setTextColor(Color.parseColor("#ff5c77"));
            holder.classIfication.setBackgroundColor(Color.parseColor("#fff4f4"));

        } else {
            holder.vSelected.setVisibility(View.GONE);
            holder.tvXiangmu.setTextColor(Color.parseColor("#666666"));
            holder.classIfication.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.tvXiangmu.setText(mData.get(position).getName());
    }

    /**
     * Stores the index only; no notification is sent.
     */
    public void setmPos(int position) {
        this.mPos = position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private View vSelected;
        private TextView tvXiangmu;
        private LinearLayout classIfication;

        public ViewHolder(View itemView) {
            super(itemView);
            vSelected = itemView.findViewById(R.id.v_selected);
            tvXiangmu = itemView.findViewById(R.id.tv_xiangmu);
            classIfication = itemView.findViewById(R.id.ll_class_ification);
            ViewGroup.LayoutParams layoutParams = tvXiangmu.getLayoutParams();
            // Fixes the name view's height to the constructor value.
            layoutParams.height = highly;
            tvXiangmu.setLayoutParams(layoutParams);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position as drawn now, so taps stay correct after rows
                        // shift.
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
