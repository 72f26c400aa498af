/*
 * Builds ListView rows from a string array and highlights the row whose index equals
 * TabProjectActivity.mPosition with a background drawable and red text, while all other rows get a
 * light grey background and dark text.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.home.controller.activity.TabProjectActivity;
import com.nordarel.xinxuan.R;

public class MyAdapter extends BaseAdapter {

	private Context context;
	private String[] strings;
	/**
	 * Shared across instances and overwritten by every getView call, so after a pass it holds the
	 * last rendered index.
	 */
	public static int mPosition;

	public MyAdapter(Context context, String[] strings) {
		this.context = context;
		this.strings = strings;
	}

	@Override
	public int getCount() {
		return strings.length;
	}

	@Override
	public Object getItem(int i) {
		return strings[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		View v = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
		TextView tv = v.findViewById(R.id.tv);
		mPosition = i;
		tv.setText(strings[i]);

		if (mPosition == TabProjectActivity.mPosition) {
			v.setBackgroundResource(R.drawable.tongcheng_all_bg01);
			tv.setTextColor(context.getResources().getColor(R.color.red_ff));
		} else {
			v.setBackgroundColor(Color.parseColor("#eeeeee"));
			tv.setTextColor(Color.parseColor("#333333"));
		}
		return v;
	}


}
