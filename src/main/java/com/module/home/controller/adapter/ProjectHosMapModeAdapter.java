/*
 * Binds a list of HosListData entries into rows of a RecyclerView shown in map mode.
 * onCreateViewHolder inflates one row layout, the ViewHolder looks up its child views once, and
 * onBindViewHolder copies one entry's name, avatar, kind badge, distance, rating, counts, tags and
 * up to two tao offers into those views, hiding parts whose data is empty. The adapter keeps the
 * list it is given as its backing store: refreshData swaps it, addData appends to it, and getData
 * hands it out. A click on a row reports the entry at that row's current position to the listener
 * set through setOnEventClickListener, if one is set.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.doctor.model.bean.HosListData;
import com.module.doctor.view.StaScoreBar;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.taodetail.model.bean.SkuLabelLevel;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 地图模式下的医院列表
 */

public class ProjectHosMapModeAdapter extends RecyclerView.Adapter<ProjectHosMapModeAdapter.ViewHolder> {

    /**
     * Context used both to inflate rows and as the scope of the Glide avatar request.
     */
    private Context mContext;
    /**
     * Backing list read by binding, counting and row clicks; the constructor and refreshData store
     * the caller's list object itself.
     */
    private List<HosListData> mData;
    /**
     * Stays null until setOnEventClickListener is called; row clicks are ignored while it is null.
     */
    private OnEventClickListener onEventClickListener;

    public ProjectHosMapModeAdapter(Context mContext, List<HosListData> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the adding of the view to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.hos_list_item_view1_map_mode, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each visibility check below sets its view on both branches, because holders are reused
        // for other positions and would otherwise keep the previous entry's state.
        HosListData data = mData.get(position);

        holder.docNameTV.setText(data.getHos_name());
        //头像
        Glide.with(mContext)
                .load(data.getImg())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ic_headpic_img)
                .error(R.drawable.ic_headpic_img)
                .into(holder.docHeadPic);

        //根据类型显示对应标识
        if ("1".equals(data.getKind())) {
            // Kind "1" shows the yue badge; any other value, null included, shows the pei badge.
            holder.docYueIv.setVisibility(View.VISIBLE);
            holder.docPeiIv.setVisibility(View.GONE);
        } else {
            holder.docYueIv.setVisibility(View.GONE);
            holder.docPeiIv.setVisibility(View.VISIBLE);
        }
        //距离显示
        if (data.getDistance() != null && data.getDistance().length() > 0) {
            // Distance text is written exactly as given, with no unit added here.
            String dd = data.getDistance();
            holder.juliTv.setText(dd);
        }
        //设置评分条
        if (data.getComment_bili() != null && data.getComment_bili().length() > 0) {
            String comment_score = data.getComment_bili();
            if (comment_score.length() > 0) {
                // comment_bili must be an integer string: "90" sets the bar to 90 and shows
                // comment_score, while "0" sets the bar to 0 and shows the no-review text. A value
                // such as "4.5" makes parseInt throw NumberFormatException.
                int score = Integer.parseInt(comment_score);
                holder.ratBar.setProgressBar(score);
                if (score > 0) {
                    holder.scotreTv.setText(data.getComment_score());
                } else {
                    holder.scotreTv.setText("暂无评价");
                }
            }
        } else {
            // A missing or empty comment_bili resets the bar to 0, so a reused row does not keep
            // the last entry's rating.
            holder.ratBar.setProgressBar(0);
            holder.scotreTv.setText("暂无评价");
        }
        //预定人数
        if (data.getComment_people() != null && data.getComment_people().length() > 0 && !data.getComment_people().equals("0")) {
            // Shown only for a non-empty value other than "0"; for example "12" displays as
            // "12人预定".
            holder.docCommnetNumTV.setVisibility(View.VISIBLE);
            holder.docCommnetNumTV.setText(data.getComment_people() + "人预定");
        } else {
            holder.docCommnetNumTV.setVisibility(View.GONE);
        }
        holder.docDiZhiTv.setText(data.getAddress());

        //日记数
        if (!TextUtils.isEmpty(data.getDiaryTotal())) {
            // Only emptiness is checked here, so a diaryTotal of "0" is still shown, as "0日记".
            holder.myudingDiary.setText(data.getDiaryTotal() + "日记");
            holder.myudingDiary.setVisibility(View.VISIBLE);
        } else {
            holder.myudingDiary.setVisibility(View.GONE);
        }

        // The separator appears only when both the booking count and the diary count are visible,
        // so this check has to run after both visibilities above are set for the current entry.
        if ((holder.docCommnetNumTV.getVisibility() == View.VISIBLE) && (holder.myudingDiary.getVisibility() == View.VISIBLE)) {
            holder.myudingLine.setVisibility(View.VISIBLE);
        } else {
            holder.myudingLine.setVisibility(View.GONE);
        }

        //顶部标签
        SkuLabelLevel skuLabelLevel = data.getHospital_top();
        // getHospital_top() is dereferenced directly, so each entry needs a non-null hospital_top;
        // an empty desc hides the whole tag container.
        if (!TextUtils.isEmpty(skuLabelLevel.getDesc())) {
            holder.hocTopTag.setText(skuLabelLevel.getDesc());
            holder.hocTopTagContainer.setVisibility(View.VISIBLE);
        } else {
            holder.hocTopTagContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getTagname())) {
            holder.myudingProjectContainer.setVisibility(View.VISIBLE);
            holder.myudingProject.setText(data.getTagname());
        } else {
            holder.myudingProjectContainer.setVisibility(View.GONE);
        }

        String totalAppointRecord = data.getTotalAppoint();
        // totalAppoint "5" shows "5次预定"; an empty value or "0" hides the view.
        if (!TextUtils.isEmpty(totalAppointRecord) && !"0".equals(totalAppointRecord)) {
            holder.myudingReservation.setVisibility(View.VISIBLE);
            holder.myudingReservation.setText(totalAppointRecord + "次预定");
        } else {
            holder.myudingReservation.setVisibility(View.GONE);
        }

        String tagDiaryTotal = data.getTagDiaryTotal();
        // tagDiaryTotal "3" shows "3篇日记"; an empty value or "0" hides the view.
        if (!TextUtils.isEmpty(tagDiaryTotal) && !"0".equals(tagDiaryTotal)) {
            holder.myudingProjectDiary.setVisibility(View.VISIBLE);
            holder.myudingProjectDiary.setText(tagDiaryTotal + "篇日记");
        } else {
            holder.myudingProjectDiary.setVisibility(View.GONE);
        }

        // Same rule as the first separator: visible only when both project counts are shown, so it
        // is checked after both are set.
        if ((holder.myudingReservation.getVisibility() == View.VISIBLE) && (holder.myudingProjectDiary.getVisibility() == View.VISIBLE)) {
            holder.myudingProjectLine.setVisibility(View.VISIBLE);
        } else {
            holder.myudingProjectLine.setVisibility(View.GONE);
        }


        //设置项目内容
        int taoSize = data.getTao().size();
        // getTao() must not be null. One entry fills the first row. Two or more fill both rows
        // from the first two entries.
        if (taoSize > 0) {
            // Entries past the second one are never shown in this row.
            if (taoSize == 1) {
                holder.docTao1Content.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the empty second offer row's space in the
                // layout; with no offers both rows are GONE instead.
                holder.docTao2Content.setVisibility(View.INVISIBLE);

                holder.docTao1NameTv.setText(data.getTao().get(0).getTitle());
                String member_price = data.getTao().get(0).getMember_price();
                // A missing member_price counts as negative. Zero or more shows the member price block, so
                // "0" shows "¥0". A negative value such as "-1" hides that block and shows
                // price_discount instead.
                double youhuineirong = TextUtils.isEmpty(member_price) ? -1 : Double.parseDouble(member_price);
                if (youhuineirong >= 0) {
                    holder.docTao1PlusVibility.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setVisibility(View.GONE);
                    holder.docTao1PlusPrice.setText("¥" + member_price);
                } else {
                    holder.docTao1PlusVibility.setVisibility(View.GONE);
                    holder.docTao1PriceTv.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setText("¥" + data.getTao().get(0).getPrice_discount());
                }

                // dacu66_id "1" picks the cu_tips_2x background for the offer icon; any other
                // value picks the shopping icon.
                if (data.getTao().get(0).getDacu66_id().equals("1")) {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                } else {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.doc_list_tao_shopping);
                }

            } else {
                // Both offer rows are visible, and only the first two entries of getTao() are
                // read.
                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.VISIBLE);

                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.VISIBLE);

                holder.docTao1NameTv.setText(data.getTao().get(0).getTitle());
                holder.docTao2NameTv.setText(data.getTao().get(1).getTitle());

                String plusMember1 = data.getTao().get(0).getMember_price();
                String plusMember2 = data.getTao().get(1).getMember_price();
                // Each offer follows the same rule as the single-offer case: member_price "199"
                // shows "¥199" in the plus block, while an empty member_price becomes -1 and shows
                // "¥" plus price_discount in the plain price view.
                double youhuineirong1 = TextUtils.isEmpty(plusMember1) ? -1 : Double.parseDouble(plusMember1);
                double youhuineirong2 = TextUtils.isEmpty(plusMember2) ? -1 : Double.parseDouble(plusMember2);
                if (youhuineirong1 >= 0) {
                    holder.docTao1PlusVibility.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setVisibility(View.GONE);
                    holder.docTao1PlusPrice.setText("¥" + plusMember1);
                } else {
                    holder.docTao1PlusVibility.setVisibility(View.GONE);
                    holder.docTao1PriceTv.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setText("¥" + data.getTao().get(0).getPrice_discount());
                }
                if (youhuineirong2 >= 0) {
                    holder.docTao2PlusVibility.setVisibility(View.VISIBLE);
                    holder.docTao2PriceTv.setVisibility(View.GONE);
                    holder.docTao2PlusPrice.setText("¥" + plusMember2);
                } else {
                    holder.docTao2PlusVibility.setVisibility(View.GONE);
                    holder.docTao2PriceTv.setVisibility(View.VISIBLE);
                    holder.docTao2PriceTv.setText("¥" + data.getTao().get(1).getPrice_discount());
                }

                if (data.getTao().get(0).getDacu66_id().equals("1")) {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                } else {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.doc_list_tao_shopping);
                }
                // This comparison is written as "1".equals(...), so a null dacu66_id on the second
                // entry picks the shopping icon.
                if ("1".equals(data.getTao().get(1).getDacu66_id())) {
                    holder.docTao2Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                } else {
                    holder.docTao2Iv.setBackgroundResource(R.drawable.doc_list_tao_shopping);
                }
            }
        } else {
            // With no offers both rows are GONE and take no space.
            holder.docTao1Content.setVisibility(View.GONE);
            holder.docTao2Content.setVisibility(View.GONE);
        }


        // The look text fills the plus service line; an empty value hides it.
        if (!TextUtils.isEmpty(data.getLook())) {
            holder.docPlusService.setText(data.getLook());
            holder.docPlusService.setVisibility(View.VISIBLE);
        } else {
            holder.docPlusService.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the current backing list, including entries appended by addData.
        return mData.size();
    }

    /**
     * Non-static inner class, so the click handler can read the adapter's current list and
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        int flag = getLayoutPosition();

        ImageView docHeadPic, docYueIv, docPeiIv;
        TextView docNameTV;
        StaScoreBar ratBar;
        TextView scotreTv, docCommnetNumTV, juliTv, docDiZhiTv;
        TextView docTao1NameTv, docTao2NameTv, docTao1PriceTv, docTao2PriceTv;
        LinearLayout docTao1Content, docTao2Content, docTao1PlusVibility, docTao2PlusVibility;
        TextView docTao1PlusPrice, docTao2PlusPrice;
        ImageView docTao1Iv, docTao2Iv;
        View myudingLine;
        TextView myudingDiary;
        LinearLayout myudingProjectContainer;
        TextView myudingProject, myudingReservation;
        View myudingProjectLine;
        TextView myudingProjectDiary;

        TextView docPlusService;

        LinearLayout hocTopTagContainer;
        TextView hocTopTag;

        /**
         * Looks up every child view once per inflated row, so binding only sets values.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            docHeadPic = (ImageView) itemView.findViewById(R.id.doc_list_head_image_iv);
            docYueIv = (ImageView) itemView.findViewById(R.id.doc_list_item_cooperation_iv);
            docPeiIv = (ImageView) itemView.findViewById(R.id.doc_list_item_pei_iv);
            docNameTV = (TextView) itemView.findViewById(R.id.doc_list_item_name_tv);

            ratBar = (StaScoreBar) itemView.findViewById(R.id.room_ratingbar);
            scotreTv = (TextView) itemView.findViewById(R.id.comment_score_list_tv);
            docCommnetNumTV = (TextView) itemView.findViewById(R.id.comment_num_hos_list_tv);

            juliTv = (TextView) itemView.findViewById(R.id.doc_list_item_juli_tv);
            docDiZhiTv = (TextView) itemView.findViewById(R.id.doc_list_item_shanchang_tv);

            docTao1NameTv = (TextView) itemView.findViewById(R.id.doc_list_tao1_name_tv);
            docTao2NameTv = (TextView) itemView.findViewById(R.id.doc_list_tao2_name_tv);
            docTao1PriceTv = (TextView) itemView.findViewById(R.id.doc_list_tao1_jg_tv);
            docTao2PriceTv = (TextView) itemView.findViewById(R.id.doc_list_tao2_jg_tv);
            docTao1Content = (LinearLayout) itemView.findViewById(R.id.doc_list_tao1_ly);
            docTao2Content = (LinearLayout) itemView.findViewById(R.id.doc_list_tao2_ly);
            docTao1PlusVibility = (LinearLayout) itemView.findViewById(R.id.hos_list_plus_vibiliyt);
            docTao2PlusVibility = (LinearLayout) itemView.findViewById(R.id.hos_list_plus_vibiliyt2);
            docTao1PlusPrice = (TextView) itemView.findViewById(R.id.hos_plus_price);
            docTao2PlusPrice = (TextView) itemView.findViewById(R.id.hos_plus_price2);
            docTao1Iv = (ImageView) itemView.findViewById(R.id.hos_list_tao_iv1);
            docTao2Iv = (ImageView) itemView.findViewById(R.id.hos_list_tao_iv2);

            myudingLine = itemView.findViewById(R.id.comment_num_hos_line);
            myudingDiary = (TextView) itemView.findViewById(R.id.comment_num_hos_diary);

            myudingProjectContainer = (LinearLayout) itemView.findViewById(R.id.hos_list_item_project_container);
            myudingProject = (TextView) itemView.findViewById(R.id.hos_list_item_project);
            myudingReservation = (TextView) itemView.findViewById(R.id.hos_list_item_project_reservation);
            myudingProjectLine = itemView.findViewById(R.id.hos_list_item_project_line);
            myudingProjectDiary = (TextView) itemView.findViewById(R.id.hos_list_item_project_diary);

            /**Plus*/
            docPlusService = (TextView) itemView.findViewById(R.id.hos_list_more_tao_tv);

            /**顶部标签*/
            hocTopTagContainer = (LinearLayout) itemView.findViewById(R.id.hos_list_top_tag_container);
            hocTopTag = itemView.findViewById(R.id.hos_list_top_tag);

            // Installed once per holder; the listener field and the row position are read at click
            // time, so a listener set after the holder exists still receives clicks, and the entry
            // passed is the one at the row's position when clicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, mData.get(getLayoutPosition()), getLayoutPosition());
                    }
                }
            });
        }
    }


    /**
     * Replaces the backing list with the caller's list object and redraws every row; later addData
     * calls append into that same object.
     */
    public void refreshData(List<HosListData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<HosListData> data) {
        // Appends after the current end and notifies only the new range: with 10 rows and 5 new
        // entries it notifies start 10, count 5. The backing list must support addAll.
        int position = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(position, mData.size() - position);
    }

    /**
     * Returns the backing list itself, so changes made through it need a notify call before they
     * appear.
     */
    public List<HosListData> getData() {
        return mData;
    }


    /**
     * Receives the clicked row view, its entry and its layout position.
     */
    public interface OnEventClickListener {
        void onItemClick(View view, HosListData data, int pos);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }
}
