/*
 * Shows a list of doctor records as RecyclerView rows, each with an avatar, title, name, hospital,
 * distance, rating, booking and diary counts, a project tag, a pinned rank tag, a badge, up to two
 * package items with prices and an extra service line. The list is set by the constructor or
 * refreshData, and addData appends to it. onCreateViewHolder inflates a row, and the ViewHolder
 * looks up its child views once and wires the row click. onBindViewHolder then fills those views
 * from the record at that position. A click passes the view and its layout position to the
 * listener set with setOnEventClickListener, if one is set.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.module.doctor.model.bean.DocListData;
import com.module.doctor.model.bean.DocListDataTaoList;
import com.module.doctor.model.bean.HospitalTop;
import com.module.doctor.view.StaScoreBar;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ProjectDocMapModeAdapter extends RecyclerView.Adapter<ProjectDocMapModeAdapter.ViewHolder> {

    /**
     * Used both for inflating rows and as the Glide context for loading avatars.
     */
    private Activity mContext;
    /**
     * Backing list read by getItemCount and onBindViewHolder. refreshData swaps it for another
     * list, and addData appends to it in place.
     */
    private List<DocListData> mDatas;

    public ProjectDocMapModeAdapter(Activity context, List<DocListData> datas) {
        mContext = context;
        mDatas = datas;

    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.doc_list_item_map_mode_view, parent, false);
        return new ProjectDocMapModeAdapter.ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocListData mData = mDatas.get(position);

        // The avatar is cropped to a circle, and the same head image is shown while loading and
        // when the load fails.
        Glide.with(mContext)
                .load(mData.getImg())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ic_headpic_img)
                .error(R.drawable.ic_headpic_img)
                .into(holder.docHeadPic);
        holder.docTitlelTV.setText(mData.getTitle());
        holder.docNameTV.setText(mData.getUsername());

        // A null or empty hospital name hides the hospital view rather than showing blank text.
        if (mData.getHspital_name() != null && mData.getHspital_name().length() > 0) {
            holder.docHosptialTV.setVisibility(View.VISIBLE);
            holder.docHosptialTV.setText(mData.getHspital_name());
        } else {
            holder.docHosptialTV.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(mData.getDistance())){
            holder.juliTv.setText(mData.getDistance());

        } else {
            // Clears the text explicitly so a recycled row does not keep the previous record's
            // distance.
            holder.juliTv.setText("");
        }

        // comment_bili is parsed as an int and passed to the score bar. For example "4" sets the
        // bar to 4 and shows hospital_effect as the score text, while "0" sets it to 0 and shows
        // the no-rating text. A null or empty value also gives 0 and the no-rating text.
        if (mData.getComment_bili() != null && mData.getComment_bili().length() > 0) {   // 评分显示
            String scoreStr = mData.getComment_bili();
            if (scoreStr.length() > 0) {
                int score = Integer.parseInt(scoreStr);
                holder.ratBar.setProgressBar(score);
                if (score > 0) {
                    holder.mscoreTv.setText(mData.getHospital_effect());
                } else {
                    holder.mscoreTv.setText("暂无评价");
                }
            }
        } else {
            holder.ratBar.setProgressBar(0);
            holder.mscoreTv.setText("暂无评价");
        }

        // Hidden when null or exactly "0". Otherwise, for example "12", it shows "12人预订".
        if (mData.getSku_order_num() != null && !mData.getSku_order_num().equals("0")) {  // 预定数据 处理
            holder.myudingTv.setVisibility(View.VISIBLE);
            holder.myudingTv.setText(mData.getSku_order_num() + "人预订");
        } else {
            holder.myudingTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mData.getDiaryTotal())) {

            holder.myudingDiary.setText(mData.getDiaryTotal() + "日记");
            holder.myudingDiary.setVisibility(View.VISIBLE);
        } else {
            holder.myudingDiary.setVisibility(View.GONE);
        }
        // Runs after both count views have their visibility, because the divider between them
        // shows only when both are visible. With only one count visible, no separator is left
        // dangling.
        if (holder.myudingTv.getVisibility() == View.VISIBLE && holder.myudingDiary.getVisibility() == View.VISIBLE) {
            holder.myudingLine.setVisibility(View.VISIBLE);
        } else {
            holder.myudingLine.setVisibility(View.GONE);
        }



        // The project container holds the tag name and the project-level reservation and diary
        // counts that follow, so hiding it hides that whole group.
        if(!TextUtils.isEmpty(mData.getTagname())){
            holder.myudingContainer.setVisibility(View.VISIBLE);
            holder.myudingProject.setText(mData.getTagname());
        }else {
            holder.myudingContainer.setVisibility(View.GONE);

        }


        String total_appoint = mData.getTotalAppoint();//[项目预订数量]
        // An empty value or "0" hides the reservation count. For example, "5" shows "5次预定".
        if (TextUtils.isEmpty(total_appoint) || "0".equals(total_appoint)) {
            holder.myudingReservation.setVisibility(View.GONE);
        } else {
            holder.myudingReservation.setVisibility(View.VISIBLE);
            holder.myudingReservation.setText(total_appoint + "次预定");
        }


        String totaldiary = mData.getTagDiaryTotal();//[项目日记数量]
        if (TextUtils.isEmpty(totaldiary) || "0".equals(totaldiary)) {
            holder.myudingProjectDiary.setVisibility(View.GONE);
        } else {
            holder.myudingProjectDiary.setVisibility(View.VISIBLE);
            holder.myudingProjectDiary.setText(totaldiary + "篇日记");
        }
        // Same rule as the doctor-level divider: the project divider shows only when both the
        // reservation and diary counts are visible.
        if (holder.myudingReservation.getVisibility() == View.VISIBLE && holder.myudingProjectDiary.getVisibility() == View.VISIBLE) {
            holder.myudingProjectLine.setVisibility(View.VISIBLE);
        } else {
            holder.myudingProjectLine.setVisibility(View.GONE);
        }






        /**
         * 项目列表 医生标签
         * 置顶医生标识.
         *
         */
        HospitalTop top = mData.getHospital_top();
        // The pinned tag is hidden when there is no HospitalTop, when its description is empty, or
        // when its level is "0". For example, level "3" with a description shows "NO.3" beside
        // that description.
        if (top != null) {
            String levalStr = top.getLevel();
            if (TextUtils.isEmpty(top.getDesc()) || "0".equals(levalStr)) {
                holder.hocTopTagContainer.setVisibility(View.GONE);

            } else {
                holder.hocTopTagContainer.setVisibility(View.VISIBLE);
                holder.mTopLeval.setText("NO." + levalStr);
                holder.mTopTag.setText(top.getDesc());
            }
        } else {
            holder.hocTopTagContainer.setVisibility(View.GONE);
        }


        // Null or "0" hides the avatar badge. Values "1" to "4" use the same talent drawable, "5"
        // and "7" use the renzheng drawable, and "6" uses the teyao drawable.
        if (mData.getTalent() != null && !mData.getTalent().equals("0")) {   // 医生头像的角标显示
            holder.mNordarelIv.setVisibility(View.VISIBLE);
            if (mData.getTalent().equals("1")) {
                holder.mNordarelIv.setBackgroundResource(R.drawable.talent_list);

            } else if (mData.getTalent().equals("2")) {

                holder.mNordarelIv.setBackgroundResource(R.drawable.talent_list);


            } else if (mData.getTalent().equals("3")) {
                holder.mNordarelIv.setBackgroundResource(R.drawable.talent_list);

            } else if (mData.getTalent().equals("4")) {
                holder.mNordarelIv.setBackgroundResource(R.drawable.talent_list);
            } else if (mData.getTalent().equals("5")) {
                holder.mNordarelIv.setBackgroundResource(R.drawable.renzheng_list);
            } else if (mData.getTalent().equals("6")) {
                holder.mNordarelIv.setBackgroundResource(R.drawable.teyao);
            } else if (mData.getTalent().equals("7")) {
                holder.mNordarelIv.setBackgroundResource(R.drawable.renzheng_list);
            }
        }else {
            holder.mNordarelIv.setVisibility(View.GONE);
        }


        List<DocListDataTaoList> tao = mData.getTao();
        // Shows at most two package rows. Items beyond index 1 are not displayed, and an empty or
        // null list hides both rows.
        if(tao!=null&&tao.size()>0){
            // With one package, the second row is hidden, and its plus-price views are left
            // unchanged because they sit inside that hidden row.
            if (tao.size() == 1) {
                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.GONE);
                holder.docTao1NameTv.setText(mData.getTao().get(0).getTitle());
                String member_price = mData.getTao().get(0).getMember_price();
                // A missing member_price counts as negative. Any value of 0 or more shows the
                // plus-price row, so "0" shows "¥0". A negative value such as "-1" shows
                // price_discount instead.
                if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {
                    holder.docPlusVibility.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setVisibility(View.GONE);
                    holder.docPlusPrice.setText("¥" + member_price);
                } else {
                    holder.docPlusVibility.setVisibility(View.GONE);
                    holder.docTao1PriceTv.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setText("¥" + mData.getTao().get(0).getPrice_discount());
                }
                // Only "1" selects the cu_tips icon. In the single-package case the fallback icon
                // is doc_list_tao, whereas the two-package branch uses doc_list_tao_shopping.
                if (mData.getTao().get(0).getDacu66_id().equals("1")) {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                } else {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.doc_list_tao);
                }
            } else if (tao.size() > 1) {
                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.VISIBLE);
                holder.docTao1NameTv.setText(mData.getTao().get(0).getTitle());
                holder.docTao2NameTv.setText(mData.getTao().get(1).getTitle());
                String member_price = mData.getTao().get(0).getMember_price();
                String member_price2 = mData.getTao().get(1).getMember_price();
                // An empty member price maps to -1, so it falls through to the discount price. For
                // example, member_price "" with price_discount "299" shows "¥299" in the plain
                // price view, while member_price "199" shows "¥199" in the plus-price row.
                double t1 = TextUtils.isEmpty(member_price) ? -1 : Double.parseDouble(member_price);
                double t2 = TextUtils.isEmpty(member_price2) ? -1 : Double.parseDouble(member_price2);
                // Each package decides on its own between the plus-price row and the plain
                // discount price, so one row can show a member price while the other shows a
                // discount.
                if (t1 >= 0) {
                    holder.docPlusVibility.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setVisibility(View.GONE);
                    holder.docPlusPrice.setText("¥" + member_price);
                } else {
                    holder.docPlusVibility.setVisibility(View.GONE);
                    holder.docTao1PriceTv.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setText("¥" + mData.getTao().get(0).getPrice_discount());
                }
                if (t2 >= 0) {
                    holder.docPlusVibility2.setVisibility(View.VISIBLE);
                    holder.docTao2PriceTv.setVisibility(View.GONE);
                    holder.docPlusPrice2.setText("¥" + member_price2);
                } else {
                    holder.docPlusVibility2.setVisibility(View.GONE);
                    holder.docTao2PriceTv.setVisibility(View.VISIBLE);
                    holder.docTao2PriceTv.setText("¥" + mData.getTao().get(1).getPrice_discount());
                }
                if (mData.getTao().get(0).getDacu66_id().equals("1")) {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                } else {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.doc_list_tao_shopping);
                }
                if (mData.getTao().get(1).getDacu66_id().equals("1")) {
                    holder.docTao2Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                } else {
                    holder.docTao2Iv.setBackgroundResource(R.drawable.doc_list_tao_shopping);
                }
            }
        }else{
            holder.docTao1Content.setVisibility(View.GONE);
            holder.docTao2Content.setVisibility(View.GONE);
        }

        // The look text fills the service line below the packages, and it is hidden when empty.
        if (!TextUtils.isEmpty(mData.getLook())) {
            holder.docPlusService.setText(mData.getLook());
            holder.docPlusService.setVisibility(View.VISIBLE);
        } else {
            holder.docPlusService.setVisibility(View.GONE);
        }





    }



    @Override
    public int getItemCount() {
        // Reads the current backing list, so the count follows refreshData and addData.
        return mDatas.size();
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<DocListData> list) {
        // Replaces the list reference rather than copying, then redraws every row. Later changes
        // made by the caller to this list are seen by the adapter.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    public void addData(List<DocListData> list) {
        // The old size is taken before appending so the insert notice covers only the new rows.
        // For example, 10 existing rows plus 5 new ones give notifyItemRangeInserted(10, 5).
        int startPosition = mDatas.size();
        this.mDatas.addAll(list);
        notifyItemRangeInserted(startPosition, this.mDatas.size() - startPosition);
    }

    /**
     * 获取列表数据
     */
    public List<DocListData> getDatas() {
        // Returns the live backing list itself, not a copy.
        return mDatas;
    }








    /**
     * Holds the row's child views, which are looked up once per inflated row so that binding does
     * not repeat findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView docHeadPic;//医生头像
        ImageView docYueIv;//医生合作角标显示
        ImageView docPeiIv;//医生陪护角标显示
        TextView docNameTV;//医生名称
        TextView docTitlelTV;//医生职称
        TextView docHosptialTV;//所在医院

        TextView juliTv;
        TextView docTao1NameTv;
        TextView docTao2NameTv;

        TextView docTao1PriceTv;
        TextView docTao2PriceTv;
        LinearLayout docTao1Content;
        LinearLayout docTao2Content;


        /**
         * Container for the first package's member-price display. It is shown instead of
         * docTao1PriceTv when a member price of 0 or more exists.
         */
        LinearLayout docPlusVibility;
        /**
         * Same role as docPlusVibility, but for the second package row and alternating with
         * docTao2PriceTv.
         */
        LinearLayout docPlusVibility2;
        TextView docPlusPrice;
        TextView docPlusPrice2;
        TextView docPlusService;


        /**
         * Package icons whose background is swapped by onBindViewHolder according to the package's
         * dacu66_id value.
         */
        ImageView docTao1Iv;
        ImageView docTao2Iv;
        ImageView mNordarelIv;//月美达人角标显示
        /**
         * Custom score bar that receives the parsed comment_bili value through setProgressBar.
         */
        StaScoreBar ratBar;
        TextView mscoreTv;
        TextView myudingTv;
        /**
         * Divider between the booking count and the diary count, shown only when both are visible.
         */
        View myudingLine;
        TextView myudingDiary;

        LinearLayout myudingContainer;
        TextView myudingProject;
        TextView myudingReservation;
        /**
         * Divider between the project reservation count and the project diary count, under the
         * same both-visible rule.
         */
        View myudingProjectLine;
        TextView myudingProjectDiary;


        LinearLayout hocTopTagContainer;  // 医生置顶标签区域.
        TextView mTopTag;                 // 医生置顶标签.
        TextView mTopLeval;               // 医生置顶标签等级




        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            // The casts must match the view types declared in the row layout, or construction
            // fails with a ClassCastException.
            docHeadPic = (ImageView) itemView.findViewById(R.id.doc_list_head_image_iv);
            docYueIv = (ImageView) itemView.findViewById(R.id.doc_list_item_cooperation_iv);
            docPeiIv  = (ImageView) itemView.findViewById(R.id.doc_list_item_pei_iv);

            docNameTV = (TextView) itemView.findViewById(R.id.doc_list_item_name_tv);
            docTitlelTV = (TextView) itemView.findViewById(R.id.doc_list_item_title);
            docHosptialTV = (TextView) itemView.findViewById(R.id.doc_list_item_hspital_name);

            juliTv = (TextView) itemView.findViewById(R.id.doc_list_item_juli_tv);   // 距离显示
            docTao1NameTv  = (TextView) itemView.findViewById(R.id.doc_list_tao1_name_tv);
            docTao2NameTv  = (TextView) itemView.findViewById(R.id.doc_list_tao2_name_tv);

            docTao1PriceTv  = (TextView) itemView.findViewById(R.id.doc_list_tao1_jg_tv);
            docTao2PriceTv  = (TextView) itemView.findViewById(R.id.doc_list_tao2_jg_tv);
            docTao1Content  = (LinearLayout) itemView.findViewById(R.id.doc_list_tao1_ly);

            docTao2Content  = (LinearLayout) itemView.findViewById(R.id.doc_list_tao2_ly);

            docPlusVibility  = (LinearLayout) itemView.findViewById(R.id.doc_list_plus_vibiliyt);
            docPlusVibility2  = (LinearLayout) itemView.findViewById(R.id.doc_list_plus_vibiliyt2);
            docPlusPrice  = (TextView) itemView.findViewById(R.id.doc_plus_price);
            docPlusPrice2  = (TextView) itemView.findViewById(R.id.doc_plus_price2);
            docPlusService  = (TextView) itemView.findViewById(R.id.doc_list_more_tao_tv);


            docTao1Iv = (ImageView) itemView.findViewById(R.id.doc_list_tao_iv1);
            docTao2Iv = (ImageView) itemView.findViewById(R.id.doc_list_tao_iv2);
            mNordarelIv = (ImageView) itemView.findViewById(R.id.doc_nordarel_renzheng_iv);

            ratBar = (StaScoreBar) itemView.findViewById(R.id.room_ratingbar);                       // 评分显示
            mscoreTv = (TextView) itemView.findViewById(R.id.comment_score_list_tv);
            myudingTv = (TextView) itemView.findViewById(R.id.comment_num_hos_list_tv);
            myudingLine = itemView.findViewById(R.id.comment_num_doc_line);
            myudingDiary = (TextView) itemView.findViewById(R.id.comment_num_doc_diary);
            myudingContainer  = (LinearLayout) itemView.findViewById(R.id.doc_list_item_project_container);
            myudingProject  = (TextView) itemView.findViewById(R.id.doc_list_item_project);
            myudingReservation = (TextView) itemView.findViewById(R.id.doc_list_item_project_reservation);
            myudingProjectLine =  itemView.findViewById(R.id.doc_list_item_project_line);
            myudingProjectDiary  = (TextView) itemView.findViewById(R.id.doc_list_item_project_diary);

            /**
             * 项目列表 医生标签
             * 置顶医生标签.
             **/
            hocTopTagContainer = (LinearLayout) itemView.findViewById(R.id.tao_list_top_tag_container);  // 医生置顶标签区域.
            mTopTag = (TextView) itemView.findViewById(R.id.tao_list_top_tag);                 // 医生置顶标签.
            mTopLeval = (TextView) itemView.findViewById(R.id.doc_list_item_level);       // 医生置顶标签等级








            // getLayoutPosition is read when the click happens, not when the holder is built, so a
            // recycled holder reports its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until a listener is set.
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });


        }
    }

    /**
     * Shared by every ViewHolder through the outer adapter instance, so setting it once covers all
     * rows, including rows already created.
     */
    private OnEventClickListener onEventClickListener;

    public interface OnEventClickListener {
        /**
         * pos is the clicked row's layout position, which indexes into the list returned by
         * getDatas.
         */
        void onItemClick(View view, int pos);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        // Passing null turns row clicks into no-ops because of the null check in the click
        // handler.
        this.onEventClickListener = onEventClickListener;
    }

}
