/*
 * Binds each TypeProblemData title and description into a list row and sets vertical margins by
 * position. The first row gets a 7.5dp bottom margin, the row whose position equals the data size
 * gets a 7.5dp top margin, and every other row gets both.
 */
package com.module.my.controller.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.my.model.bean.TypeProblemData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class TypeProblemAdapter extends BaseQuickAdapter<TypeProblemData, BaseViewHolder> {
    public TypeProblemAdapter(int layoutResId, @Nullable List<TypeProblemData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeProblemData item) {
        helper.setText(R.id.item_type_problem_title,item.getTitle());
        helper.setText(R.id.item_type_problem_content,item.getDesc());

        LinearLayout ll_container = helper.getView(R.id.item_type_problem);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_container.getLayoutParams();
        // Each branch sets only the margins it names. The other margin keeps whatever value the
        // params already hold, which on a recycled view may come from an earlier binding.
        if (helper.getLayoutPosition() == 0) {
            params.bottomMargin= Utils.dip2px(7.5f);
        }else if(helper.getLayoutPosition()==mData.size()){
            params.topMargin = Utils.dip2px(7.5f);
        }else {
            params.bottomMargin= Utils.dip2px(7.5f);
            params.topMargin= Utils.dip2px(7.5f);
        }
        ll_container.setLayoutParams(params);
    }
}
