/*
 * Drives a single-choice list of tag names, where the selection lives in the selected flag of each
 * MakeTagData in the shared list. Only the row at getSelectedPos is drawn as selected, with a
 * visible marker, red text and a white background. A tap on another row moves the flag in the data
 * first. It then rebinds just the old and new rows with the REFRESH_DATA payload, so they are
 * restyled without their text being set again. The registered OnItemClickListener is called last.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.other.module.bean.MakeTagData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class AllProjectLeftAdapter extends RecyclerView.Adapter<AllProjectLeftAdapter.ViewHolder> {
    private String TAG = AllProjectLeftAdapter.class.getSimpleName();
    private List<MakeTagData> mData;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Payload string for notifyItemChanged; a bind that carries it only reapplies the selection
     * style.
     */
    public static final String REFRESH_DATA="refresh_data";

    public AllProjectLeftAdapter(Context context, List<MakeTagData> list) {
        mContext = context;
        mData = list;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public AllProjectLeftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_all_project_left, parent, false);
        return new AllProjectLeftAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, List<Object> payloads) {
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            for(Object paylod:payloads){
                switch ((String) paylod){
                    case REFRESH_DATA:
                        setItemStyle(holder,position);
                        break;
                }
            }
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setItemStyle(holder,position);
        holder.tvXiangmu.setText(mData.get(position).getName());

    }

    private void setItemStyle(ViewHolder holder,int position) {
        // getSelectedPos scans the whole list on each call, so styling one row costs a pass over
        // all the data.
        if (position == getSelectedPos()) {
            holder.vSelected.setVisibility(View.VISIBLE);
            holder.tvXiangmu.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
            holder.classIfication.setBackgroundColor(Utils.getLocalColor(mContext, R.color.white));
        } else {
            holder.vSelected.setVisibility(View.GONE);
            holder.tvXiangmu.setTextColor(Utils.getLocalColor(mContext, R.color.zz_gray_22));
            holder.classIfication.setBackgroundColor(Utils.getLocalColor(mContext, R.color.subscribe_item_drag_bg));
        }
    }

    /**
     * 方法抽取
     *
     * @param oldPosition 旧的选择条目
     * @param newPosition 新的选择条目
     */
    private void setRefresh(int oldPosition, int newPosition) {
        //局部更新轻量级
        notifyItemChanged(oldPosition, REFRESH_DATA);
        // If no item was flagged, oldPosition arrives as 0 from getSelectedPos, so row 0 is
        // restyled along with the tapped row.
        notifyItemChanged(newPosition, REFRESH_DATA);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View vSelected;
        private TextView tvXiangmu;
        private LinearLayout classIfication;

        public ViewHolder(View itemView) {
            super(itemView);

            vSelected = itemView.findViewById(R.id.all_project_selected);
            tvXiangmu = (TextView) itemView.findViewById(R.id.all_project_xiangmu);
            classIfication = (LinearLayout) itemView.findViewById(R.id.all_project_ification);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int theSelectedPos = getSelectedPos();
                    // Tapping the row that is already selected changes nothing and does not call
                    // the listener.
                    if (theSelectedPos != getLayoutPosition()) {
                        // Example: item 2 is selected and row 5 is tapped; item 2 becomes false
                        // and item 5 true, then rows 2 and 5 rebind with the payload and row 5 is
                        // reported.
                        mData.get(theSelectedPos).setSelected(false);
                        mData.get(getLayoutPosition()).setSelected(true);
                        //刷新选择的和原来被选择的
                        setRefresh(theSelectedPos, getLayoutPosition());
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, getLayoutPosition());
                        }
                    }

                }
            });
        }
    }

    /**
     * Returns the index of the first flagged item. With nothing flagged, or with an empty list, it
     * returns 0, so row 0 is drawn as selected by default.
     */
    public int getSelectedPos() {

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                return i;
            }
        }

        return 0;
    }


    /**
     * Optional; while null, taps still move the selection but nobody is told.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
