/*
 * Shows BBsListData550 posts as rows with a type label, a title and a view count on a white
 * background. getView picks the label from the last character of each post's askorshare value and
 * appends a fixed suffix to the view count. Rows are reused through a ViewHolder stored as the
 * view's tag, so each of the three TextViews is looked up once per inflated row.
 */
package com.module.doctor.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.community.model.bean.BBsListData550;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class TeyaoFabiaoAdapter extends BaseAdapter {
    private final String TAG = "TeyaoFabiaoAdapter";
    private Context mContext;
    ViewHolder viewHolder;
    private BBsListData550 doctorData;
    private LayoutInflater inflater;
    private List<BBsListData550> mDoctorData=new ArrayList<>();

    /**
     * Keeps the caller's list rather than a copy; add changes both, and a null list throws on
     * getCount.
     */
    public TeyaoFabiaoAdapter(Context pContext, List<BBsListData550> pHGroupData){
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
        // All rows share id 0, so the id carries no identity.
        return 0;
    }

    @Override
    @SuppressLint({"NewApi", "InlinedApi"})
    public View getView(int position, View pConvertView, ViewGroup pParent) {
        if (pConvertView == null) {
            pConvertView = inflater.inflate(R.layout.item_teyao_docfabiao, null);
            viewHolder = new ViewHolder();
            viewHolder.mTipsTv=(TextView)pConvertView.findViewById(R.id.teyao_item_tips_tv);
            viewHolder.mTitleTv=(TextView)pConvertView.findViewById(R.id.teyao_item_title_tv);
            viewHolder.mLiulanTv=(TextView)pConvertView.findViewById(R.id.teyao_item_liulan_tv);
            pConvertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) pConvertView.getTag();
        }
        doctorData = mDoctorData.get(position);
        // Any askorshare ending in "5", e.g. "15", gets the "案例" label; every other value,
        // including an empty one, gets "观点". A null value throws NullPointerException.
        if (doctorData.getAskorshare().endsWith("5")){
            viewHolder.mTipsTv.setText("案例");
        }else{
            viewHolder.mTipsTv.setText("观点");
        }
        viewHolder.mTitleTv.setText(doctorData.getTitle());
        // The view count is joined as text, e.g. 120 becomes "120人浏览".
        viewHolder.mLiulanTv.setText(doctorData.getView_num()+"人浏览");

        // Set on every bind, so new and reused rows alike get the white background.
        pConvertView.setBackgroundResource(R.color.white);
        return pConvertView;
    }
	
	static class ViewHolder {
		public TextView mTipsTv,mTitleTv,mLiulanTv;
	}

    /**
     * Appends to the shared list without notifying the list widget.
     */
    public void add(List<BBsListData550> groups) {
        mDoctorData.addAll(groups);
    }

}
