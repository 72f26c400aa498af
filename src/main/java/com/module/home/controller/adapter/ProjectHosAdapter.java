/*
 * Binds a list of HosListData hospital entries to rows inflated from hos_list_item_view1 in a
 * RecyclerView. The adapter holds the caller's list by reference: refreshData swaps it out and
 * redraws everything, addData appends to it and announces only the inserted range, and getData
 * hands back the live list. onBindViewHolder reads each field of an entry and sets text and an
 * explicit visibility on the row's views, so a recycled row never keeps state from an earlier
 * item. Row taps are passed to an optional OnEventClickListener together with the entry and its
 * position.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.doctor.model.bean.HosListData;
import com.module.doctor.view.StaScoreBar;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.SkuLabelLevel;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ProjectHosAdapter extends RecyclerView.Adapter<ProjectHosAdapter.ViewHolder>{

    /**
     * The list passed to the constructor is not copied, so addData's addAll also grows the
     * caller's list, and the list must accept additions.
     */
    private List<HosListData> mData;
    private Context mContext;
    /**
     * May stay null; the row click handler checks for null before calling it.
     */
    private OnEventClickListener onEventClickListener;

    public ProjectHosAdapter(Context context,List<HosListData> mData) {
        mContext = context;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hos_list_item_view1, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HosListData hosListData = mData.get(position);

        //医院名
        holder.docNameTV.setText(hosListData.getHos_name());
        // The image is cropped to a circle by GlideCircleTransform.
        Glide.with(mContext).load(hosListData.getImg()).transform(new GlideCircleTransform(mContext)).into(holder.docHeadPic);

        //传入头像底部的标题
        String docIsTop = hosListData.getIs_top();
        // Only the exact string "1" shows both overlay views; null or any other value hides them.
        if ("1".equals(docIsTop)) {
            holder.docHeadBg.setVisibility(View.VISIBLE);
            holder.docHeadTop.setVisibility(View.VISIBLE);
        } else {
            holder.docHeadBg.setVisibility(View.GONE);
            holder.docHeadTop.setVisibility(View.GONE);
        }
        //传入配字段
        String docKind = hosListData.getKind();
        // A non-empty kind shows the badge; "1" picks one drawable and every other value, for
        // example "2", picks the other.
        if (!EmptyUtils.isEmpty(docKind)) {
            holder.docPeiIv.setVisibility(View.VISIBLE);
            if ("1".equals(docKind)) {
                holder.docPeiIv.setBackgroundResource(R.drawable.gongli_list);
            } else {
                holder.docPeiIv.setBackgroundResource(R.drawable.minying_2x);
            }
        } else {
            holder.docPeiIv.setVisibility(View.GONE);
        }
        //传入距离
        String juli = hosListData.getDistance();
        // The distance string is shown as given, with no formatting added.
        if (!EmptyUtils.isEmpty(juli)) {
            holder.juliTv.setVisibility(View.VISIBLE);
            holder.juliTv.setText(juli);
        } else {
            holder.juliTv.setVisibility(View.GONE);
        }
        //传入分值星星数
        String doc_ratingbar = hosListData.getComment_bili();
        // comment_bili has to be an integer string for Integer.parseInt. For example "80" sets the
        // bar to 80 and shows comment_score, "0" sets it to 0 and shows the no-review text, and
        // null or empty takes the else branch with the same result as "0".
        if (doc_ratingbar != null && doc_ratingbar.length() > 0) {
            String score = hosListData.getComment_bili();
            if (score.length() > 0) {
                // 传入总分
                int num = Integer.parseInt(score);
                holder.ratBar.setProgressBar(num);
                if (num > 0) {
                    holder.scotreTv.setText(hosListData.getComment_score());
                } else {
                    holder.scotreTv.setText("暂无评价");
                }
            }
        } else {
            holder.ratBar.setProgressBar(0);
            holder.scotreTv.setText("暂无评价");
        }
        //传入人气
        String docCommentnum = hosListData.getComment_people();
        // The count is hidden when it is missing, empty or exactly "0"; for example "12" displays
        // as "12人预定".
        if (docCommentnum != null && docCommentnum.length() > 0 &&
                !docCommentnum.equals("0")) {
            holder.docCommnetNumTV.setVisibility(View.VISIBLE);
            holder.docCommnetNumTV.setText(hosListData.getComment_people() + "人预定");
        } else {
            holder.docCommnetNumTV.setVisibility(View.GONE);
        }
        //传入地址
        holder.docDiZhiTv.setText(hosListData.getAddress());

        //传入日记
        if (!TextUtils.isEmpty(hosListData.getDiaryTotal())) {
            holder.myudingDiary.setText(hosListData.getDiaryTotal() + "日记");
            holder.myudingDiary.setVisibility(View.VISIBLE);
        } else {
            holder.myudingDiary.setVisibility(View.GONE);
        }
        //人气和日记都显示时显示分隔线
        if(holder.docCommnetNumTV.getVisibility() == View.VISIBLE && holder.myudingDiary.getVisibility() == View.VISIBLE) {
            holder.myudingLine.setVisibility(View.VISIBLE);
        }else {
            holder.myudingLine.setVisibility(View.GONE);
        }
        // 顶部标签
        SkuLabelLevel hocTop = hosListData.getHospital_top();
        // getHospital_top() must not return null, since getDesc is called on the result with no
        // check.
        if(!TextUtils.isEmpty(hocTop.getDesc())) {
            holder.hocTopTag.setText(hocTop.getDesc());
            holder.hocTopTagContainer.setVisibility(View.VISIBLE);
        }else {
            holder.hocTopTagContainer.setVisibility(View.GONE);
        }
        // 套餐
        int taoLength = hosListData.getTao().size();
        if (taoLength > 0) {
            if(taoLength == 1) {
                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.INVISIBLE);
                holder.hosItemLine.setVisibility(View.VISIBLE);

                String fff = hosListData.getTao().get(0).getTitle();
                //套1
                holder.docTao1NameTv.setText(hosListData.getTao().get(0).getTitle());
                holder.docTao1PriceTv.setVisibility(View.VISIBLE);
                // Prices are the raw discount value with a yen sign in front, for example "1999"
                // becomes "¥1999".
                holder.docTao1PriceTv.setText("¥" + hosListData.getTao().get(0).getPrice_discount());
            }else {
                holder.hosItemLine.setVisibility(View.VISIBLE);
                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.VISIBLE);
                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.VISIBLE);
                //套1
                holder.docTao1NameTv.setText(hosListData.getTao().get(0).getTitle());
                holder.docTao2NameTv.setText(hosListData.getTao().get(1).getTitle());
                holder.docTao1PriceTv.setVisibility(View.VISIBLE);
                holder.docTao1PriceTv.setText("¥" + hosListData.getTao().get(0).getPrice_discount());
                //套2
                holder.docTao2PriceTv.setVisibility(View.VISIBLE);
                holder.docTao2PriceTv.setText("¥" + hosListData.getTao().get(1).getPrice_discount());
            }
        } else {
            // With no packages both slots and the line under them collapse to GONE.
            holder.docTao1Content.setVisibility(View.GONE);
            holder.docTao2Content.setVisibility(View.GONE);
            holder.hosItemLine.setVisibility(View.GONE);
        }
        // 最多看的分享
        String look = hosListData.getLook();
        // The most-viewed text and its container are shown only when the text is non-empty.
        if(!EmptyUtils.isEmpty(look)) {
            holder.hosLookContainer.setVisibility(View.VISIBLE);
            holder.hosLoook.setText(look);
        }else {
            holder.hosLookContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after refreshData it follows the new list.
        return mData.size();
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<HosListData> data) {
        // Replaces the reference outright; notifyDataSetChanged then rebinds every visible row
        // because no change range is known.
        this.mData = data;

        notifyDataSetChanged();
    }


    /**
     * 加载更多
     */
    public void addData(List<HosListData> newDatas) {
        // The old size is the first new position. For example, 10 existing items plus 5 new ones
        // gives notifyItemRangeInserted(10, 5), so the earlier rows are not rebound; newDatas must
        // not be null.
        int tempSize = mData.size();

        mData.addAll(newDatas);

        notifyItemRangeInserted(tempSize,mData.size() - tempSize);
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the adapter without any
     * notify call.
     */
    public List<HosListData> getData() {
        return mData;
    }

    /**
     * Non-static so the click handler can reach the adapter's mData and onEventClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView docHeadPic;//头像
        ImageView docHeadBg;//底部的透明背景
        ImageView docHeadTop;//底部的底部标题
        ImageView docPeiIv;//传入配字段(共立 民营)
        TextView docNameTV;//医院名
        StaScoreBar ratBar;
        TextView scotreTv;
        TextView docCommnetNumTV;//人气
        TextView juliTv;//距离
        TextView docDiZhiTv;//地址

        TextView docTao1NameTv;//套餐名1
        TextView docTao2NameTv;//套餐名2
        TextView docTao1PriceTv;//套餐价格1
        TextView docTao2PriceTv;//套餐价格2
        RelativeLayout docTao1Content;//有套餐的时候显示
        RelativeLayout docTao2Content;//有2个套餐的时候显示

        View myudingLine;
        TextView myudingDiary;
        TextView docPlusService;// 送服务

        // 医院顶部标签
        LinearLayout hocTopTagContainer;
        TextView hocTopTag;

        // 最多看的日记
        TextView hosLoook;
        // 套餐下边线
        View hosItemLine;
        // 最多看的日记
        RelativeLayout hosLookContainer;

        /**
         * Each view is found once per holder here, so binding only updates content and never
         * searches the layout.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            docHeadPic = (ImageView)itemView.findViewById(R.id.doc_list_head_image_iv);
            docHeadBg = (ImageView)itemView.findViewById(R.id.doc_list_head_image_bg);
            docHeadTop = (ImageView)itemView.findViewById(R.id.doc_list_head_image_top);
            docPeiIv = (ImageView)itemView.findViewById(R.id.doc_list_item_pei_iv);
            docNameTV = (TextView)itemView.findViewById(R.id.doc_list_item_name_tv);
            ratBar = (StaScoreBar)itemView.findViewById(R.id.room_ratingbar);
            scotreTv = (TextView)itemView.findViewById(R.id.comment_score_list_tv);
            docCommnetNumTV = (TextView)itemView.findViewById(R.id.comment_num_hos_list_tv);
            juliTv = (TextView)itemView.findViewById(R.id.doc_list_item_juli_tv);
            docDiZhiTv = (TextView)itemView.findViewById(R.id.doc_list_item_shanchang_tv);

            docTao1NameTv = (TextView)itemView.findViewById(R.id.doc_list_tao1_name_tv);
            docTao2NameTv = (TextView)itemView.findViewById(R.id.doc_list_tao2_name_tv);
            docTao1PriceTv = (TextView)itemView.findViewById(R.id.doc_list_tao1_jg_tv);
            docTao2PriceTv = (TextView)itemView.findViewById(R.id.doc_list_tao2_jg_tv);
            docTao1Content = (RelativeLayout)itemView.findViewById(R.id.doc_list_tao1_ly);
            docTao2Content = (RelativeLayout)itemView.findViewById(R.id.doc_list_tao2_ly);

            myudingLine = itemView.findViewById(R.id.comment_num_hos_line);
            myudingDiary = (TextView)itemView.findViewById(R.id.comment_num_hos_diary);
            docPlusService = (TextView)itemView.findViewById(R.id.hos_list_more_tao_tv);

            hocTopTagContainer = (LinearLayout)itemView.findViewById(R.id.hos_list_top_tag_container);
            hocTopTag = (TextView)itemView.findViewById(R.id.hos_list_top_tag);

            hosLoook = (TextView)itemView.findViewById(R.id.hos_list_look);

            hosItemLine = itemView.findViewById(R.id.hos_list_item_line);
            hosLookContainer = (RelativeLayout)itemView.findViewById(R.id.hos_look_container);

            // One listener per holder; getLayoutPosition is read at click time, so a recycled
            // holder reports the item it currently shows, not the one it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onEventClickListener != null){
                        onEventClickListener.onItemClick(v,mData.get(getLayoutPosition()),getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Can be set or replaced at any time, since clicks read the field when they happen.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Gets the tapped row view, its HosListData entry and its layout position.
     */
    public interface OnEventClickListener{
        void onItemClick(View view,HosListData data,int position);
    }
}
