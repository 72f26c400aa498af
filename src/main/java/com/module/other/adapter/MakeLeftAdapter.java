/*
 * Drives a one-column category list from MakeTagData names, with one row drawn as selected. A row
 * is selected only when its position equals mPos and isSelected is true. Such a row shows the
 * marker, with its name at size 15, bold, on white; the others get size 13, normal weight, on
 * #F5F5F5. setmPos moves the selection and turns isSelected on, but notifies nothing, so the
 * caller must refresh the adapter afterwards. Each holder fixes its name view's height to the
 * constructor value and reports taps by layout position.
 */
package com.module.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.other.module.bean.MakeTagData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 选着分类
 */
public class MakeLeftAdapter extends RecyclerView.Adapter<MakeLeftAdapter.ViewHolder> {


    private final Context mContext;
    private List<MakeTagData> mData;
    private LayoutInflater inflater;
    /**
     * False only when the five-argument constructor is given false. Then no row is highlighted
     * until setmPos is called.
     */
    private boolean isSelected;
    private int mPos;
    /**
     * Height given to each row's name view, in the pixel units of LayoutParams.height.
     */
    private int highly;

    /**
     * Defaults isSelected to true, so the row at pos starts highlighted.
     */
    public MakeLeftAdapter(Context mContext, List<MakeTagData> data, int pos, int highly) {
        this(mContext, data, pos, true, highly);
    }


    public MakeLeftAdapter(Context mContext, List<MakeTagData> data, int pos, boolean isSelected, int highly) {
        this.mContext = mContext;
        this.mData = data;
        this.mPos = pos;
        this.isSelected = isSelected;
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
        // Every attribute is set in both branches because holders are recycled. A skipped one
        // would carry a previous row's selected look.
        if (position == mPos&&isSelected) {
            holder.vSelected.setVisibility(View.VISIBLE);
            holder.tvXiangmu.setTextSize(15);
            holder.tvXiangmu.setTextColor(Color.parseColor("#333333"));
            holder.tvXiangmu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.classIfication.setBackgroundColor(Color.parseColor("#FFFFFF"));

        } else {
            holder.vSelected.setVisibility(View.GONE);
            holder.tvXiangmu.setTextSize(13);
            holder.tvXiangmu.setTextColor(Color.parseColor("#333333"));
            holder.tvXiangmu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.classIfication.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        holder.tvXiangmu.setText(mData.get(position).getName());
    }

    /**
     * Calls no notify method. After setmPos(2), for example, the caller must call
     * notifyDataSetChanged, or change the old and new rows, before row 2 looks selected.
     */
    public void setmPos(int position) {
        isSelected = true;
        this.mPos = position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private View vSelected;
        private TextView tvXiangmu;
        private LinearLayout classIfication;

        public ViewHolder(View itemView) {
            super(itemView);
            vSelected = itemView.findViewById(R.id.v_selected);
            tvXiangmu = (TextView) itemView.findViewById(R.id.tv_xiangmu);
            classIfication = itemView.findViewById(R.id.ll_class_ification);
            ViewGroup.LayoutParams layoutParams = tvXiangmu.getLayoutParams();
            // Reads highly from the enclosing adapter, which the constructor sets before any
            // holder is created.
            layoutParams.height = highly;
            tvXiangmu.setLayoutParams(layoutParams);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getLayoutPosition gives the position as currently drawn, not a position
                        // captured at bind time.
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
