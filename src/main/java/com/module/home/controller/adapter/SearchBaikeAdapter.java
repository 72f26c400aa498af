/*
 * A ListView adapter that shows the name of each encyclopedia search result in an item_tao_pop
 * row. getView reuses rows through a ViewHolder stored in each row's tag, and add appends further
 * results to the list that was passed in.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.home.model.bean.BaikeSearchItemData;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class SearchBaikeAdapter extends BaseAdapter {

	private final String TAG = "SearchBaikeAdapter";

	private List<BaikeSearchItemData> mBaikeSearchItemData = new ArrayList<>();

	private Context mContext;
	private LayoutInflater inflater;
	private BaikeSearchItemData BaikeSearchItemData;
	/**
	 * The holder field and the data field are both overwritten on every getView call, so they only
	 * ever refer to the last row bound.
	 */
	ViewHolder viewHolder;

	public SearchBaikeAdapter(Context context, List<BaikeSearchItemData> dataList) {
		this.mContext = context;
		this.mBaikeSearchItemData = dataList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mBaikeSearchItemData.size();
	}

	@Override
	public Object getItem(int i) {
		return mBaikeSearchItemData.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * 添加数据
	 */
	public void add(List<BaikeSearchItemData> moreList) {
		// Nothing is notified here; the caller must call notifyDataSetChanged before the ListView
		// shows the new rows.
		mBaikeSearchItemData.addAll(moreList);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {

		if (convertView == null) {
			// A new row is inflated only when there is no view to reuse, and its views are looked
			// up once and kept in the holder.
			convertView = inflater.inflate(R.layout.item_tao_pop, null);
			viewHolder = new ViewHolder();

			viewHolder.mPart1NameTV = (TextView) convertView.findViewById(R.id.pop_tao_item_name_tv);
			viewHolder.mRly = (RelativeLayout) convertView.findViewById(R.id.top_city_rly);

			convertView.setTag(viewHolder);

		} else {
			// A reused row brings its holder back through its tag, which skips the lookups.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		BaikeSearchItemData = mBaikeSearchItemData.get(i);
		viewHolder.mPart1NameTV.setText(BaikeSearchItemData.getName());

		return convertView;
	}

	static class ViewHolder {
		public RelativeLayout mRly;
		public TextView mPart1NameTV;
	}

}
