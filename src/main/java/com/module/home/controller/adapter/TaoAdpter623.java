/*
 * Binds HomeTaoData items into list rows, inflating item_tao_new once per fresh row and caching
 * its child views in a ViewHolder kept as the row's tag. getView fills text, loads images with
 * Glide through a 5dp rounded transform, and sets badge visibility from string flags. When img66
 * is non-empty, a late block hides several badges set earlier. The backing list is the caller's
 * own list, kept by reference; setDataList, add, clearmHotIssues and clears change it in place,
 * and only clears calls notifyDataSetChanged. Promotion titles go into a FlowLayout through
 * setTagView, and their presence decides the image container's height.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.taodetail.model.bean.HomeTaoData;
import com.module.taodetail.model.bean.Promotion;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView2;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

public class TaoAdpter623 extends BaseAdapter {

    private final String TAG = "TaoAdpter623";

    private Context mContext;
    private List<HomeTaoData> mHotIssues;
    private LayoutInflater inflater;
    /**
     * Holder of the row being bound right now; every getView call reassigns it, so it points at
     * the correct row only during that call.
     */
    ViewHolder viewHolder;

    /**
     * Stores the caller's list reference rather than a copy. The size log dereferences it, so the
     * list must be non-null here, even though getCount tolerates null.
     */
    public TaoAdpter623(Context _context, List<HomeTaoData> _hotIssues) {
        mContext = _context;
        mHotIssues = _hotIssues;
        inflater = LayoutInflater.from(mContext);
        Log.e(TAG,"mHotIssues === "+_hotIssues.size());
    }


    /**
     * Appends to the shared list without notifying; the caller must call notifyDataSetChanged for
     * new rows to appear.
     */
    public void setDataList(List<HomeTaoData> list) {
        mHotIssues.addAll(list);
    }


    public List<HomeTaoData> getmHotIssues() {
        return mHotIssues;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mHotIssues==null?0:mHotIssues.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotIssues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @SuppressLint({"NewApi", "InlinedApi", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating with a null parent means the layout params declared on the root of
            // item_tao_new are not applied at inflation time.
            convertView = inflater.inflate(R.layout.item_tao_new, null);
            viewHolder = new ViewHolder();

            viewHolder.taoListCentent = convertView.findViewById(R.id.ll_tao_list);
            viewHolder.mHotPicll = convertView.findViewById(R.id.my_collect_tao_im_ll);
            viewHolder.mHotPic1 =  convertView.findViewById(R.id.my_collect_tao_im_iv);
            viewHolder.mHotTitleTV =  convertView.findViewById(R.id.my_collect_tao_name_tv);
            viewHolder.mHotHosNameTV =  convertView.findViewById(R.id.my_collect_tao_hosname_iv);
            viewHolder.mHotDocNameTV =  convertView.findViewById(R.id.my_collect_tao_docname_iv);
            viewHolder.mTaoListJiageLyss = convertView.findViewById(R.id.tao_list_jiage_lyss);
            viewHolder.mHotPriceTV =  convertView.findViewById(R.id.my_collect_tao_price_dis_iv);
            viewHolder.mFeescale =  convertView.findViewById(R.id.collect_tao_feescale_iv);
            viewHolder.mTaoPlusVibility =  convertView.findViewById(R.id.tao_plus_vibility);
            viewHolder.mTaoPlusPrice =  convertView.findViewById(R.id.tao_plus_price);
            viewHolder.mLimitPic =  convertView.findViewById(R.id.my_collect_limit_iv);
            viewHolder.mYishouguangIv =  convertView.findViewById(R.id.tao_yishuouguang_iv);
            viewHolder.mRateTv =  convertView.findViewById(R.id.tao_list_rate_tv);
            viewHolder.mNewIv =  convertView.findViewById(R.id.tao_list_tag_new_iv);
            viewHolder.mHotIv =  convertView.findViewById(R.id.tao_list_tag_hot_iv);
            viewHolder.mMingyiIv =  convertView.findViewById(R.id.tao_list_tag_mingyi_iv);
            viewHolder.mAllmanFqIv =  convertView.findViewById(R.id.tao_list_tag_allman_iv);
            viewHolder.mFlowLayout = convertView.findViewById(R.id.tao_list_tag_allman_flowLayout);
            viewHolder.mButieLy =  convertView.findViewById(R.id.tao_butie_ly);
            viewHolder.mButieTv =  convertView.findViewById(R.id.tao_butie_tv);
            viewHolder.mTeyaoHIv =  convertView.findViewById(R.id.tao_list_teyao_iv);
            viewHolder.mTeyaoIv =  convertView.findViewById(R.id.my_teyao_iv);
            viewHolder.mFanxinTv =  convertView.findViewById(R.id.tao_list_tag_fanxian_tv);
            viewHolder.mCu66Iv =  convertView.findViewById(R.id.tao_list_cu_66);

            viewHolder.baoxianLy =  convertView.findViewById(R.id.taolist_isbaoxian_rly);
            viewHolder.baoxianTv =  convertView.findViewById(R.id.taolist_isbaoxian_tv);
            viewHolder.fenqiLy =  convertView.findViewById(R.id.taolist_isfenqi_rly);
            viewHolder.fenqiTv =  convertView.findViewById(R.id.taolist_isfenqi_tv);
            viewHolder.hongbaoLy =  convertView.findViewById(R.id.taolist_ishongbao_rly);
            viewHolder.hongbaoTv =  convertView.findViewById(R.id.taolist_ishongbao_tv);
            viewHolder.divideLine =  convertView.findViewById(R.id.divide_line);

            // Storing the holder as the tag lets recycled rows take the else branch and skip all
            // findViewById lookups.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips every binding step, so the row is returned with whatever the previous
        // binding left in it.
        final HomeTaoData hotIsData = mHotIssues.get(position);
        if (null != hotIsData) {
            String id = hotIsData.get_id();

            // An OutOfMemoryError while setting up the Glide request is swallowed, and the image
            // view keeps its previous content.
            try {
                    Log.e(TAG,"hotIsData.getImg() == "+hotIsData.getImg());
                    Glide.with(mContext).load(hotIsData.getImg())
                            .transform(new GlideRoundTransform(mContext, Utils.dip2px(5))).placeholder(R.drawable.home_other_placeholder)
                            .error(R.drawable.home_other_placeholder).into(viewHolder.mHotPic1);
            }catch (OutOfMemoryError e){

            }
            // Rendered as "<title> subtitle"; string concatenation turns a null title or subtitle
            // into the text null.
            viewHolder.mHotTitleTV.setText("<" + hotIsData.getTitle() + "> " + hotIsData.getSubtitle());

            // isNull records whether doc_name was empty, so hos_name gets a leading comma only
            // when it follows a doc_name. For example, doc_name "A" with hos_name "B" shows "A"
            // and ",B", while an empty doc_name with "B" shows "" and "B".
            boolean isNull = true;
            if(hotIsData.getDoc_name()!=null &&hotIsData.getDoc_name().length()>0){

                isNull=false;
                viewHolder.mHotDocNameTV.setText(hotIsData.getDoc_name());
            }else {
                viewHolder.mHotDocNameTV.setText("");
            }

            if(hotIsData.getHos_name()!=null &&hotIsData.getHos_name().length()>0){
                if(isNull){
                    viewHolder.mHotHosNameTV.setText(hotIsData.getHos_name());

                }else {
                    viewHolder.mHotHosNameTV.setText(","+hotIsData.getHos_name());

                }
            }else {
                // An empty or null hos_name sets a single space, not an empty string.
                viewHolder.mHotHosNameTV.setText(" ");
            }

            viewHolder.mRateTv.setText(hotIsData.getRate());

            // Flags are compared with the string "1". A null flag skips the block, so the icon
            // keeps the visibility left by whichever item the recycled row showed before; the same
            // holds for hot, mingyi and seckilling.
            if(hotIsData.getNewp()!=null){
                if (hotIsData.getNewp().equals("1")) {
                    viewHolder.mNewIv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mNewIv.setVisibility(View.GONE);
                }
            }

            if(hotIsData.getHot()!=null){
                if (hotIsData.getHot().equals("1")) {
                    viewHolder.mHotIv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mHotIv.setVisibility(View.GONE);
                }
            }

            if(hotIsData.getMingyi()!=null){
                if (hotIsData.getMingyi().equals("1")) {
                    viewHolder.mMingyiIv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mMingyiIv.setVisibility(View.GONE);
                }
            }

            // Each of the three optional labels (baoxian, repayment, hos_red_packet) shows its
            // container with the text only for a non-null, non-empty value, and hides it
            // otherwise.
            String baoxian = hotIsData.getBaoxian();
            if(baoxian!=null&&baoxian.length()>0){
                viewHolder.baoxianLy.setVisibility(View.VISIBLE);
                viewHolder.baoxianTv.setText(baoxian);

            }else {
                viewHolder.baoxianLy.setVisibility(View.GONE);
            }
            if(hotIsData.getRepayment() !=null&&hotIsData.getRepayment().length()>0){
                viewHolder.fenqiLy.setVisibility(View.VISIBLE);
                viewHolder.fenqiTv.setText(hotIsData.getRepayment());

            }else {
                viewHolder.fenqiLy.setVisibility(View.GONE);
            }
            String hos_red_packet = hotIsData.getHos_red_packet();
            if(hos_red_packet!=null&&hos_red_packet.length()>0){
                viewHolder.hongbaoLy.setVisibility(View.VISIBLE);
                viewHolder.hongbaoTv.setText(hos_red_packet);

            }else {
                viewHolder.hongbaoLy.setVisibility(View.GONE);
            }

            String zhekouqian = hotIsData.getPrice_discount();
            String zhekouhou = hotIsData.getMember_price();

            // member_price must parse as an int: null or text such as "99.5" makes parseInt throw
            // NumberFormatException out of getView. A value of 0 or more shows the extra price row
            // with a U+00A5 prefix, so "88" becomes "¥88"; a negative value such as "-1" hides
            // that row. price_discount is set in both branches.
            int user_vip = Integer.parseInt(zhekouhou);
            if(user_vip >= 0){
                viewHolder.mTaoPlusVibility.setVisibility(View.VISIBLE);
                viewHolder.mTaoPlusPrice.setText("\u00A5"+zhekouhou);
                viewHolder.mHotPriceTV.setText(zhekouqian);
            }else {
                viewHolder.mTaoPlusVibility.setVisibility(View.GONE);
                viewHolder.mHotPriceTV.setText(zhekouqian);
            }




            viewHolder.mFeescale.setText(hotIsData.getFeeScale());

            // price_discount is parsed as a float, and non-numeric text throws
            // NumberFormatException. mFanxinTv shows only above 1000 and when is_fanxian is
            // anything but "0", including null. For example, "1200" with "1" shows it, and "800"
            // hides it whatever is_fanxian holds.
            if(zhekouqian!=null&&zhekouqian.length()>0){
                float v = Float.parseFloat(zhekouqian);
                if(v>1000){
                    if("0".equals(hotIsData.getIs_fanxian())){//0不显示返现
                        viewHolder.mFanxinTv.setVisibility(View.GONE);
                    }else {//是否返现 1大于1000支持返现
                        viewHolder.mFanxinTv.setVisibility(View.VISIBLE);
                    }
                }else {
                    viewHolder.mFanxinTv.setVisibility(View.GONE);
                }
            }else {
                viewHolder.mFanxinTv.setVisibility(View.GONE);
            }


            // specialPrice and shixiao are dereferenced without null checks, so both must be
            // non-null; only "1" shows the matching icon.
            String specialPrice = hotIsData.getSpecialPrice();
            if (specialPrice.equals("1")) {
                viewHolder.mLimitPic.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mLimitPic.setVisibility(View.GONE);
            }

            String shenxiao = hotIsData.getShixiao();
            if (shenxiao.equals("1")) {
                viewHolder.mYishouguangIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mYishouguangIv.setVisibility(View.GONE);
            }
            if(hotIsData.getSeckilling()!=null){
                if (hotIsData.getSeckilling().equals("1")) {
                    viewHolder.mAllmanFqIv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mAllmanFqIv.setVisibility(View.GONE);
                }
            }
            // An invitation of "1" shows both mTeyaoHIv and mTeyaoIv; null or any other value
            // hides both.
            if(hotIsData.getInvitation()!=null && hotIsData.getInvitation().equals("1")){
                viewHolder.mTeyaoHIv.setVisibility(View.VISIBLE);
                viewHolder.mTeyaoIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTeyaoHIv.setVisibility(View.GONE);
                viewHolder.mTeyaoIv.setVisibility(View.GONE);
            }

            // lijian that is null, empty or "0" hides mButieLy. Any other value shows it with that
            // text, unless img66 is non-empty.
            if(hotIsData.getLijian()!=null&&hotIsData.getLijian().length()>0){
                if(hotIsData.getLijian().equals("0")){//0没有立减

                    viewHolder.mButieLy.setVisibility(View.GONE);

                }else {//别的有立减
                    if(hotIsData.getImg66()!=null&&hotIsData.getImg66().length()>0){
                        viewHolder.mButieLy.setVisibility(View.GONE);//有66的话不显示立减
                    }else {
                        viewHolder.mButieLy.setVisibility(View.VISIBLE);
                        viewHolder.mButieTv.setText(hotIsData.getLijian());
                    }
                }
            }else {
                viewHolder.mButieLy.setVisibility(View.GONE);
            }

            // A non-empty img66 loads into mCu66Iv and then hides eight badges set above. The
            // block must stay after them, or the earlier code would undo its overrides;
            // mYishouguangIv and mAllmanFqIv are left as computed.
            if(hotIsData.getImg66()!=null&&hotIsData.getImg66().length()>0){
                viewHolder.mCu66Iv.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(hotIsData.getImg66())
                        .transform(new GlideRoundTransform(mContext, Utils.dip2px(5))).placeholder(R.drawable.home_other_placeholder)
                        .error(R.drawable.home_other_placeholder).into(viewHolder.mCu66Iv);

                viewHolder.mFanxinTv.setVisibility(View.GONE);
                viewHolder.mMingyiIv.setVisibility(View.GONE);
                viewHolder.mButieLy.setVisibility(View.GONE);
                viewHolder.mTeyaoHIv.setVisibility(View.GONE);
                viewHolder.mTeyaoIv.setVisibility(View.GONE);
                viewHolder.mLimitPic.setVisibility(View.GONE);
                viewHolder.mNewIv.setVisibility(View.GONE);
                viewHolder.mHotIv.setVisibility(View.GONE);
            }else {

                // Without img66, only mCu66Iv is hidden; the other badges keep the visibility
                // computed above.
                viewHolder.mCu66Iv.setVisibility(View.GONE);

            }

            // Measures the price row with UNSPECIFIED specs so its natural width can be read
            // before layout; width1 is only logged.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            viewHolder.mTaoListJiageLyss.measure(w, h);
            int width1 = viewHolder.mTaoListJiageLyss.getMeasuredWidth();
            Log.e(TAG,position + "width1 == "+width1);
            // getPromotion() is dereferenced here and below, so it must return a non-null list.
            Log.e(TAG,"hotIsData.getPromotion()的个数 == "+hotIsData.getPromotion().size());
            ViewGroup.LayoutParams params = viewHolder.mHotPicll.getLayoutParams();

            // With at least one promotion, the image container becomes 160dp tall to fit the tag
            // row. With none, it becomes 138dp and the FlowLayout is hidden. Both branches set the
            // height, so a recycled row never keeps the other height.
            if (hotIsData.getPromotion().size() > 0) {
                viewHolder.mFlowLayout.setVisibility(View.VISIBLE);
                setTagView(viewHolder.mFlowLayout,hotIsData.getPromotion());
                params.height = Utils.dip2px(160);
            }else {
                params.height = Utils.dip2px(138);
                viewHolder.mFlowLayout.setVisibility(View.GONE);
            }
            // Passing the modified params back through setLayoutParams is what makes the view lay
            // out again with the new height.
            viewHolder.mHotPicll.setLayoutParams(params);
            // Only the last row hides its divider; the else branch restores it on a recycled row
            // that was last before.
            if(position == mHotIssues.size()-1){
                viewHolder.divideLine.setVisibility(View.GONE);
            }else{
                viewHolder.divideLine.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Rebuilds the tag views only when the number of tags differs from the current child count.
     * When the counts match, the existing children are kept and their texts are updated. Each tag is a 10sp
     * TextView.
     */
    private void setTagView(FlowLayout mFlowLayout, List<Promotion> tag_data) {
        if(mFlowLayout.getChildCount()!=tag_data.size()){
            mFlowLayout.removeAllViews();
            for (int i = 0; i < tag_data.size(); i++) {
                Promotion choiceBean = tag_data.get(i);
                TextView view = new TextView(mContext);
                view.setText(choiceBean.getTitle());
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                view.setBackgroundResource(R.drawable.shopping_cart_sku_tab_background);
                view.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                mFlowLayout.addView(view);
            }
        }else {
            // The cast requires every child to be a TextView, as the rebuild branch creates them.
            for (int i = 0; i < tag_data.size(); i++) {
                ((TextView) mFlowLayout.getChildAt(i)).setText(tag_data.get(i).getTitle());
            }
        }

    }

    /**
     * Same as setDataList: appends to the shared list without notifying.
     */
    public void add(List<HomeTaoData> mList) {
        mHotIssues.addAll(mList);
    }

    /**
     * Returns the live list, so changes made through it directly affect what the adapter shows.
     */
    public List<HomeTaoData> getData() {
        return mHotIssues;
    }

    public void clearmHotIssues() {
        mHotIssues.clear();
    }

    /**
     * Hides the list view's footer and header layouts, empties the data and notifies, so the list
     * redraws with no rows. Because the list is shared, the caller's list is emptied too.
     */
    public void clears(DropDownListView2 mListView) {
        mListView.getFooterLayout().setVisibility(View.GONE);
        mListView.getHeaderLayout().setVisibility(View.GONE);
        mHotIssues.clear();
        this.notifyDataSetChanged();
    }
    /**
     * Per-row cache of child views, created once per inflated row and retrieved through the view
     * tag on reuse.
     */
    static class ViewHolder {
        ImageView mHotPic1;
        LinearLayout mHotPicll;
        TextView mHotTitleTV;
        TextView mHotHosNameTV;
        TextView mHotDocNameTV;
        LinearLayout mTaoListJiageLyss;
        TextView mHotPriceTV;
        TextView mFeescale;
        LinearLayout taoListCentent;

        LinearLayout mTaoPlusVibility;
        TextView mTaoPlusPrice;

        LinearLayout baoxianLy;
        TextView baoxianTv;
        LinearLayout fenqiLy;
        TextView fenqiTv;
        LinearLayout hongbaoLy;
        TextView hongbaoTv;

        TextView mFanxinTv;

        ImageView mLimitPic;
        ImageView mYishouguangIv;
        TextView mRateTv;
        ImageView mNewIv;
        ImageView mHotIv;
        ImageView mMingyiIv;
        ImageView mAllmanFqIv;
        FlowLayout mFlowLayout;
        LinearLayout mButieLy;
        TextView mButieTv;
        TextView mTeyaoHIv;
        ImageView mTeyaoIv;
        ImageView mCu66Iv;

        View divideLine;
    }

}
