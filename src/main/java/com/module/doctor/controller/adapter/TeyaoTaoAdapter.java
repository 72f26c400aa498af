/*
 * Shows HomeTaoData offers as rows with a title, subtitle, discount price and fee scale. Each row
 * also has an optional rate badge, an optional member price row and a marker tied to the price
 * range maximum. Rows are reused through a tagged ViewHolder, so getView rebinds every field and
 * sets each conditional view to VISIBLE or GONE in both branches. member_price and price_range_max
 * are parsed from strings during binding, so bad values fail while the row is drawn.
 */
package com.module.doctor.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class TeyaoTaoAdapter extends BaseAdapter {
    private final String TAG = "TeyaoTaoAdapter";
    private Context mContext;
    ViewHolder viewHolder;
    private HomeTaoData doctorData;
    private LayoutInflater inflater;
    private List<HomeTaoData> mDoctorData=new ArrayList<>();

    /**
     * Holds the caller's list by reference; a null list throws on getCount.
     */
    public TeyaoTaoAdapter(Context pContext, List<HomeTaoData> pHGroupData){
		mContext = pContext;
        mDoctorData= pHGroupData;
		inflater = LayoutInflater.from(pContext);
	}

    @Override
    public int getCount() {
		return mDoctorData.size();
    }
	
	@Override
	public Object getItem(int position) {
		return mDoctorData.get(position);
	}

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    @SuppressLint({"NewApi", "InlinedApi"})
    public View getView(int position, View pConvertView, ViewGroup pParent) {
        if (pConvertView == null) {
            pConvertView = inflater.inflate(R.layout.item_teyao_doc_tao, null);
            viewHolder = new ViewHolder();
            viewHolder.mTipsNumTv = (TextView)pConvertView.findViewById(R.id.teyao_tipsnum_tv);
            viewHolder.mTitleTv=(TextView)pConvertView.findViewById(R.id.teyao_tao_title_tv);
            viewHolder.mSubTitleTv=(TextView)pConvertView.findViewById(R.id.teyao_tao_subtitle_tv);
            viewHolder.mJiaTv=(TextView)pConvertView.findViewById(R.id.teyao_tao_jia_tv);
            viewHolder.mJiaQiTv=(TextView)pConvertView.findViewById(R.id.teyao_tao_jiaqi_tv);
            viewHolder.mGuiGeTv=(TextView)pConvertView.findViewById(R.id.teyao_tao_guige_tv);
            viewHolder.mGuiGeTv1=(TextView)pConvertView.findViewById(R.id.teyao_tao_guige_tv1);

            //加
            viewHolder.mPlusVibility=(LinearLayout)pConvertView.findViewById(R.id.teyao_doc_plus_vibility);
            viewHolder.mPlusPrice=(TextView)pConvertView.findViewById(R.id.teyao_doc_plus_price2);

            pConvertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) pConvertView.getTag();
        }
        doctorData=mDoctorData.get(position);
        // The rate badge appears only for a non-null, non-empty rate. GONE removes it from the
        // layout, so the row closes up.
        if (doctorData.getRate()!=null && doctorData.getRate().length()>0) {
            viewHolder.mTipsNumTv.setVisibility(View.VISIBLE);
            viewHolder.mTipsNumTv.setText(doctorData.getRate());
        } else {
            viewHolder.mTipsNumTv.setVisibility(View.GONE);
        }
        viewHolder.mTitleTv.setText(doctorData.getTitle());
        viewHolder.mSubTitleTv.setText(doctorData.getSubtitle());
        // The yen sign is prepended to the discount price as given, with no number formatting.
        viewHolder.mJiaTv.setText("￥"+doctorData.getPrice_discount());
        //价格显示
        if ((doctorData.getPrice_discount()+doctorData.getFeeScale()).length()>10) {
            // The fee scale goes to one of two TextViews, chosen by the combined length of the
            // discount price and fee scale text. Over 10 characters uses mGuiGeTv, otherwise
            // mGuiGeTv1. For example, "1999" with "/次" is 6 characters, so mGuiGeTv1 shows it.
            viewHolder.mGuiGeTv1.setVisibility(View.GONE);
            viewHolder.mGuiGeTv.setVisibility(View.VISIBLE);
            viewHolder.mGuiGeTv.setText(doctorData.getFeeScale());
        }else{
            viewHolder.mGuiGeTv1.setVisibility(View.VISIBLE);
            viewHolder.mGuiGeTv.setVisibility(View.GONE);
            viewHolder.mGuiGeTv1.setText(doctorData.getFeeScale());
        }
        //会员价显示
        String member_price=doctorData.getMember_price();
        // A missing member_price counts as negative. Zero
        // or more shows the member row, e.g. "0" shows "¥0". A negative value such as "-1" hides
        // it.
        double plusValue=TextUtils.isEmpty(member_price) ? -1 : Double.parseDouble(member_price);
        // Double.parseDouble throws NumberFormatException on non-numeric text such as "abc", so
        // member_price must be numeric or empty. The row shows the raw string, so "88.50" stays
        // "88.50".
        if (plusValue>=0) {
            viewHolder.mPlusVibility.setVisibility(View.VISIBLE);
            viewHolder.mPlusPrice.setText("¥"+member_price);
        }else{
            viewHolder.mPlusVibility.setVisibility(View.GONE);
        }
        //加起显示
        int priceRangeMax=Integer.parseInt(doctorData.getPrice_range_max());
        if (priceRangeMax>0) {
            viewHolder.mJiaQiTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mJiaQiTv.setVisibility(View.GONE);
        }
        // Applied on every bind, so reused rows also get the white background.
        pConvertView.setBackgroundResource(R.color.white);
        return pConvertView;
    }
	
	/**
	 * Caches the row's child views so reused rows skip findViewById. mPlusVibility wraps the whole
	 * member price row and is shown or hidden as a unit.
	 */
	static class ViewHolder {
		public TextView mTipsNumTv,mTitleTv,mSubTitleTv,mJiaTv,mJiaQiTv,mPlusPrice,mGuiGeTv,mGuiGeTv1;
        public LinearLayout mPlusVibility;
	}

    /**
     * Appends to the shared list; the caller must refresh the adapter for new offers to appear.
     */
    public void add(List<HomeTaoData> groups) {
        mDoctorData.addAll(groups);
    }

}
