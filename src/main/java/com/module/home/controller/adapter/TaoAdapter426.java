/*
 * Binds a list of HomeTaoData items to RecyclerView rows that all come from one item layout. Each
 * row shows either a full product card (image, title, doctor and hospital, price, badges and
 * promotion tags) or, when the item is null or carries a recommendation title, one of two fixed
 * messages chosen by position. Views are looked up once per row in ViewHolder1 and refilled on
 * every bind. Clicks go through the adapter itself, which reads the position stored in the row's
 * tag and forwards it to a listener set with setItemClickListener.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.taodetail.model.bean.HomeTaoData;
import com.module.taodetail.model.bean.Promotion;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

public  class TaoAdapter426 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


	public static final String TAG = "TaoAdapter426";
	private Context mContext;
	/**
	 * Stored as passed, not copied, so getItemCount and binding always read the caller's current
	 * list.
	 */
	private List<HomeTaoData> mHotIssues;
	/**
	 * Shared across all rows and overwritten at the start of every bind, so it holds only the most
	 * recently bound item.
	 */
	private HomeTaoData hotIsData;

// 点击回调

	private OnItemClickListener mItemClickListener;

	/***
	 * TaoAdapter426  构造函数
	 */
	public TaoAdapter426(List<HomeTaoData> mHotIssues, Context ct) {
		this.mHotIssues = mHotIssues;
		this.mContext = ct;

	}

	/**
	 * 创建，ViewType
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentChint, int viewTye) {
		View view;
		RecyclerView.ViewHolder holder;

		// Inflated with a null root, so the layout's own root layout_ attributes are not resolved
		// against the RecyclerView here.
		view = LayoutInflater.from(parentChint.getContext()).inflate(R.layout.item_tao_new, null, false);
		holder = new ViewHolder1(view);
		// One listener (this adapter) serves every row; the row is identified by the tag set in
		// onBindViewHolder.
		view.setOnClickListener(this);


		return holder;
	}

	/**
	 * 绑定，position
	 */
	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		hotIsData = mHotIssues.get(position);

		ViewHolder1 holder1 = ((ViewHolder1) holder);
		// The tag is reset on every bind so a recycled view reports its current position, not the
		// one it was created for.
		holder1.itemView.setTag(position);
		// The full card is shown only for a non-null item whose recommendation title is empty; any
		// other item becomes a message row.
		if (hotIsData != null && TextUtils.isEmpty(hotIsData.getTuijianTitle())) {
			holder1.taoListCentent.setVisibility(View.VISIBLE);
			try {
				Log.e(TAG, "hotIsData.getImg() == " + hotIsData.getImg());
				// The image gets 5dp rounded corners, and the placeholder drawable is shown while
				// it loads and if loading fails.
				Glide.with(mContext).load(hotIsData.getImg()).transform(new GlideRoundTransform(mContext, Utils.dip2px(5))).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(holder1.mHotPic1);
			} catch (OutOfMemoryError e) {

			}
			// For example, title "A" and subtitle "B" display as "<A> B".
			holder1.mHotTitleTV.setText("<" + hotIsData.getTitle() + "> " + hotIsData.getSubtitle());
			// 0 means a doctor name was shown, which decides whether the hospital name needs a
			// leading comma.
			int preFlag;
			if (hotIsData.getDoc_name() != null && hotIsData.getDoc_name().length() > 0) {
				holder1.mHotDocNameTV.setText(hotIsData.getDoc_name());
				preFlag = 0;
			} else {
				holder1.mHotDocNameTV.setText("");
				preFlag = 1;
			}


			// With doctor "D" and hospital "H", the row reads "D" then ",H"; with no doctor, just
			// "H".
			if (hotIsData.getHos_name() != null && hotIsData.getHos_name().length() > 0) {
				if (preFlag != 0) {
					holder1.mHotHosNameTV.setText(hotIsData.getHos_name());
				} else {
					holder1.mHotHosNameTV.setText("," + hotIsData.getHos_name());
				}
			} else {
				// A single space is set rather than an empty string when there is no hospital
				// name.
				holder1.mHotHosNameTV.setText(" ");
			}

			holder1.mRateTv.setText(hotIsData.getRate());
			// Each badge is shown only for the value "1"; when the field is null, its visibility
			// is left as the previous bind set it.
			if (hotIsData.getNewp() != null) {
				if (hotIsData.getNewp().equals("1")) {
					holder1.mNewIv.setVisibility(View.VISIBLE);
				} else {
					holder1.mNewIv.setVisibility(View.GONE);
				}
			}

			if (hotIsData.getHot() != null) {
				if (hotIsData.getHot().equals("1")) {
					holder1.mHotIv.setVisibility(View.VISIBLE);
				} else {
					holder1.mHotIv.setVisibility(View.GONE);
				}
			}

			if (hotIsData.getMingyi() != null) {
				if (hotIsData.getMingyi().equals("1")) {
					holder1.mMingyiIv.setVisibility(View.VISIBLE);
				} else {
					holder1.mMingyiIv.setVisibility(View.GONE);
				}
			}


			/**
			 * 是否展示保险、分期、红包
			 */
			String isbaoxian = hotIsData.getBaoxian();
			// The insurance, instalment and red-packet rows each follow the same rule: they are
			// shown with the field's text when it is non-empty, and hidden otherwise.
			if (isbaoxian != null && isbaoxian.length() > 0) {
				holder1.baoxianLy.setVisibility(View.VISIBLE);
				holder1.baoxianTv.setText(isbaoxian);
			} else {
				holder1.baoxianLy.setVisibility(View.GONE);
			}


			if (hotIsData.getRepayment() != null && hotIsData.getRepayment().length() > 0) {
				holder1.fenqiLy.setVisibility(View.VISIBLE);
				holder1.fenqiTv.setText(hotIsData.getRepayment());
			} else {
				holder1.fenqiLy.setVisibility(View.GONE);
			}


			String isHongbao = hotIsData.getHos_red_packet();

			if (isHongbao != null && isHongbao.length() > 0) {
				holder1.hongbaoLy.setVisibility(View.VISIBLE);
				holder1.hongbaoTv.setText(isHongbao);
			} else {
				holder1.hongbaoLy.setVisibility(View.GONE);
			}


			String salePrice = hotIsData.getPrice_discount();
			String plusPrice = hotIsData.getMember_price();
			// A member price of zero or more shows the plus row with a "¥" prefix; the sale price
			// text is set the same way in both branches.
			if (Integer.parseInt(plusPrice) >= 0) {
				holder1.plusVibilisty.setVisibility(View.VISIBLE);
				holder1.plusPrice.setText("¥"+plusPrice);
				holder1.mHotPriceTV.setText(salePrice);
			} else {
				holder1.plusVibilisty.setVisibility(View.GONE);
				holder1.mHotPriceTV.setText(salePrice);
			}

			holder1.mFeescale.setText(hotIsData.getFeeScale());

			// The rebate tag needs a sale price above 1000 and an is_fanxian other than "0":
			// "1200" with "1" shows it, while "800" hides it.
			if (salePrice != null && salePrice.length() > 0) {
				if (Integer.parseInt(salePrice) > 1000) {
					if ("0".equals(hotIsData.getIs_fanxian())) {
						holder1.mFanxinTv.setVisibility(View.GONE);
					} else {
						holder1.mFanxinTv.setVisibility(View.VISIBLE);
					}
				} else {
					holder1.mFanxinTv.setVisibility(View.GONE);
				}
			} else {
				holder1.mFanxinTv.setVisibility(View.GONE);
			}

			if (hotIsData.getSpecialPrice().equals("1")) {
				holder1.mLimitPic.setVisibility(View.VISIBLE);
			} else {
				holder1.mLimitPic.setVisibility(View.GONE);
			}

			if (hotIsData.getShixiao().equals("1")) {
				holder1.mYishouguangIv.setVisibility(View.VISIBLE);
			} else {
				holder1.mYishouguangIv.setVisibility(View.GONE);
			}

			if (hotIsData.getSeckilling() != null) {
				if (hotIsData.getSeckilling().equals("1")) {
					holder1.mAllmanFqIv.setVisibility(View.VISIBLE);
				} else {
					holder1.mAllmanFqIv.setVisibility(View.GONE);
				}
			}

			// Both invitation views switch together, and only on the value "1".
			if (hotIsData.getInvitation() != null && hotIsData.getInvitation().equals("1")) {
				holder1.mTeyaoHIv.setVisibility(View.VISIBLE);
				holder1.mTeyaoIv.setVisibility(View.VISIBLE);
			} else {
				holder1.mTeyaoHIv.setVisibility(View.GONE);
				holder1.mTeyaoIv.setVisibility(View.GONE);
			}


			// The subsidy row appears only when lijian is non-empty, not "0", and there is no
			// img66; for example, lijian "50" with no img66 shows "50".
			if (hotIsData.getLijian() != null && hotIsData.getLijian().length() > 0) {
				if (hotIsData.getLijian().equals("0")) {
					holder1.mButieLy.setVisibility(View.GONE);
				} else {
					if (hotIsData.getImg66() != null && hotIsData.getImg66().length() > 0) {
						holder1.mButieLy.setVisibility(View.GONE);
					} else {
						holder1.mButieLy.setVisibility(View.VISIBLE);
						holder1.mButieTv.setText(hotIsData.getLijian());
					}
				}
			} else {
				holder1.mButieLy.setVisibility(View.GONE);
			}

			// This block runs after the badge logic because an img66 item overrides those earlier
			// choices by hiding most badges and tags and showing its own image instead.
			if (hotIsData.getImg66() != null && hotIsData.getImg66().length() > 0) {
				holder1.mCu66Iv.setVisibility(View.VISIBLE);
				Glide.with(mContext).load(hotIsData.getImg66()).transform(new GlideRoundTransform(mContext, Utils.dip2px(5))).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(holder1.mCu66Iv);
				holder1.mFanxinTv.setVisibility(View.GONE);
				holder1.mMingyiIv.setVisibility(View.GONE);
				holder1.mButieLy.setVisibility(View.GONE);
				holder1.mTeyaoHIv.setVisibility(View.GONE);
				holder1.mTeyaoIv.setVisibility(View.GONE);
				holder1.mLimitPic.setVisibility(View.GONE);
				holder1.mNewIv.setVisibility(View.GONE);
				holder1.mHotIv.setVisibility(View.GONE);
			} else {
				holder1.mCu66Iv.setVisibility(View.GONE);
			}

			// Measuring with UNSPECIFIED specs yields the price row's natural width, which is only
			// logged.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			holder1.mTaoListJiageLyss.measure(w, h);
			Log.e(TAG, position + "width1 == " + holder1.mTaoListJiageLyss.getMeasuredWidth());
			Log.e(TAG, "hotIsData.getPromotion()的个数 == " + hotIsData.getPromotion().size());
			ViewGroup.LayoutParams llpHot = holder1.mHotPicll.getLayoutParams();
			// Rows with promotions get a tag line and a 160dp image container; rows without get
			// 138dp, so the image matches the card height.
			if (hotIsData.getPromotion().size() > 0) {
				holder1.mFlowLayout.setVisibility(View.VISIBLE);
				setTagView(holder1.mFlowLayout, hotIsData.getPromotion());
				llpHot.height = Utils.dip2px(160);
			} else {
				llpHot.height = Utils.dip2px(138);
				holder1.mFlowLayout.setVisibility(View.GONE);
			}
			// The modified params are set back so that the height change triggers a new layout.
			holder1.mHotPicll.setLayoutParams(llpHot);
		} else {
			// Position 0 gets the first message and every later position gets the second; the card
			// content is hidden in both cases.
			holder1.tuijianTitleTop.setText(position == 0 ? "未能查到相关服务" : "没有更多了");
			holder1.taoListCentent.setVisibility(View.GONE);
		}

	}

	/**
	 * Adds one 10sp TextView per promotion, in list order, to the flow layout.
	 */
	private void setTagView(FlowLayout flowLayout, List<Promotion> promotions) {
		// Tags are rebuilt on every bind, so a recycled row never keeps the previous item's tags.
		flowLayout.removeAllViews();
		for (int i = 0; i < promotions.size(); i++) {
			Promotion promotion = promotions.get(i);
			String style_type = promotion.getStyle_type();
			TextView tv = new TextView(mContext);
			tv.setText(promotion.getTitle());
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			// Only style_type "2" gets the alternate background and colour; any other value,
			// including null, gets the default pair.
			if ("2".equals(style_type)) {
				tv.setBackgroundResource(R.drawable.sku_list_nearlook);
				tv.setTextColor(Utils.getLocalColor(mContext,R.color.ff7c4f));
			} else {
				tv.setBackgroundResource(R.drawable.shopping_cart_sku_tab_background);
				tv.setTextColor(Utils.getLocalColor(mContext,R.color.red_ff4965));
			}
			flowLayout.addView(tv);
		}

	}

	@Override
	public int getItemCount() {
		// Counts every list entry, including the null or titled entries that bind as message rows.
		return mHotIssues.size();
	}

	/**
	 * 回调动态配置，点击事件
	 */
	@Override
	public void onClick(View view) {
		// 动态设置，点击事件
		if (mItemClickListener != null) {
			// The tag holds the Integer position written by the last bind of this row.
			mItemClickListener.onItemClick((Integer) view.getTag());
		}
	}

	/**
	 * 自定义一个回调接口来实现Click事件
	 */
	public interface OnItemClickListener {
		/**
		 * Receives the adapter position that was current when the clicked row was last bound.
		 */
		public void onItemClick(int position);

	}

	// 设置，点击事件
	public void setItemClickListener(OnItemClickListener listener) {
		// Replaces any earlier listener; passing null turns click forwarding off.
		this.mItemClickListener = listener;
	}

	/**
	 * ViewHolder1
	 */
	class ViewHolder1 extends RecyclerView.ViewHolder {

		public TextView mHotTitleTV;
		public ImageView mHotPic1;
		public LinearLayout mHotPicll;
		public TextView mHotPriceTV;
		public TextView mHotHosNameTV;
		public TextView mHotDocNameTV;
		public ImageView mNewIv, mHotIv, mMingyiIv,mYishouguangIv, mAllmanFqIv, mCu66Iv;
		public ImageView mTeyaoIv,mLimitPic;
		public TextView mRateTv, mFanxinTv,mFeescale,mTeyaoHIv;
		public FlowLayout mFlowLayout;
		public LinearLayout mButieLy,mTaoListJiageLyss,taoListCentent;
		public TextView mButieTv,tuijianTitleTop;

		public LinearLayout baoxianLy,fenqiLy,hongbaoLy,plusVibilisty;
		public TextView baoxianTv,fenqiTv,hongbaoTv,plusPrice;

		/**
		 * Resolves every child view once, when the row is created, so that binding only sets
		 * contents and visibility.
		 */
		public ViewHolder1(View view) {
			super(view);

			// Used only by message rows, which hide the card content.
			tuijianTitleTop = view.findViewById(R.id.tuijian_title1);
			taoListCentent = view.findViewById(R.id.ll_tao_list);

			mHotPicll = view.findViewById(R.id.my_collect_tao_im_ll);
			mHotPic1 = view.findViewById(R.id.my_collect_tao_im_iv);
			mHotTitleTV = view.findViewById(R.id.my_collect_tao_name_tv);
			mHotHosNameTV = view.findViewById(R.id.my_collect_tao_hosname_iv);
			mHotDocNameTV = view.findViewById(R.id.my_collect_tao_docname_iv);
			mTaoListJiageLyss = view.findViewById(R.id.tao_list_jiage_lyss);
			mHotPriceTV = view.findViewById(R.id.my_collect_tao_price_dis_iv);
			mFeescale = view.findViewById(R.id.collect_tao_feescale_iv);
			mLimitPic = view.findViewById(R.id.my_collect_limit_iv);
			mYishouguangIv = view.findViewById(R.id.tao_yishuouguang_iv);
			mRateTv = view.findViewById(R.id.tao_list_rate_tv);
			mNewIv = view.findViewById(R.id.tao_list_tag_new_iv);
			mHotIv = view.findViewById(R.id.tao_list_tag_hot_iv);
			mMingyiIv = view.findViewById(R.id.tao_list_tag_mingyi_iv);
			mAllmanFqIv = view.findViewById(R.id.tao_list_tag_allman_iv);
			mButieLy = view.findViewById(R.id.tao_butie_ly);
			mButieTv = view.findViewById(R.id.tao_butie_tv);
			mFlowLayout = view.findViewById(R.id.tao_list_tag_allman_flowLayout);
			mTeyaoHIv = view.findViewById(R.id.tao_list_teyao_iv);
			mTeyaoIv = view.findViewById(R.id.my_teyao_iv);
			mFanxinTv = view.findViewById(R.id.tao_list_tag_fanxian_tv);
			mCu66Iv = view.findViewById(R.id. tao_list_cu_66);
			baoxianLy = view.findViewById(R.id.taolist_isbaoxian_rly);
			baoxianTv = view.findViewById(R.id.taolist_isbaoxian_tv);
			fenqiLy = view.findViewById(R.id.taolist_isfenqi_rly);
			fenqiTv = view.findViewById(R.id.taolist_isfenqi_tv);
			hongbaoLy = view.findViewById(R.id.taolist_ishongbao_rly);
			hongbaoTv = view.findViewById(R.id.taolist_ishongbao_tv);

			plusVibilisty = view.findViewById(R.id.tao_plus_vibility);
			plusPrice = view.findViewById(R.id.tao_plus_price);

		}
	}

}
