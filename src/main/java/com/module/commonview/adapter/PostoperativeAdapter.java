/*
 * Lists postoperative recovery entries, each as a row showing a title and a three-column grid of
 * that entry's pictures, which a fresh PrGridAdapter builds on every bind. A click in a grid comes
 * back here with both the row position and the picture position. For the user's own entries, the
 * adapter moves the cover mark to the clicked picture and clears the mark it set before. It then
 * rebinds every row so the overlays update and passes the chosen picture's data to the
 * ItemCallBack. For other users' entries it opens DiaryPhotoBrowsingActivity at the clicked
 * picture.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.module.commonview.activity.DiaryPhotoBrowsingActivity;
import com.module.commonview.module.bean.PostoperativeRecoverBean;
import com.nordarel.xinxuan.R;

import java.util.List;

public class PostoperativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PostoperativeRecoverBean.DataBean> mData;
    /**
     * Together with mChildPosition, holds the row index and picture index of the cover this
     * adapter last marked; both are -1 until the first click.
     */
    private int mParentPosition = -1;
    private int mChildPosition = -1;
    /**
     * Becomes true after the first selection, which tells the click code that an earlier mark
     * exists to be cleared.
     */
    private boolean isFirst = false;
    private boolean mIsMyself;
    private ItemCallBack mItemCallBack;

    public PostoperativeAdapter(Context context, List<PostoperativeRecoverBean.DataBean> data,
                                Boolean isMyself) {
        this.mContext = context;
        this.mData = data;
        // isMyself is unboxed here, so passing null throws NullPointerException.
        mIsMyself = isMyself;
        Log.d("PostoperativeAdapter", "size:===>" + mData.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.postoperative_recoviery_item, null, false);
        return new PrViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured for the click listener, because that listener's own position parameter is the
        // picture index within this row.
        final int parentPosition = position;
        final PostoperativeRecoverBean.DataBean dataBean = mData.get(position);
        PrViewHolder prHolder = (PrViewHolder) holder;

        prHolder.mItemTitle2.setText(dataBean.getTitle());
        final List<PostoperativeRecoverBean.DataBean.PicBean> pic = dataBean.getPic();

        // Building a new grid adapter on each bind is what lets notifyDataSetChanged refresh the
        // cover overlays, since the new adapter reads is_cover from the shared beans.
        PrGridAdapter prGridAdapter = new PrGridAdapter(mContext, pic, mIsMyself);

        prHolder.mMyselfPostoperativeRecyclerview.setAdapter(prGridAdapter);
        prGridAdapter.setItemClickListener(new PrGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mIsMyself) {
                    int childPosition = position;
                    // Trace: the very first click (both fields still -1) falls into the inner else
                    // branch; isFirst is still false, so nothing is cleared before the picture is
                    // marked. After that, a click in another row clears the old mark and sets the
                    // new one in either inner branch.
                    if (mParentPosition != parentPosition) {
                        if (mChildPosition == childPosition) {
                            mData.get(mParentPosition).getPic().get(mChildPosition).setIs_cover(false);
                            mData.get(parentPosition).getPic().get(childPosition).setIs_cover(true);
                            mParentPosition = parentPosition;
                            mChildPosition = childPosition;
                        } else {
                            if (isFirst) {
                                mData.get(mParentPosition).getPic().get(mChildPosition).setIs_cover(false);
                            }
                            mData.get(parentPosition).getPic().get(childPosition).setIs_cover(true);
                            mParentPosition = parentPosition;
                            mChildPosition = childPosition;
                            isFirst = true;
                        }
                        notifyDataSetChanged();
                    } else if (mChildPosition != childPosition) {
                        mData.get(mParentPosition).getPic().get(mChildPosition).setIs_cover(false);
                        mData.get(parentPosition).getPic().get(childPosition).setIs_cover(true);
                        mParentPosition = parentPosition;
                        mChildPosition = childPosition;
                        notifyDataSetChanged();
                    }
                    String surgeryafterdays = mData.get(parentPosition).getSurgeryafterdays();
                    String image = mData.get(parentPosition).getPic().get(childPosition).getImages();
                    String width = mData.get(parentPosition).getPic().get(childPosition).getWidth();
                    String height = mData.get(parentPosition).getPic().get(childPosition).getHeight();
                    String img = mData.get(parentPosition).getPic().get(childPosition).getImg();
                    // setItemCallBack must have been called before the first click in this mode,
                    // because the callback is invoked without a null check.
                    mItemCallBack.onItemCallBack(surgeryafterdays, image, img, width, height);
                } else {
                    Intent intentDiaryPhoto = new Intent(mContext, DiaryPhotoBrowsingActivity.class);
                    intentDiaryPhoto.putExtra("post_id", mData.get(parentPosition).getId());
                    // Here position is the picture index inside the row, not the row index.
                    intentDiaryPhoto.putExtra("position", position);
                    mContext.startActivity(intentDiaryPhoto);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    static class PrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title2)
        TextView mItemTitle2;
        @BindView(R.id.myself_postoperative_recyclerview)
        RecyclerView mMyselfPostoperativeRecyclerview;

        public PrViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Uses three columns; auto measure lets the nested list take the height of its content
            // inside the outer row.
            GridLayoutManager layoutmanager = new GridLayoutManager(view.getContext(), 3);
            layoutmanager.setAutoMeasureEnabled(true);
            mMyselfPostoperativeRecyclerview.setLayoutManager(layoutmanager);
        }
    }

    public interface ItemCallBack {
        void onItemCallBack(String surgeryafterdays, String images, String img, String width,
                            String height);
    }

    public void setItemCallBack(ItemCallBack itemCallBack) {
        this.mItemCallBack = itemCallBack;
    }

}
