/*
 * Binds a list of diary entries into RecyclerView rows, each showing the author's avatar, name and
 * update count, the title, a cashback banner, before/after labels, a product card or tag line, one
 * or two images and a follow button. onBindViewHolder decides each block's visibility from the
 * item's fields, and the ViewHolder wires the taps that only need the row position. Row and avatar
 * taps go to a caller-supplied OnItemPersonClickListener, while product, cashback and follow taps
 * are handled here. A follow tap passes login and phone-binding checks, and for "1" and "2" a
 * confirmation dialog, before FocusAndCancel, whose server result is written into the shared list
 * before every row is rebound. The list given to the constructor is held and changed in place by
 * addData, setEachFollowing and follow results, and is returned by getDatas and getmHotIssues.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.community.model.bean.BBsListData550;
import com.module.community.model.bean.BBsListTag;
import com.module.home.model.bean.CashBackBean;
import com.module.home.model.bean.TaoBean;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

import org.kymjs.aframe.ui.ViewInject;

/**
 * Adapter with a single row type: every row is inflated from item_home_diaryother and restyled in
 * onBindViewHolder. Any view whose visibility depends on the data must be set on each branch, or
 * it keeps the state of the row it was recycled from.
 */
public class ProjectDiaryAdapter extends RecyclerView.Adapter<ProjectDiaryAdapter.ViewHolder> {


    /**
     * Screen width stored under the preference key "windowsWight", read once in the constructor
     * with a default of 0. The image area heights in onBindViewHolder are derived from it.
     */
    private final int windowsWight;
	private Activity mContext;
	/**
	 * The caller's list itself, not a copy: addData appends to it, follow updates write into its
	 * elements, and getDatas and getmHotIssues return it.
	 */
	private List<BBsListData550> mDatas;

	/**
	 * Null until setOnItemPersonClickListener is called; the row and avatar clicks check for null
	 * and do nothing without it.
	 */
	private OnItemPersonClickListener onItemPersonClickListener;
	private final String TAG="ProjectDiaryAdapter";

	public ProjectDiaryAdapter(Activity context, List<BBsListData550> list) {
		this.mContext = context;
		this.mDatas = list;

		windowsWight = Cfg.loadInt(this.mContext, "windowsWight", 0);
	}

	/**
	 * Inflates with attachToRoot false because RecyclerView adds the row itself. The ViewHolder
	 * constructor then looks up the child views and wires the clicks that don't depend on the
	 * bound item.
	 */
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_diaryother, parent, false);

		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

		// Item read by adapter position; everything below shows or hides each block from this
		// item's fields.
		BBsListData550 hotIsData = mDatas.get(position);
		// 写日记的人的头像
		Glide.with(mContext).load(hotIsData.getUser_img()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(viewHolder.mBBsHeadPic);

		// 写日记的人的名字
		viewHolder.mBBsName.setText(hotIsData.getUser_name());

		// 日记的时间和更新篇数
		viewHolder.mBBsTime.setText(hotIsData.getTime() + "   共更新" + hotIsData.getShareNum() + "篇");

		// 日记的标题
		viewHolder.mBBsTitle.setText(hotIsData.getTitle());

		Log.e(TAG, "hotIsData.get_id() === " + hotIsData.get_id());
		Log.e(TAG, "hotIsData.getTitle() === " + hotIsData.getTitle());
		Log.e(TAG, "hotIsData.getAnswer_num() === " + hotIsData.getAnswer_num());

		// The cashback row and its divider show only when a cashback object exists and its
		// is_cashback is "1". Both other cases hide them, so a recycled row doesn't keep an old
		// banner.
		CashBackBean cashback = hotIsData.getCashback();
		if (cashback!= null){
			String is_cashback = cashback.getIs_cashback();
			if ("1".equals(is_cashback)){
				viewHolder.mFanxianLine.setVisibility(View.VISIBLE);
				viewHolder.mFanxianContent.setVisibility(View.VISIBLE);
				viewHolder.mFanxian.setText(hotIsData.getCashback().getCashback_complete());
			}else {
				viewHolder.mFanxianLine.setVisibility(View.GONE);
				viewHolder.mFanxianContent.setVisibility(View.GONE);
			}
		}else {
			viewHolder.mFanxianLine.setVisibility(View.GONE);
			viewHolder.mFanxianContent.setVisibility(View.GONE);
		}

		// 日记图片的 before / after 标志
		if ("1".equals(hotIsData.getPicRule())) {
			viewHolder.mBBsPicRuleIv1.setVisibility(View.VISIBLE); // 什么没操作
			viewHolder.mBBsPicRuleIv2.setVisibility(View.VISIBLE); // 操作后的显示
			// When After_day is "0" the label is plain "After" with 13/12 dp side padding.
			// Otherwise the day count is inserted, e.g. "3" gives "After3天", with narrower 8/7 dp
			// padding for the longer text.
			if ("0".equals(hotIsData.getAfter_day())) { // 判断时间 操作后第几天
				viewHolder.mBBsPicRuleIv2.setPadding(Utils.dip2px(mContext, 13), 0, Utils.dip2px(mContext, 12), 0);
				viewHolder.mBBsPicRuleIv2.setText("After");
			} else {
				viewHolder.mBBsPicRuleIv2.setPadding(Utils.dip2px(mContext, 8), 0, Utils.dip2px(mContext, 7), 0);
				viewHolder.mBBsPicRuleIv2.setText("After" + hotIsData.getAfter_day() + "天");
			}
		} else {
			// 不显示 before / after 标志
			viewHolder.mBBsPicRuleIv1.setVisibility(View.GONE);
			viewHolder.mBBsPicRuleIv2.setVisibility(View.GONE);
		}

			// 项目信息描述的地方
		if (hotIsData.getTao()!=null) {

			// A tao id of "0" takes the else branch, which hides both product cards and shows the
			// tag line instead.
			final TaoBean tao = hotIsData.getTao();
			final String taoId=hotIsData.getTao().getId();

			if (!"0".equals(taoId)) {

				String totalAppoint = tao.getTotalAppoint();
				String member_price = tao.getMember_price();
				// member_price is parsed for every tao whose id is not "0", before either layout
				// is chosen. A missing one counts as negative.
				double i = TextUtils.isEmpty(member_price) ? -1 : Double.parseDouble(member_price);

				// totalAppoint picks the card. A non-"0" count uses the first card with booking
				// text, e.g. "25" gives "25人已预订"; "0" uses the second card, which has no booking
				// count.
				if (!"0".equals(totalAppoint)) {

					viewHolder.tagLy.setVisibility(View.GONE);
					viewHolder.mSkuClick.setVisibility(View.VISIBLE);
					viewHolder.mSkuClick2.setVisibility(View.GONE);

					viewHolder.mSkuName.setText(tao.getTitle());
					viewHolder.mSkuPrice.setText(tao.getPrice());
					viewHolder.mSkuOrding.setText(totalAppoint + "人已预订");

					// The member price row appears only when the parsed value is 0 or more; an
					// empty member_price became -1 above and hides it.
					if (i>=0) {
						viewHolder.mSkuPlus1Visorgone.setVisibility(View.VISIBLE);
						viewHolder.mSkuPlus1Price.setText(member_price);
					}else {
						viewHolder.mSkuPlus1Visorgone.setVisibility(View.GONE);
					}

					// Opens the product detail page with the tao id and source and objid both "0".
					// isFastDoubleClick drops a second tap that comes too soon after the first.
					viewHolder.mSkuClick.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (Utils.isFastDoubleClick()) {
								return;
							}

							Intent intent = new Intent(mContext, TaoDetailActivity.class);
							intent.putExtra("id", hotIsData.getTao().getId());
							intent.putExtra("source", "0");
							intent.putExtra("objid", "0");
							mContext.startActivity(intent);

						}
					});

				} else {

					viewHolder.mSkuClick.setVisibility(View.GONE);
					viewHolder.mSkuClick2.setVisibility(View.VISIBLE);

					viewHolder.mSkuName2.setText(tao.getTitle());
					viewHolder.mSkuPrice2.setText(tao.getPrice());

					if (i>=0) {
						viewHolder.mSkuPlus2Visorgone.setVisibility(View.VISIBLE);
						viewHolder.mSkuPlus2Price.setText(member_price);
					}else {
						viewHolder.mSkuPlus2Visorgone.setVisibility(View.GONE);
					}

					// Same target and extras as the first card's listener, without the double-tap
					// check.
					viewHolder.mSkuClick2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Intent intent = new Intent(mContext, TaoDetailActivity.class);
							intent.putExtra("id", hotIsData.getTao().getId());
							intent.putExtra("source", "0");
							intent.putExtra("objid", "0");
							mContext.startActivity(intent);

						}
					});

				}

			}else {

				viewHolder.mSkuClick.setVisibility(View.GONE);
				viewHolder.mSkuClick2.setVisibility(View.GONE);

				// A null or empty tag list hides the tag line.
				if (hotIsData.getTag() != null) {

					if (hotIsData.getTag().size()>0) {
						viewHolder.tagLy.setVisibility(View.VISIBLE);
						// Each tag name gets a '#' prefix and the names are joined with no
						// separator, so "A" and "B" display as "#A#B".
						int len=hotIsData.getTag().size();
						StringBuilder tag=new StringBuilder();
						for (int i=0;i<len;i++) {
							BBsListTag bBsListTag = hotIsData.getTag().get(i);
							String name = bBsListTag.getName();
							tag.append("#"+name);
						}
						viewHolder.mTag.setText(tag);
					}else {
						viewHolder.tagLy.setVisibility(View.GONE);
					}

				} else {
					viewHolder.tagLy.setVisibility(View.GONE);
				}
			}

		} else {
			// With no tao object, both product cards and the tag line are hidden.
			viewHolder.tagLy.setVisibility(View.GONE);
			viewHolder.mSkuClick.setVisibility(View.GONE);
			viewHolder.mSkuClick2.setVisibility(View.GONE);
		}

		// A null or empty pic list hides both image layouts. One image uses the single layout; two
		// or more use the side-by-side layout, and only the first two images are loaded.
		if (hotIsData.getPic() != null) {
			if (hotIsData.getPic().size() > 0) {

				if (hotIsData.getPic().size() == 1) { // 只有一张图片的时候

					viewHolder.mDuozhangLy.setVisibility(View.GONE);
					viewHolder.mSingalLy.setVisibility(View.VISIBLE);

					// The single-image layout also hides the tag line and both product cards,
					// overriding what the tao block above set. That is why this block must stay
					// after it.
					viewHolder.tagLy.setVisibility(View.GONE);
					viewHolder.mSkuClick.setVisibility(View.GONE);
					viewHolder.mSkuClick2.setVisibility(View.GONE);

					ViewGroup.LayoutParams layoutParams = viewHolder.mSingalLy.getLayoutParams();
					// Height keeps a 340:710 ratio to the width minus 40 px. For example, width
					// 1080 gives 1040 * 340 / 710 = 498 px after integer division.
					layoutParams.height = (windowsWight - 40) * 340 / 710;
					viewHolder.mSingalLy.setLayoutParams(layoutParams);

					if ("1".equals(hotIsData.getIs_video())) {
						viewHolder.mSigngaVideo.setVisibility(View.VISIBLE);
					}else {
						viewHolder.mSigngaVideo.setVisibility(View.GONE);
					}

					// Catches an OutOfMemoryError thrown while the load is started and shows a
					// "内存不足" (out of memory) toast instead of ending the bind.
					try {
						Glide.with(mContext).load(hotIsData.getPic().get(0).getImg()).transform(new GlideRoundTransform(mContext, Utils.dip2px(3))).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(viewHolder.mSingImg);
					} catch (OutOfMemoryError localOutOfMemoryError2) {
						ViewInject.toast("内存不足");
					}
				} else {
					if (hotIsData.getPic().size() > 1) {
						viewHolder.mDuozhangLy.setVisibility(View.VISIBLE);
						viewHolder.mSingalLy.setVisibility(View.GONE);
						ViewGroup.LayoutParams layoutParams = viewHolder.mDuozhangLy.getLayoutParams();
						// Half of the width minus 40 px; for example, 1080 gives 520 px.
						layoutParams.height = (windowsWight - 40) / 2;
						viewHolder.mDuozhangLy.setLayoutParams(layoutParams);

						if ("1".equals(hotIsData.getIs_video())) {
							viewHolder.mIdentification1.setVisibility(View.VISIBLE);
						}else {
							viewHolder.mIdentification1.setVisibility(View.GONE);
						}

						try {
							String url1 = hotIsData.getPic().get(0).getImg();
							String url2 = hotIsData.getPic().get(1).getImg();
							// An empty URL skips that image's load.
							if (!TextUtils.isEmpty(url1)) {
								Glide.with(mContext).load(url1).transform(new GlideRoundTransform(mContext, Utils.dip2px(3))).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(viewHolder.mBBsIv1);
							}
							if (!TextUtils.isEmpty(url2)) {
								Glide.with(mContext).load(url2).transform(new GlideRoundTransform(mContext, Utils.dip2px(3))).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(viewHolder.mBBsIv2);
							}
						} catch (OutOfMemoryError localOutOfMemoryError) {
							ViewInject.toast("内存不足");
						}
					}
				}
			} else {
				viewHolder.mDuozhangLy.setVisibility(View.GONE);
				viewHolder.mSingalLy.setVisibility(View.GONE);
			}
		} else {
			viewHolder.mDuozhangLy.setVisibility(View.GONE);
			viewHolder.mSingalLy.setVisibility(View.GONE);
		}

		//0 未关注 1已关注 2互相关注
		final String isFollowUser = hotIsData.getIs_follow_user(); // 是否关注
		Log.e(TAG, "isFollowUser == " + isFollowUser);
		// Styles the follow button from the bound state: "0" is the pink outline with "关注", "1" is
		// grey with "已关注", and "2" is grey with the mutual icon and "互相关注". Any other value leaves
		// the button as it was.
		switch (isFollowUser) {
			case "0":
				setFocusView(viewHolder,R.drawable.focus_plus_sign1,R.drawable.shape_bian_tuoyuan3_ff5c77,"#ff5c77","关注");
				break;
			case "1":
				setFocusView(viewHolder,R.drawable.focus_plus_sign_yes,R.drawable.shape_tuiyuan3_cdcdcd,"#999999","已关注");
				break;
			case "2":
				setFocusView(viewHolder,R.drawable.each_focus,R.drawable.shape_tuiyuan3_cdcdcd,"#999999","互相关注");
				break;
		}

		/**
		 * 对关注的处理
		 */
		viewHolder.mFans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**
				 * 首先判断是否登录过
				 */
				if (Utils.isLogin()) {  //true 登录过

					if (Utils.isBind()) {

						// "0" follows at once. "1" and "2" both mean the author is already
						// followed, so they first ask for confirmation via showDialogExitEdit.
						switch (isFollowUser) {
							case "0":  //0未关注 直接关注
								FocusAndCancel(viewHolder,hotIsData.getUser_id(), isFollowUser,position);
								break;
							case "1":  //1已经关注 就取消关注
							case "2": //2是互相关注
								showDialogExitEdit(viewHolder,hotIsData.getUser_id(), isFollowUser,position);
								break;
						}
					}else { //没有绑定手机号
						Utils.jumpBindingPhone(mContext);
					}
				} else { // 没有登录

					Utils.jumpLogin(mContext);
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		// Counts the live list, so it includes anything appended with addData.
		return mDatas.size();
	}

	/**
	 * @param id 用户id
	 * @param mFolowing 当前关注状态
	 */
	private void showDialogExitEdit(final ViewHolder viewHolder,final String id, final String mFolowing,final int position) {
		// Not cancelable by a tap outside, so the user must pick one of the two buttons.
		final EditExitDialog editDialog = new EditExitDialog(mContext,R.style.mystyle,R.layout.dialog_edit_exit2);
		editDialog.setCanceledOnTouchOutside(false);
		editDialog.show();
		TextView textView = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
		textView.setText("确定取消关注？");
		textView.setHeight(50);

		Button cancelBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);

		// The button found by cancel_btn1_edit is relabelled "确认"; it sends the follow request and
		// then dismisses. The one found by confirm_btn1_edit is relabelled "取消" and only
		// dismisses.
		cancelBtn.setText("确认");
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				FocusAndCancel(viewHolder,id, mFolowing,position);
				editDialog.dismiss();
			}
		});
		// 取消按钮
		Button confirmBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);

		confirmBtn.setText("取消");
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editDialog.dismiss();
			}
		});
	}

	/**
	 * 添加关注跟取消关注
	 */
	private void FocusAndCancel(final ViewHolder viewHolder,String id, final String mFolowing, final int position) {
		Log.e(TAG, "id === "+id);
		Log.e(TAG, "mFolowing === "+mFolowing);
		Log.e(TAG, "position === "+position);

		// One call serves both follow and unfollow. Only objid and type "6" are sent, and the new
		// state comes back in is_following rather than being derived from mFolowing.
		HashMap<String, Object> maps = new HashMap<>();
		maps.put("objid", id);
		maps.put("type", "6");
		new FocusAndCancelApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData serverData) {
				// Only a code of "1" is handled; other codes and parse exceptions leave the item
				// and the button unchanged.
				if ("1".equals(serverData.code)) {
					try {
						FocusAndCancelData focusAndCancelData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
						String is_following = focusAndCancelData.getIs_following();
						// Writes the returned state into the list item and restyles the held
						// ViewHolder at once. An unknown value changes neither, but the list is
						// still rebound and the message still shown.
						switch (is_following) {
							case "0":
								mDatas.get(position).setIs_follow_user("0");
								setFocusView(viewHolder,R.drawable.focus_plus_sign1,R.drawable.shape_bian_tuoyuan3_ff5c77,"#ff5c77","关注");
								break;
							case "1":
								mDatas.get(position).setIs_follow_user("1");
								setFocusView(viewHolder,R.drawable.focus_plus_sign_yes,R.drawable.shape_tuiyuan3_cdcdcd,"#999999","已关注");

								break;
							case "2":
								mDatas.get(position).setIs_follow_user("2");
								setFocusView(viewHolder,R.drawable.each_focus,R.drawable.shape_tuiyuan3_cdcdcd,"#999999","互相关注");
								break;
						}

						// Rebinding every row also re-registers each follow listener. The next tap
						// then sees the new state instead of the one captured when the row was
						// first bound.
						notifyDataSetChanged();
						Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});
	}


	/**
	 * Pushes a follow state into the item at position. Values other than "0", "1" or "2" leave the
	 * item unchanged, but the whole list is rebound either way.
	 */
	public void setEachFollowing(int position, String following) {
		switch (following) {
			case "0":
				mDatas.get(position).setIs_follow_user("0");
				break;
			case "1":
				mDatas.get(position).setIs_follow_user("1");
				break;
			case "2":
				mDatas.get(position).setIs_follow_user("2");
				break;
		}
		notifyDataSetChanged();
	}





	/**
	 * Applies one follow state: drawableF is the icon, drawableP the button background, color a
	 * "#rrggbb" string parsed by Color.parseColor, and text the label.
	 */
	private void setFocusView(ViewHolder viewHolder,int drawableF, int drawableP,String color,String text) {
		viewHolder.mImgageFans.setBackground(ContextCompat.getDrawable(mContext, drawableF));
		viewHolder.mFans.setBackground(ContextCompat.getDrawable(mContext,drawableP));
		viewHolder.mCenterFans.setTextColor(Color.parseColor(color));
		viewHolder.mCenterFans.setText(text);
	}

	/**
	 * Appends, then notifies only the inserted range. For example, 10 existing items plus 5 new
	 * report an insert at 10 with count 5; an empty list reports a count of 0.
	 */
	public void addData(List<BBsListData550> list) {
		int length = mDatas.size();
		mDatas.addAll(list);
		notifyItemRangeInserted(length, mDatas.size() - length);
	}

	/**
	 * Returns the adapter's live list; changes made through it show only after a notify call.
	 */
	public List<BBsListData550> getDatas() {
		return mDatas;
	}


	public void setOnItemPersonClickListener(OnItemPersonClickListener onItemPersonClickListener) {
		this.onItemPersonClickListener = onItemPersonClickListener;
	}

	/**
	 * Looks up the child views once and wires clicks that read the position at tap time, so they
	 * follow the row when it moves. Item data is applied in onBindViewHolder.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		LinearLayout mBBsHeadHeadpic;
		ImageView mBBsHeadPic;
		TextView mBBsName;
		TextView mBBsTime;
		TextView mBBsTitle;
		LinearLayout mFans;
		ImageView mImgageFans;
		TextView mCenterFans;
		RelativeLayout mDuozhangLy;
		ImageView mBBsIv1;
		ImageView mBBsIv2;
		FrameLayout mSingalLy;
		ImageView mSingImg;
		ImageView mSigngaVideo;
		TextView mSkuOrding;
		TextView mBBsPicRuleIv1;
		TextView mBBsPicRuleIv2;
		TextView mTag;
		LinearLayout tagLy;
		RelativeLayout mSkuClick;
		TextView mSkuName;
		TextView mSkuPrice;
		RelativeLayout mSkuClick2;
		TextView mSkuName2;
		TextView mSkuPrice2;
		TextView mSkuPlusPrice;
		LinearLayout mSkuPlus1Visorgone;
		LinearLayout mSkuPlus2Visorgone;
		TextView mSkuPlus1Price;
		TextView mSkuPlus2Price;
		ImageView mIdentification1;
		int flag = getLayoutPosition();
		View mFanxianLine;
		LinearLayout mFanxianContent;
		TextView mFanxian;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			mBBsHeadHeadpic = (LinearLayout) itemView.findViewById(R.id.diary_list_headpic_ly);
			mBBsHeadPic = (ImageView) itemView.findViewById(R.id.bbs_list_head_image_iv);
			mBBsName = (TextView) itemView.findViewById(R.id.bbs_list_name_tv);
			mBBsTime = (TextView) itemView.findViewById(R.id.bbs_list_time_tv);
			mBBsTitle = (TextView) itemView.findViewById(R.id.bbs_list_title_tv);
			mFans = (LinearLayout) itemView.findViewById(R.id.diary_fans);
			mImgageFans = (ImageView) itemView.findViewById(R.id.diary_imgage_fans);
			mCenterFans = (TextView) itemView.findViewById(R.id.diary_center_fans);
			mDuozhangLy = (RelativeLayout) itemView.findViewById(R.id.bbs_list_duozhang_ly);
			mBBsIv1 = (ImageView) itemView.findViewById(R.id.bbs_list_duozhang_iv1);
			mBBsIv2 = (ImageView) itemView.findViewById(R.id.bbs_list_duozhang_iv2);
			mSingalLy = (FrameLayout) itemView.findViewById(R.id.bbs_list_pic_danzhang_ly);
			mSingImg = (ImageView) itemView.findViewById(R.id.bbs_list_pic_img);
			mSigngaVideo = (ImageView) itemView.findViewById(R.id.bbs_list_video);
			mSkuOrding = (TextView) itemView.findViewById(R.id.bbs_list_sku_ording);
			mBBsPicRuleIv1 = (TextView) itemView.findViewById(R.id.bbs_list_picrule1);
			mBBsPicRuleIv2 = (TextView) itemView.findViewById(R.id.bbs_list_picrule2);
			mTag = (TextView) itemView.findViewById(R.id.bbs_list_tag_tv);
			tagLy = (LinearLayout) itemView.findViewById(R.id.tag_ly_550);
			mSkuClick = (RelativeLayout) itemView.findViewById(R.id.bbs_item_sku_click);
			mSkuName = (TextView) itemView.findViewById(R.id.bbs_list_sku_name);
			mSkuPrice = (TextView) itemView.findViewById(R.id.bbs_list_sku_price);
			mSkuClick2 = (RelativeLayout) itemView.findViewById(R.id.bbs_item_sku_click2);
			mSkuName2 = (TextView) itemView.findViewById(R.id.bbs_list_sku_name2);
			mSkuPrice2 = (TextView) itemView.findViewById(R.id.bbs_list_sku_price2);

			mSkuPlusPrice = (TextView) itemView.findViewById(R.id.plus_price);

			mSkuPlus1Visorgone = (LinearLayout) itemView.findViewById(R.id.sku_plus1_visorgone);
			mSkuPlus2Visorgone = (LinearLayout) itemView.findViewById(R.id.sku_plus2_visorgone);
			mSkuPlus1Price = (TextView) itemView.findViewById(R.id.sku_plus_price);
			mSkuPlus2Price = (TextView) itemView.findViewById(R.id.sku_plus_price2);

			mIdentification1 = (ImageView) itemView.findViewById(R.id.iv_video_identification1);

			mFanxianLine = itemView.findViewById(R.id.diary_fanxian_line);
			mFanxianContent = (LinearLayout) itemView.findViewById(R.id.diary_fanxian_content);
			mFanxian = (TextView) itemView.findViewById(R.id.diary_fanxian);


			/**
			 * item的点击事件
			 */
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// getLayoutPosition gives the row's position as currently laid out, which is
					// passed to onItemClick.
					int layoutPosition = getLayoutPosition();

					if (onItemPersonClickListener != null) {
						onItemPersonClickListener.onItemClick(layoutPosition);
					}
				}
			});

			/**
			 * 点击返现做返现帖跳转
			 */
			mFanxianContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// Opens the cashback post in DiariesAndPostsActivity with a fixed post id and
					// a URL built from FinalConstant.VER and that id; every row has the same
					// target.
					String qid = "939555";
					String url = "https://forum.example/" + FinalConstant.VER + "/forum/postinfo/id/"+qid+"/";
					Intent intent = new Intent();
					intent.setClass(mContext, DiariesAndPostsActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("qid", qid);
					mContext.startActivity(intent);

				}
			});

			// Logs the list size once for each ViewHolder created.
			Log.e(TAG, "mDatas === " + mDatas.size());
			
			mBBsHeadHeadpic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int flag = getLayoutPosition();
					// Looks the item up again at tap time and reports its user id only when the id
					// is non-empty and a listener is set.
					BBsListData550 hotIsData = mDatas.get(flag);
					String userid = hotIsData.getUser_id();
					if (!TextUtils.isEmpty(userid)) {
						if (onItemPersonClickListener!= null) {
							onItemPersonClickListener.onItemPersonClick(userid,flag);
						}
					}
				}
			});



		}
	}

	/**
	 * Returns the same live list as getDatas.
	 */
	public List<BBsListData550> getmHotIssues() {
		return mDatas;
	}

	/**
	 * Implemented by the caller. onItemPersonClick gets the author's user id and row position from
	 * an avatar tap; onItemClick gets the position from a tap on the row itself.
	 */
	public interface OnItemPersonClickListener {

		void onItemPersonClick(String userid, int flag);
		void onItemClick(int flag);

	}
}
