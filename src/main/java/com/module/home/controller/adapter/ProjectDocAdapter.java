/*
 * Shows a list of doctor cards in a RecyclerView, one card per DocListData, and reports taps on a
 * card through an optional listener. onCreateViewHolder inflates a card and its ViewHolder looks
 * up every child view once; onBindViewHolder then fills those views from the item at that
 * position, showing or hiding each optional part (hospital, distance, rating, counts, badge, up to
 * two product rows, extra text). The adapter holds one list reference that refreshData replaces,
 * addData appends to and getDatas returns. The listener is read at click time, so it can be set
 * before or after the cards exist.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.doctor.model.bean.DocListData;
import com.module.doctor.model.bean.DocListDataTaoList;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.other.EmptyUtils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ProjectDocAdapter  extends RecyclerView.Adapter<ProjectDocAdapter.ViewHolder> {

    /**
     * Backing list read by binding and getItemCount. refreshData stores the caller's list
     * reference itself, so later changes to that list, including addData's appends, are shared
     * with the caller.
     */
    private List<DocListData> mDatas;
    /**
     * Used both as the inflater source and as the Glide request owner, so image loads follow this
     * Activity's lifecycle.
     */
    private Activity mContext;

    /**
     * Stays null until setOnEventClickListener is called; the click handler checks for null before
     * using it.
     */
    private OnEventClickListener onEventClickListener;

    public ProjectDocAdapter(Activity context, List<DocListData> datas){

        mContext=context;
        mDatas=datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing the parent with attach=false gives the card layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.doc_list_item_view,viewGroup, false);

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DocListData datasBeans=mDatas.get(position);

        // The same drawable is the placeholder and the error image, so a missing or failed avatar
        // still shows the default head, cropped to a circle.
        Glide.with(mContext).load(datasBeans.getImg()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.ic_headpic_img).error(R.drawable.ic_headpic_img).into(holder.docHeadPic);

        holder.docTitlelTV.setText(datasBeans.getTitle());

        // Each optional view below is set in both branches because holders are recycled: a card
        // that hides a view must make it visible again when it is bound to another row.
        holder.docNameTV.setText(datasBeans.getUsername());

        //医院
        if (datasBeans.getHspital_name()!=null&& datasBeans.getHspital_name().length()>0){
            holder.docHosptialTV.setVisibility(View.VISIBLE);
            holder.docHosptialTV.setText(datasBeans.getHspital_name());
        }else {
            holder.docHosptialTV.setVisibility(View.GONE);
        }
        //距离
        String distance = datasBeans.getDistance();
        if (!EmptyUtils.isEmpty(distance)) {
            holder.juliTv.setVisibility(View.VISIBLE);
            holder.juliTv.setText(distance);
        } else {
            holder.juliTv.setVisibility(View.GONE);
        }

        //comment_bili有无评分判断显示
        if (datasBeans.getComment_bili()!= null &&datasBeans.getComment_bili().length()>0){

            String comment_bili = datasBeans.getComment_bili();

            if (comment_bili.length()>0){
                // parseInt needs a whole-number string. A non-numeric value throws
                // NumberFormatException out of this bind.
                int comment_bili_int = Integer.parseInt(comment_bili);

                // With a max of 100 the value acts as a percentage: "85" fills 85 of 100 progress
                // units.
                holder.ratBar.setMax(100);

                holder.ratBar.setProgress(comment_bili_int);

                // A rate of exactly 0 is shown like a missing rating, with the "no reviews" text,
                // while the bar stays at 0.
                if (comment_bili_int>0){

                    holder.mscoreTv.setText(datasBeans.getComment_score());//评分

                }else {

                    holder.mscoreTv.setText("暂无评价");//评分

                }
            }


        }else {

            // Resetting progress matters on recycled cards, which would otherwise keep the
            // previous row's bar.
            holder.ratBar.setProgress(0);

            holder.mscoreTv.setText("暂无评价");//评分
        }

        //预订人数
        String sku_order_num = datasBeans.getSku_order_num();
        // Only null and the exact string "0" hide the booking count; "12" shows "12人预订".
        if (sku_order_num != null && !sku_order_num.equals("0")) {
            holder.myudingTv.setVisibility(View.VISIBLE);
            holder.myudingTv.setText(datasBeans.getSku_order_num() + "人预订");
        } else {
            holder.myudingTv.setVisibility(View.GONE);
        }

        // 日记数
        String diaryTotal = datasBeans.getDiaryTotal();
        // Unlike the booking count, a diary total of "0" is still shown; only null or empty hides
        // it.
        if (!TextUtils.isEmpty(diaryTotal)) {
            holder.myudingDiary.setText(datasBeans.getDiaryTotal() + "日记");
            holder.myudingDiary.setVisibility(View.VISIBLE);
        } else {
            holder.myudingDiary.setVisibility(View.GONE);
        }

        // Must run after both views above have their visibility set. The divider appears only
        // between two visible counts: bookings shown and diaries hidden means no divider.
        if (holder.myudingTv.getVisibility() == View.VISIBLE && holder.myudingDiary.getVisibility() == View.VISIBLE) {
            holder.myudingLine.setVisibility(View.VISIBLE);
        }else{
            holder.myudingLine.setVisibility(View.GONE);
        }

        //所在项目
        String tagname = datasBeans.getTagname();
        // The tag name alone decides whether the project container is shown.
        if (!TextUtils.isEmpty(tagname)) {
            holder.myudingContainer.setVisibility(View.VISIBLE);
            holder.myudingProject.setText(datasBeans.getTagname());
        } else {
            holder.myudingContainer.setVisibility(View.GONE);
        }

        String totalAppoint = datasBeans.getTotalAppoint();
        // Empty, null and "0" all hide the reservation count; "3" shows "3次预定".
        if(!TextUtils.isEmpty(totalAppoint)&&!"0".equals(totalAppoint)){
            holder.myudingReservation.setVisibility(View.VISIBLE);
            holder.myudingReservation.setText(totalAppoint+"次预定");
        }else {
            holder.myudingReservation.setVisibility(View.GONE);
        }
        String tagDiaryTotal = datasBeans.getTagDiaryTotal();
        if(!TextUtils.isEmpty(tagDiaryTotal)&&!"0".equals(tagDiaryTotal)){
            holder.myudingProjectDiary.setVisibility(View.VISIBLE);
            holder.myudingProjectDiary.setText(tagDiaryTotal+"篇日记");
        }else {
            holder.myudingProjectDiary.setVisibility(View.GONE);
        }


        // Same divider rule as the booking row, using the two project counts just set.
        if (holder.myudingReservation.getVisibility() == View.VISIBLE && holder.myudingProjectDiary.getVisibility() == View.VISIBLE) {
            holder.myudingProjectLine.setVisibility(View.VISIBLE);
        }else{
            holder.myudingProjectLine.setVisibility(View.GONE);
        }


       // Null or "0" hides the badge. Values 1 to 4 share one drawable, 5 and 7 share another, and
       // 6 has its own.
       if (datasBeans.getTalent()!= null &&!datasBeans.getTalent().equals("0")){

            holder. mNordarelIv.setVisibility(View.VISIBLE);

            if(datasBeans.getTalent().equals("1")){
                holder. mNordarelIv.setBackgroundResource(R.drawable.talent_list);

            }else if(datasBeans.getTalent().equals("2")) {
                holder. mNordarelIv.setBackgroundResource(R.drawable.talent_list);

            }else if(datasBeans.getTalent().equals("3")) {
                holder. mNordarelIv.setBackgroundResource(R.drawable.talent_list);

            }else if(datasBeans.getTalent().equals("4")) {
                holder. mNordarelIv.setBackgroundResource(R.drawable.talent_list);

            }else if(datasBeans.getTalent().equals("5")) {
                holder. mNordarelIv.setBackgroundResource(R.drawable.renzheng_list);

            }else if(datasBeans.getTalent().equals("6")) {
                holder. mNordarelIv.setBackgroundResource(R.drawable.teyao);

            }else if (datasBeans.getTalent().equals("7")){
               holder.mNordarelIv.setBackgroundResource(R.drawable.renzheng_list);
           }


        }else {
           holder. mNordarelIv.setVisibility(View.GONE);
       }



        //淘整形商品展示判断
        List<DocListDataTaoList> taoLists=datasBeans.getTao();

        // Null or empty hides both product rows. One item fills only the first row, and two or
        // more items fill both rows from the first two items. Any items after the second are not
        // shown.
        if(taoLists!=null&&taoLists.size()>0){

            if (taoLists.size()==1){

                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.GONE);
                holder.docTao1NameTv.setText(datasBeans.getTao().get(0).getTitle());
                //设置plus
                String tao1_member_price = datasBeans.getTao().get(0).getMember_price();

           // A missing member_price counts as negative. Zero or above shows the
           // plus price block and hides the discount price; a negative value shows price_discount
           // instead. For example, "199" shows "¥199" in the plus block.
           double tao1_member_price_int = TextUtils.isEmpty(tao1_member_price) ? -1 : Double.parseDouble(tao1_member_price);
                if (tao1_member_price_int>=0){
                   holder.docPlusVibility.setVisibility(View.VISIBLE);
                   holder.docTao1PriceTv.setVisibility(View.GONE);
                   holder.docPlusPrice.setText("¥"+tao1_member_price);


                }else {
                   holder.docPlusVibility.setVisibility(View.GONE);
                   holder.docTao1PriceTv.setVisibility(View.VISIBLE);
                   holder.docTao1PriceTv.setText("¥"+datasBeans.getTao().get(0).getPrice_discount());

                }

                // dacu66_id "1" picks the promotion marker. Otherwise this one-item case uses
                // doc_list_tao, while the two-item case below uses doc_list_tao_shopping.
                if(datasBeans.getTao().get(0).getDacu66_id().equals("1")){

                    holder.docTao1Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                }else {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.doc_list_tao);

                }


            }else {
                // Reached when the list has two or more items.
                holder.docTao1Content.setVisibility(View.VISIBLE);
                holder.docTao2Content.setVisibility(View.VISIBLE);

                holder.docTao1NameTv.setText(datasBeans.getTao().get(0).getTitle());
                holder.docTao2NameTv.setText(datasBeans.getTao().get(1).getTitle());

                //显示plus价格，还是优惠价
                String tao1_member_price = datasBeans.getTao().get(0).getMember_price();
                String tao2_member_price = datasBeans.getTao().get(1).getMember_price();
                // Each item is judged on its own: a member price of "0" counts as zero or above
                // and shows "¥0" in the plus block, while an empty one becomes -1 and shows the
                // discount price.
                double tao1_member_price_int = TextUtils.isEmpty(tao1_member_price) ? -1 : Double.parseDouble(tao1_member_price);
                double tao2_member_price_int = TextUtils.isEmpty(tao2_member_price) ? -1 : Double.parseDouble(tao2_member_price);

                if (tao1_member_price_int>=0){
                    holder.docPlusVibility.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setVisibility(View.GONE);
                    holder.docPlusPrice.setText("¥"+tao1_member_price);


                }else {
                    holder.docPlusVibility.setVisibility(View.GONE);
                    holder.docTao1PriceTv.setVisibility(View.VISIBLE);
                    holder.docTao1PriceTv.setText("¥"+datasBeans.getTao().get(0).getPrice_discount());

                }

                // The second row has its own plus block and price view, so its choice does not
                // depend on the first item.
                if (tao2_member_price_int>=0){
                    holder.docPlusVibility2.setVisibility(View.VISIBLE);
                    holder.docTao2PriceTv.setVisibility(View.GONE);
                    holder.docPlusPrice2.setText("¥"+tao2_member_price);
                }else {
                    holder.docPlusVibility2.setVisibility(View.GONE);
                    holder.docTao2PriceTv.setVisibility(View.VISIBLE);
                    holder.docTao2PriceTv.setText("¥"+datasBeans.getTao().get(1).getPrice_discount());
                }


                // The marker choice is made per row, each from its own item's dacu66_id.
                if(datasBeans.getTao().get(0).getDacu66_id().equals("1")){

                    holder.docTao1Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                }else {
                    holder.docTao1Iv.setBackgroundResource(R.drawable.doc_list_tao_shopping);

                }

                if(datasBeans.getTao().get(1).getDacu66_id().equals("1")){

                    holder.docTao2Iv.setBackgroundResource(R.drawable.cu_tips_2x);
                }else {
                    holder.docTao2Iv.setBackgroundResource(R.drawable.doc_list_tao_shopping);
                }
            }

        }else {
            //暂无淘整形商品隐藏
            holder.docTao1Content.setVisibility(View.GONE);
            // Both product rows are hidden together when there are no products.
            holder.docTao2Content.setVisibility(View.GONE);
        }
        // Empty or null text hides this view; otherwise it shows the item's look text.
        if (!TextUtils.isEmpty(datasBeans.getLook())){
            holder.docPlusService.setText(datasBeans.getLook());
            holder.docPlusService.setVisibility(View.VISIBLE);
        }else {
            holder.docPlusService.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        // Reads the current list, so mDatas must never be null once the RecyclerView asks for a
        // count.
        return mDatas.size();
    }


    /**
     * Non-static so that the click handler can read the adapter's onEventClickListener field when
     * a click happens, which means a listener set later still takes effect on cards that already
     * exist.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        //医生头像
        ImageView docHeadPic;
        TextView docNameTV;
        TextView docTitlelTV;
        TextView docHosptialTV;
        TextView juliTv;
        ImageView docYueIv;
        ImageView docPeiIv;
        LinearLayout docTao1Content;
        LinearLayout docTao2Content;
        TextView docTao1NameTv;
        TextView docTao2NameTv;
        TextView docTao1PriceTv;
        TextView docTao2PriceTv;
        LinearLayout docPlusVibility;
        LinearLayout docPlusVibility2;
        TextView docPlusPrice;
        TextView docPlusPrice2;
        TextView docPlusService;
        ImageView docTao1Iv;
        ImageView docTao2Iv;
        ImageView mNordarelIv;
        TextView myudingTv;
        View myudingLine;
        TextView myudingDiary;
        LinearLayout myudingContainer;
        TextView myudingProject;
        TextView myudingReservation;
        View myudingProjectLine;
        TextView myudingProjectDiary;
        TextView mscoreTv;
        RatingBar ratBar;

        /**
         * Looks up every child view once per holder, so binding only sets values and never
         * searches the view tree.
         */
        public ViewHolder(@NonNull View itemView) {

            super(itemView);
    //预订人数
            myudingTv = itemView.findViewById(R.id.comment_num_hos_list_tv);
            myudingDiary = itemView.findViewById(R.id.comment_num_doc_diary);
            myudingLine = itemView.findViewById(R.id.comment_num_doc_line);
        //项目预订和日记
        myudingContainer = itemView.findViewById(R.id.doc_list_item_project_container);
        myudingProject = itemView.findViewById(R.id.doc_list_item_project);
        myudingReservation = itemView.findViewById(R.id.doc_list_item_project_reservation);
        myudingProjectLine = itemView.findViewById(R.id.doc_list_item_project_line);
        myudingProjectDiary = itemView.findViewById(R.id.doc_list_item_project_diary);



            //评分
            mscoreTv=itemView.findViewById(R.id.comment_score_list_tv);
            ratBar = itemView.findViewById(R.id.room_ratingbar);
            docHeadPic=itemView.findViewById(R.id.doc_list_head_image_iv);
            docYueIv=itemView.findViewById(R.id.doc_list_item_cooperation_iv);
            docPeiIv=itemView.findViewById(R.id.doc_list_item_pei_iv);
            //医生姓名
            docNameTV=itemView.findViewById(R.id.doc_list_item_name_tv);
            //职称
            docTitlelTV=itemView.findViewById(R.id.doc_list_item_title);
            //医院
            docHosptialTV=itemView.findViewById(R.id.doc_list_item_hspital_name);
            //距离
            juliTv=itemView.findViewById(R.id.doc_list_item_juli_tv);
            docTao1NameTv=itemView.findViewById(R.id.doc_list_tao1_name_tv);
            docTao2NameTv=itemView.findViewById(R.id.doc_list_tao2_name_tv);
            docTao1PriceTv=itemView.findViewById(R.id.doc_list_tao1_jg_tv);
            docTao2PriceTv=itemView.findViewById(R.id.doc_list_tao2_jg_tv);
            docTao1Content=itemView.findViewById(R.id.doc_list_tao1_ly);
            docTao2Content=itemView.findViewById(R.id.doc_list_tao2_ly);
            docPlusVibility= itemView.findViewById(R.id.doc_list_plus_vibiliyt);
            docPlusVibility2= itemView.findViewById(R.id.doc_list_plus_vibiliyt2);
            docPlusPrice=itemView.findViewById(R.id.doc_plus_price);
            docPlusPrice2=itemView.findViewById(R.id.doc_plus_price2);
            docPlusService= itemView.findViewById(R.id.doc_list_more_tao_tv);
            docTao1Iv=itemView.findViewById(R.id.doc_list_tao_iv1);
            docTao2Iv=itemView.findViewById(R.id.doc_list_tao_iv2);
            mNordarelIv=itemView.findViewById(R.id.doc_nordarel_renzheng_iv);
            // Installed once per holder rather than per bind, because the position is read at
            // click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // getLayoutPosition gives the position as of the latest layout pass, which
                        // matches what the user tapped on screen.
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }

    }

    /**
     * 替换数据并全部刷新
     */
    public void refreshData(List<DocListData> mData){
        // Swaps in the new list reference and redraws every card, because the old and new rows are
        // not compared.
        mDatas = mData;
        notifyDataSetChanged() ;
    }

    /**
     * 加载更多的时候部分刷新
     */
    public void addData( List<DocListData> list){
        // Records the old size as the insert start: with 10 items and 5 added, this notifies 5
        // items inserted at position 10.
        int i = mDatas.size();
        // Appends into the current list, so that list must accept additions.
        mDatas.addAll(list);
        // Only the new range is announced, so existing cards keep their state and scroll position.
        notifyItemRangeInserted(i , mDatas.size() - i);
    }

    /**
     * item点击事件
     */
    public interface OnEventClickListener {

        /**
         * Receives the clicked card view and its adapter position.
         */
        void onItemClick(View view,int position);
    }
    /**
     * Can be called at any time; passing null turns off click reporting.
     */
    public void setOnEventClickListener(OnEventClickListener listener) {
        this.onEventClickListener = listener;
    }


    /**
     * 获取全部data
     */
    public List<DocListData> getDatas(){
        // Returns the adapter's own list, not a copy, so changing it without a notify call leaves
        // the cards out of step with the data.
        return mDatas;
    }

}
