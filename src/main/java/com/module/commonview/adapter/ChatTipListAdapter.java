/*
 * Shows quick-question suggestions as a RecyclerView list, setting each row's tip_text from the
 * item's show content; the caller passes in the layout id.
 */
package com.module.commonview.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.commonview.module.bean.QuickQuestion;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ChatTipListAdapter extends BaseQuickAdapter<QuickQuestion, BaseViewHolder> {

    public ChatTipListAdapter(int resId, @Nullable List<QuickQuestion> data) {
        super(resId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuickQuestion item) {

        helper.setText(R.id.tip_text,item.getShow_content());
    }
}
