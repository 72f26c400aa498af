/*
 * Shows tag categories as rows, each with a clickable title and a flow of child tag chips, and
 * lets the user collect at most three entries in the activity's shared topData list. The title
 * click and each chip click both read and change that same list, which the activity owns. After
 * each change they call setTopRecyvlerView on the activity. A chip's selected look is not stored
 * anywhere. It is worked out again on every bind by matching its id against topData, so what the
 * chips show follows topData each time getView runs.
 */
package com.module.other.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.other.activity.MakeNewNoteActivity2;
import com.module.other.module.bean.MakeTagListData;
import com.module.other.module.bean.MakeTagListListData;
import com.nordarel.view.FlowLayout;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class RightListAdapter extends BaseAdapter {

    /**
     * Held as the concrete activity type rather than a plain Context, because the click handlers
     * read its public TAG field and read and change its topData list.
     */
    private final MakeNewNoteActivity2 mContext;
    private final LayoutInflater inflater;
    /**
     * Used as passed in, not copied. getCount, getItem and both click handlers index into it by
     * position, so it must not shrink while rows are on screen.
     */
    private final List<MakeTagListData> mData;


    public RightListAdapter(MakeNewNoteActivity2 mContext, List<MakeTagListData> mData) {
        this.mContext = mContext;
        this.mData = mData;
        // Both log calls dereference mData, so a null list throws here in the constructor.
        Log.e(this.mContext.TAG, "mData ==  " + mData.toString());
        Log.e(this.mContext.TAG, "mData ==  " + mData.size());
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are plain positions, not ids taken from the data.
        return i;
    }


    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;
        // A fresh row gets its views looked up once and stored in a ViewHolder tag. A recycled row
        // reuses that holder, so every bind below must reset all view state.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_make_right, null);
            holder.tvRightTitle = (TextView) view.findViewById(R.id.tv_right_title);
            holder.flowlayout = (FlowLayout) view.findViewById(R.id.flowlayout);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final MakeTagListData bean = mData.get(pos);
        Log.e(this.mContext.TAG, "pos == " + pos);
        Log.e(this.mContext.TAG, "beanX == " + bean);
        Log.e(this.mContext.TAG, "beanX.getName() == " + bean.getName());
        Log.e(this.mContext.TAG, "holder.tvListWenan == " + holder.tvRightTitle);

        holder.tvRightTitle.setText(bean.getName());
        // A new listener is set on every bind, capturing this position's bean and replacing the
        // one left on a recycled row.
        holder.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int size = mContext.topData.size();
                // The limit is checked first, so with three entries already chosen even a category
                // that is already in topData ends here with the limit message.
                if (size >= 3) {
                    MyToast.makeTextToast2(mContext, "最多可以选择3个项目", 1000).show();
                    return;
                }

                String id = bean.getId();
                // Categories with an empty id or the id "0" are ignored silently.
                if (TextUtils.isEmpty(id) || "0".equals(id)) {
                    return;
                }

                // Looks for an entry with the same id. If one is found nothing is added and the
                // activity is not told, so tapping the same title twice leaves one entry.
                boolean isHave = false;
                for (int i = 0; i < mContext.topData.size(); i++) {
                    String existId = mContext.topData.get(i).getId();
                    if (id.equals(existId)) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    // Adds a new entry built from the category's id and name, not the category
                    // bean itself.
                    mContext.topData.add(new MakeTagListListData(id, bean.getName()));
                    mContext.setTopRecyvlerView();
                }
            }
        });
        List<MakeTagListListData> list = bean.getList();
        // Chips are rebuilt in full on every bind, because recycled rows may still hold another
        // category's chips.
        setRightView(holder.flowlayout, list, pos);

        return view;
    }

    class ViewHolder {
        public TextView tvRightTitle;
        public FlowLayout flowlayout;
    }

    /**
     * Clears the flow layout and inflates one chip per child tag, with selected or unselected
     * views chosen from topData at build time.
     */
    private void setRightView(FlowLayout flowLayout, final List<MakeTagListListData> list, final int pos) {


        flowLayout.removeAllViews();

        // One params object is shared by every chip in the row, giving each chip a 5dp margin on
        // all four sides, converted to pixels.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int left = DensityUtil.dip2px(5);
        int right = DensityUtil.dip2px(5);
        int top = DensityUtil.dip2px(5);
        int bottom = DensityUtil.dip2px(5);
        params.leftMargin = left;
        params.rightMargin = right;
        params.topMargin = top;
        params.bottomMargin = bottom;

        for (int i = 0; i < list.size(); i++) {
            MakeTagListListData data = list.get(i);
            Log.e(mContext.TAG, "data == " + data);
            boolean is_check = false;
            for (int j = 0; j < mContext.topData.size(); j++) {
                String id2 = mContext.topData.get(j).getId();
                // Each chip's id must be non-null, since equals is called on it.
                if (data.getId().equals(id2)) {
                    is_check = true;
                    break;
                }
            }

            View view = inflater.inflate(R.layout.item_make_right_below, null);

            LinearLayout fx_context_yes = (LinearLayout) view.findViewById(R.id.fx_context_yes);
            TextView fx_context_yes_yes = (TextView) view.findViewById(R.id.fx_context_yes_yes);
            TextView fx_context_no = (TextView) view.findViewById(R.id.fx_context_no);
            // Each chip holds two views: one for the selected look and one for the unselected
            // look. Both get the name below, so switching state later only needs to swap
            // visibility.
            if (is_check) {
                fx_context_yes.setVisibility(View.VISIBLE);
                fx_context_no.setVisibility(View.GONE);
            } else {
                fx_context_yes.setVisibility(View.GONE);
                fx_context_no.setVisibility(View.VISIBLE);
            }
            fx_context_yes_yes.setText(data.getName());
            fx_context_no.setText(data.getName());

            flowLayout.addView(view, params);
            // The tag holds the chip's index inside its category, and pos names the category.
            // Example: the third chip in row 1 gets tag 2 and mPos 1, and the click resolves
            // mData.get(1).getList().get(2).
            view.setTag(i);
            view.setOnClickListener(new onRightView(pos));
        }
    }


    /**
     * Switches one chip between selected and unselected, updates its two views directly and keeps
     * topData in step.
     */
    class onRightView implements View.OnClickListener {

        private final int mPos;
        /**
         * Holds the matching topData entry, so remove(Object) drops that exact instance even when
         * it is a different object from the chip's bean.
         */
        private MakeTagListListData deleteListBean;

        public onRightView(int pos) {
            this.mPos = pos;
        }

        @Override
        public void onClick(View view) {
            int ii = (int) view.getTag();
            final List<MakeTagListListData> list = mData.get(mPos).getList();
            // Only the pass where i equals the chip's tag does any work. A tag outside the list
            // does nothing.
            for (int i = 0; i < list.size(); i++) {
                if (i == ii) {
                    LinearLayout fx_context_yes = (LinearLayout) view.findViewById(R.id.fx_context_yes);
                    TextView fx_context_no = (TextView) view.findViewById(R.id.fx_context_no);
                    MakeTagListListData b = list.get(ii);

                    boolean isHave = false;
                    for (int j = 0; j < mContext.topData.size(); j++) {
                        String id2 = mContext.topData.get(j).getId();
                        if (b.getId().equals(id2)) {
                            deleteListBean = mContext.topData.get(j);
                            isHave = true;
                            break;
                        }
                    }

                    Log.e(mContext.TAG, "isHave == " + isHave);
                    Log.e(mContext.TAG, "topData == " + mContext.topData.toString());
                    // A chip already chosen is always removed, even at the limit. A new chip is
                    // added only while fewer than three are chosen.
                    if (isHave) {
                        fx_context_yes.setVisibility(View.GONE);
                        fx_context_no.setVisibility(View.VISIBLE);
                        mContext.topData.remove(deleteListBean);
                    } else {
                        if (mContext.topData.size() < 3) {
                            fx_context_yes.setVisibility(View.VISIBLE);
                            fx_context_no.setVisibility(View.GONE);
                            mContext.topData.add(b);
                        } else {
                            MyToast.makeTextToast2(mContext, "最多可以选择3个项目", 1000).show();
                        }
                    }
                    // Runs in all three branches, including when the limit blocks the add.
                    mContext.setTopRecyvlerView();

                }
            }
        }
    }


}
