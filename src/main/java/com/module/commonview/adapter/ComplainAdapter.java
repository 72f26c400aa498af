/*
 * Lays out complaint options as half-width checkbox cells and lets the user pick at most two. A
 * click on a cell's checkbox passes its adapter position to multiSelect, which updates the
 * multiSelected position list and the option's is_select flag, then redraws every row. convert
 * reads both of these to choose each cell's checked state and background. Callers read the choice
 * through getMultiSelectedPosition.
 */
package com.module.commonview.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.commonview.module.bean.ComplaintOption;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class ComplainAdapter extends BaseQuickAdapter<ComplaintOption, BaseViewHolder> {
    private int windowsWight;
    /**
     * This is the same list handed to the superclass, kept so that getData and multiSelect work on
     * the caller's list directly.
     */
    private List<ComplaintOption>data;
    private List<Integer> multiSelected=new ArrayList<>();

    public ComplainAdapter(int layoutresId, @Nullable List<ComplaintOption> data) {
        super(layoutresId, data);
        this.data=data;

    }


    @Override
    protected void convert(BaseViewHolder helper, ComplaintOption item) {
        LinearLayout container = helper.getView(R.id.complain_item_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Cell width is half of the saved window width less 59 dp; if dip2px(59) returns 177, a
        // 1080 px window gives (1080 - 177) / 2 = 451 px.
        windowsWight = Cfg.loadInt(mContext,"windowsWight",0);

        layoutParams.width= (windowsWight- Utils.dip2px(59))/2;
        container.setLayoutParams(layoutParams);
        helper.setText(R.id.complain_text,item.getName());
        CheckBox checkBox = helper.getView(R.id.complain_text_check);

        // The listener is replaced on each bind and reads the position at click time, so a
        // recycled holder reports the row it currently shows.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiSelect(helper.getAdapterPosition());
            }
        });

        if (multiSelected.contains(helper.getAdapterPosition())){

            checkBox.setBackground(ContextCompat.getDrawable(mContext,R.drawable.complain_select));
            helper.setChecked(R.id.complain_text_check,true);
        }else {
            // Once two options are chosen, the unchosen cells turn gray to show that no more can
            // be added.
            if (multiSelected.size()==2){
                if(!item.isIs_select()){
                    checkBox.setBackground(ContextCompat.getDrawable(mContext,R.drawable.complain_unselect_gray));
                }
            }else {
                if(!item.isIs_select()){
                    checkBox.setBackground(ContextCompat.getDrawable(mContext,R.drawable.complain_unselect));
                }
            }
            helper.setChecked(R.id.complain_text_check,false);
        }




    }

    @Override
    public @NonNull List<ComplaintOption> getData() {
        return data;
    }

    public List<Integer> getMultiSelectedPosition() {
        return multiSelected;
    }

    /**
     * Positions are boxed before remove so that the list drops the matching value rather than the
     * element at that index. With fewer than two picks, a click toggles the option; with two
     * picks, only a click on a chosen cell counts, and it removes that cell.
     */
    public void multiSelect(int position) {
            if (multiSelected.size()<2){
                    if (multiSelected.contains(position)){
                        multiSelected.remove((Integer)position);
                        data.get(position).setIs_select(false);
                    }else {
                        multiSelected.add(position);
                        data.get(position).setIs_select(true);
                    }
            }else {
                if (multiSelected.size()==2){
                    if (multiSelected.contains(position)){
                        multiSelected.remove((Integer)position);
                        data.get(position).setIs_select(false);
                    }
                }
            }


        notifyDataSetChanged();
    }
}
