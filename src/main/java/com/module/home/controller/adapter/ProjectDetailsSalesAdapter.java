/*
 * Lists HotBean sales items in a RecyclerView, one card each, showing an image, title,
 * description, price and an optional member price. onBindViewHolder also sets the card's vertical
 * margins by position. The holder's click listener records a "channel_jingtui" statistics event
 * with the item's event_params, then passes the item's URL to WebUrlTypeUtil.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.HotBean;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ProjectDetailsSalesAdapter extends RecyclerView.Adapter<ProjectDetailsSalesAdapter.ViewHolder> {
	@Override
	@NonNull
	public ProjectDetailsSalesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_details_sales, parent, false);
		return new ProjectDetailsSalesAdapter.ViewHolder(view);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onBindViewHolder(@NonNull ProjectDetailsSalesAdapter.ViewHolder holder, int position) {
		// The 5dp margins depend on position. The first card gets only a bottom margin, the last
		// only a top margin, and middle cards both. With one item, position 0 matches first, so
		// that card gets only a bottom margin.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mSales.getLayoutParams();
		if (position == 0) {
			layoutParams.bottomMargin = Utils.dip2px(5);
		} else if (position == mDatas.size() - 1) {
			layoutParams.topMargin = Utils.dip2px(5);
		} else {
			layoutParams.topMargin = Utils.dip2px(5);
			layoutParams.bottomMargin = Utils.dip2px(5);
		}
		holder.mSales.setLayoutParams(layoutParams);


		HotBean projectFocuMapData = mDatas.get(position);

		// The image is drawn through GlidePartRoundTransform with a 4dp radius and the LEFT corner
		// type.
		Glide.with(mContext).load(projectFocuMapData.getImg()).bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(4), GlidePartRoundTransform.CornerType.LEFT)).into(holder.mSalesImage);
		holder.mSalesTitle.setText(projectFocuMapData.getTitle());
		holder.mSalesContent.setText(projectFocuMapData.getDesc());
		holder.mSalesPrice.setText(projectFocuMapData.getPrice());


		String member_price = projectFocuMapData.getMember_price();

		// The member price row is shown only for values from 0 up to but not including 10000,
		// prefixed with ¥. Other values, or none, hide the row.
		double memberPrice = TextUtils.isEmpty(member_price) ? -1 : Double.parseDouble(member_price);
		// The text shows the raw string after "¥": "299" shows "¥299", "299.0" shows "¥299.0", and
		// "10000" hides the row.
		if (memberPrice >= 0 && memberPrice < 10000) {
			holder.mSalesOldPriceClick.setVisibility(View.VISIBLE);
			holder.mSalesOldPrice.setText("¥" + member_price);
		} else {
			holder.mSalesOldPriceClick.setVisibility(View.GONE);
		}

	}


	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	private       String            TAG = "ProjectDetailsSalesAdapter";
	private final Context           mContext;
	/**
	 * Backing list, read by position in bind and by layout position on click.
	 */
	private       List<HotBean>     mDatas;

	/**
	 * The list is stored as passed, not copied.
	 */
	public ProjectDetailsSalesAdapter(Context context, List<HotBean> data_) {
		mContext = context;
		mDatas = data_;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout mSales;
		ImageView    mSalesImage;//图片
		LinearLayout mSalesClick;
		TextView     mSalesTitle;//名称
		TextView     mSalesContent;//内容
		TextView     mSalesPrice;//价格
		LinearLayout mSalesOldPriceClick;//价格
		TextView     mSalesOldPrice;//价格
		TextView     mSalesBut;//更多

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			mSales = (LinearLayout) itemView.findViewById(R.id.item_project_details_sales);
			mSalesImage = (ImageView) itemView.findViewById(R.id.item_project_details_sales_image);
			mSalesClick = (LinearLayout) itemView.findViewById(R.id.item_project_details_sales_click);
			mSalesTitle = (TextView) itemView.findViewById(R.id.item_project_details_sales_title);
			mSalesContent = (TextView) itemView.findViewById(R.id.item_project_details_sales_content);
			mSalesPrice = (TextView) itemView.findViewById(R.id.item_project_details_sales_price);
			mSalesOldPriceClick = (LinearLayout) itemView.findViewById(R.id.item_project_details_sales_old_price_click);
			mSalesOldPrice = (TextView) itemView.findViewById(R.id.item_project_details_sales_old_price);
			mSalesBut = (TextView) itemView.findViewById(R.id.item_project_details_sales_but);
			// The whole card is clickable, and the item is found by layout position when the tap
			// happens. The statistics label is the 1-based position alone, so the third card sends
			// "3". An empty URL does nothing.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HotBean focuMapData = mDatas.get(getLayoutPosition());
					String url = focuMapData.getUrl();
					if (!TextUtils.isEmpty(url)) {
						//统计
						YmStatistics.getInstance().tongjiApp(new EventParamData("channel_jingtui",(getLayoutPosition() + 1)+""),focuMapData.getEvent_params());
						WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
					}
				}
			});
		}
	}
}
