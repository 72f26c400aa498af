/*
 * Shows ChatListBean.ListBean rows with an avatar loaded through a circular Glide transform, plus
 * hos_name, the last message, the time and an unread badge. The adapter holds the bean's list by
 * reference. setNewContent, setNewTime, setNoread, clearNoread and setmChatList change items in
 * place without calling notifyDataSetChanged, so the caller must notify for rows to refresh.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.ChatListBean;
import com.module.commonview.module.bean.ChatListBean.ListBean;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.List;

public class XiaoxiAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	List<ListBean> mChatList;
	private String TAG="XiaoxiAdapter";
	private ChatListBean mChatListBean;

	public XiaoxiAdapter(Context mContext,ChatListBean mChatListBean) {
		this.mContext = mContext;
		this.mChatListBean = mChatListBean;
		// getList() must return non-null, because the size log and getCount dereference it.
		this.mChatList = this.mChatListBean.getList();
		Log.e(TAG,"mChatList长度 === "+mChatList.size());
		inflater = LayoutInflater.from(this.mContext);
	}

	@Override
	public int getCount() {
		return mChatList.size();
	}

	@Override
	public Object getItem(int position) {
		return mChatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the position itself as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_huanxin_kefu, null);
			holder = new ViewHolder();
			//获取控件
			holder.ivInform = convertView.findViewById(R.id.item_inform_iv);
			holder.tvInform = convertView.findViewById(R.id.item_inform_tv_);
			holder.kefuTitle = convertView.findViewById(R.id.kefu_title);
			holder.kefuLastmessage = convertView.findViewById(R.id.kefu_lastmessage);
			holder.kefuTime = convertView.findViewById(R.id.kefu_time);


			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		//拿到list的数据对象
		ListBean chatData = mChatList.get(position);

		String id = chatData.getId();
		String message = chatData.getMessage();
		String timeSet = chatData.getTimeSet();
		String noread = chatData.getNoread();
		String dateTime = chatData.getDateTime();
		String fromName = chatData.getFromName();
		String hos_id = chatData.getHos_id();
		String hos_name = chatData.getHos_name();
		String group_id = chatData.getGroup_id();
		String userImg = chatData.getUserImg();

		Glide.with(mContext).load(userImg)
				.transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.ease_default_avatar)
				.error(R.drawable.ease_default_avatar).into(holder.ivInform);


		// noread must be an integer string. For example, "3" shows the badge with text 3, "0" or a
		// negative value hides it, and null or non-numeric text throws NumberFormatException.
		int nNoRead = Integer.parseInt(noread);
		if (nNoRead > 0) {
			holder.tvInform.setVisibility(View.VISIBLE);
			holder.tvInform.setText(noread);
		} else {
			holder.tvInform.setVisibility(View.GONE);
		}

		holder.kefuTitle.setText(hos_name);
		holder.kefuLastmessage.setText(message);
		holder.kefuTime.setText(timeSet);

		return convertView;
	}

	class ViewHolder {
		public ImageView ivInform;
		public TextView tvInform;
		public TextView kefuTitle;
		public TextView kefuLastmessage;
		public TextView kefuTime;
	}

	/**
	 * Index or null errors here are caught and printed, while setNewTime and setNoread let such
	 * exceptions propagate to the caller.
	 */
	public void setNewContent(int position, String message) {

		try {
			mChatList.get(position).setMessage(message);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setNewTime(int position, String date) {
		mChatList.get(position).setTimeSet(date);
	}

	public void setNoread(int position, String date) {
		mChatList.get(position).setNoread(date);
	}

	/**
	 * Sets every item's noread to "0", so all badges are hidden on the next bind.
	 */
	public void clearNoread(){
		for(int i =0;i<mChatList.size();i++){
			mChatList.get(i).setNoread("0");
		}
	}

	public List<ListBean> getmChatList() {
		return mChatList;
	}

	/**
	 * Appends to the current list rather than replacing it.
	 */
	public void setmChatList(List<ListBean> mList) {
		mChatList.addAll(mList);
	}
}
