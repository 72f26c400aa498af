/*
 * ListView adapter for order rows showing the doctor name, a deposit label and a check icon. The
 * checked row is the one whose position equals the static SaoOrderMessageActivity.postion_sao. Row
 * views are recycled through a ViewHolder kept in each view's tag. The adapter keeps the caller's
 * list itself, so add also grows that list, and neither add nor a selection change redraws until
 * the caller calls notifyDataSetChanged.
 */
package com.module.my.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.my.model.bean.SaoOrderListData;
import com.module.my.view.orderpay.SaoOrderMessageActivity;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class SaoOrderListAdpter extends BaseAdapter {
	private final String TAG = "SaoOrderListAdpter";

	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Shared across getView calls and reassigned on each call, so it only holds the holder of the
	 * row being bound.
	 */
	ViewHolder viewHolder;
	private List<SaoOrderListData> mTaoPopItemData = new ArrayList<SaoOrderListData>();
	private SaoOrderListData TaoPopItemData;

	public SaoOrderListAdpter(Context context,List<SaoOrderListData> data) {
		mContext = context;
		mTaoPopItemData =data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mTaoPopItemData.size();
	}

	@Override
	public Object getItem(int i) {
		return mTaoPopItemData.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// Views are inflated and looked up once per new row; reused rows get their holder back
		// from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.item_sao_ordermessage, null);
			viewHolder = new ViewHolder();

			viewHolder.mNameTv = (TextView) view.findViewById(R.id.item_order_title);
			viewHolder.mPriceTv = (TextView) view.findViewById(R.id.item_order_price);
			viewHolder.mIv = (ImageView) view.findViewById(R.id.item_sao_check);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		TaoPopItemData = mTaoPopItemData.get(position);
		viewHolder.mNameTv.setText(TaoPopItemData.getDoc_name());
		// Status "1" always shows unpaid, whatever the price. Otherwise a price of "0" also shows
		// unpaid, and for example price "200" shows "已付订金￥200".
		if(TaoPopItemData.getStatus().equals("1")){
			viewHolder.mPriceTv.setText("未付订金");
		}else{
			String price = TaoPopItemData.getPrice();
			if(price.equals("0")){
				viewHolder.mPriceTv.setText("未付订金");
			}else{
				viewHolder.mPriceTv.setText("已付订金￥"+price);
			}
		}

		// Only the row at the static selected position gets the checked drawable, and every other
		// row is reset to unchecked so recycled views don't keep a stale check.
		if(position == SaoOrderMessageActivity.postion_sao){
			viewHolder.mIv.setBackgroundResource(R.drawable.raido_dui3x);
		}else{
			viewHolder.mIv.setBackgroundResource(R.drawable.raido_cuo3x);
		}


		return view;
	}


	/**
	 * Appends to the shared list without refreshing the list view.
	 */
	public void add(List<SaoOrderListData> taoData) {
			mTaoPopItemData.addAll(taoData);
	}

	static class ViewHolder {
		public TextView mNameTv;
		public ImageView mIv;
		public TextView mPriceTv;

	}
}
