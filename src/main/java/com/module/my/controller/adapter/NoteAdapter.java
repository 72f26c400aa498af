/*
 * Feeds a list of note books to an adapter-backed list. Each row shows a rounded cover image
 * loaded through Glide, a title, a tips layout when is_fanxian is "1", and either a new marker or
 * last-edit and page text depending on is_new. Rows are recycled through a ViewHolder kept in each
 * view's tag. add appends to the same list the constructor received, and the list redraws only
 * after notifyDataSetChanged.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.my.model.bean.NoteBookListData;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;

public class NoteAdapter extends BaseAdapter {

    private final String TAG = "NoteAdapter";
    private LayoutInflater inflater;
    /**
     * Backing list. The constructor replaces this default with the caller's list, so the caller
     * and add share and change one instance.
     */
    private List<NoteBookListData> mNoteBookListData = new ArrayList<>();
    private Context mContext;
    /**
     * Holder of the row being bound at the moment; it is reassigned on every getView call rather
     * than kept per row.
     */
    ViewHolder viewHolder;

    ImageOptions imageOptions;
    private NoteBookListData noteBookListData;


    /**
     * Builds xUtils image options with crop, FIT_XY scaling and the gray rounded drawable for both
     * loading and failure.
     */
    public NoteAdapter(Context mContext, List<NoteBookListData> mNoteBookListData) {
        this.mContext = mContext;
        this.mNoteBookListData = mNoteBookListData;
        this.inflater = LayoutInflater.from(mContext);
        imageOptions = new ImageOptions.Builder()
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.drawable.radius_gray80)
                .setFailureDrawableId(R.drawable.radius_gray80)
                .build();
    }

    @Override
    public int getCount() {
        return mNoteBookListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mNoteBookListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available, so the layout is inflated and its
        // children are looked up once and cached in the tag; recycled rows reuse that holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_note_select, null);
            viewHolder = new ViewHolder();
            viewHolder.mIv = view.findViewById(R.id.note_select_list_iv);
            viewHolder.mTitleTv = view.findViewById(R.id.note_select_title_tv);
            viewHolder.mPageTv = view.findViewById(R.id.note_select_page_tv);
            viewHolder.mSubTitleTv = view.findViewById(R.id.note_select_subtitle);
            viewHolder.mIsNewIv = view.findViewById(R.id.note_select_isnew_iv);
            viewHolder.mFxTipsLy = view.findViewById(R.id.note_fanxian_tips_ly);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // Every widget below is set in both branches, so a recycled row never keeps the previous
        // item's badge, marker or texts.
        noteBookListData = mNoteBookListData.get(position);
        // The cover gets a 2dp corner radius converted to pixels, and the gray drawable shows
        // while loading and on error.
        Glide.with(mContext).load(noteBookListData.getImg()).
                transform(new GlideRoundTransform(mContext, Utils.dip2px(2)))
                .placeholder(R.drawable.radius_gray80)
                .error(R.drawable.radius_gray80)
                .into(viewHolder.mIv);
        viewHolder.mTitleTv.setText(noteBookListData.getTitle());
        // Only is_fanxian equal to "1" shows the tips layout; any other value hides it with GONE
        // so it takes no space.
        if (noteBookListData.getIs_fanxian().equals("1")) {
            viewHolder.mFxTipsLy.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mFxTipsLy.setVisibility(View.GONE);
        }
        // A new note clears the subtitle, shows the new marker and puts the subtitle into the page
        // field. Otherwise the subtitle gets the last-edited suffix and the page field reads, for
        // page 3, 更新至第3页.
        if (noteBookListData.getIs_new().equals("1")) {
            viewHolder.mSubTitleTv.setText("");
            viewHolder.mIsNewIv.setVisibility(View.VISIBLE);
            viewHolder.mPageTv.setText(noteBookListData.getSubtitle());
        } else {
            viewHolder.mSubTitleTv.setText(noteBookListData.getSubtitle()+"最后编辑");
            viewHolder.mIsNewIv.setVisibility(View.GONE);
            viewHolder.mPageTv.setText("更新至第"+noteBookListData.getPage()+"页");
        }

        return view;
    }

    /**
     * Appends after the existing items in the shared list; the caller must still notify the
     * adapter for the rows to appear.
     */
    public void add(List<NoteBookListData> list){
        mNoteBookListData.addAll(list);
    }

    static class ViewHolder {
        public ImageView mIv;
        public TextView mTitleTv;
        public TextView mPageTv;
        public TextView mSubTitleTv;
        public ImageView mIsNewIv;
        public LinearLayout mFxTipsLy;
    }
}
