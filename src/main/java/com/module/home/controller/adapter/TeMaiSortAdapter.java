/*
 * Fills a popup list with TaoPopItemIvData entries and styles each row by its _id. Rows whose _id
 * is "a" or "b" get 14sp gray text, each on a different background. All other rows get 15sp text,
 * red at the position curpo given at construction and dark elsewhere. The list passed in replaces
 * the initial ArrayList and stays shared with the caller; add appends to it without notifying.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.doctor.model.bean.TaoPopItemIvData;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class TeMaiSortAdapter extends BaseAdapter {
	private final String TAG = "TeMaiSortAdapter";
	private Context mContext;
	private List<TaoPopItemIvData> mTaoPopItemData = new ArrayList<>();
	private LayoutInflater inflater;
	/**
	 * Highlighted position, set only by the constructor; no method here changes it.
	 */
	private int curpo;

	ViewHolder viewHolder;


	public TeMaiSortAdapter(Context mContext, List<TaoPopItemIvData> _permissionContent, int curpo) {
		this.mContext = mContext;
		this.mTaoPopItemData = _permissionContent;
		this.curpo = curpo;
		inflater = LayoutInflater.from(this.mContext);
	}

	public int getCount() {
		return mTaoPopItemData.size();
	}

	public Object getItem(int position) {
		return mTaoPopItemData.get(position);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_tao_pop, null);
			viewHolder = new ViewHolder();
			viewHolder.mPart1NameTV = convertView.findViewById(R.id.pop_tao_item_name_tv);
			viewHolder.mRly =  convertView.findViewById(R.id.top_city_rly);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		/**
		 * 获取每个部位的数据
		 */
		TaoPopItemIvData keShiData = mTaoPopItemData.get(position);
		String name = keShiData.get_id();
		// _id must be non-null, since equals is called on it. Rows with "a" or "b" never get the
		// curpo highlight.
		if(name.equals("a")){

			viewHolder.mPart1NameTV.setText(keShiData.getName());
			viewHolder.mPart1NameTV.setTextSize(14);

			viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.gary_person));
			viewHolder.mRly.setBackgroundResource(R.color.login_co);
		}else if(name.equals("b")){

			viewHolder.mPart1NameTV.setText(keShiData.getName());
			viewHolder.mPart1NameTV.setTextSize(14);

			viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.gary_person));
			viewHolder.mRly.setBackgroundResource(R.drawable.layout_bt);

		}else {
			// Every branch sets text, size, color and background, so a recycled row carries no
			// styling over from its previous item.
			viewHolder.mPart1NameTV.setText(keShiData.getName());
			viewHolder.mRly.setBackgroundResource(R.drawable.layout_bt);

			viewHolder.mPart1NameTV.setTextSize(15);
			if(position == curpo){
				viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.red_ff4965));
			}else {
				viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color._33));
			}
		}

		return convertView;
	}

	/**
	 * Appends without notifying; the caller must call notifyDataSetChanged.
	 */
	public void add(List<TaoPopItemIvData> mList) {
		mTaoPopItemData.addAll(mList);

	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	static class ViewHolder {
		public TextView mPart1NameTV;

		public RelativeLayout mRly;
	}
}
