/*
 * Shows rows of metro tiles in a RecyclerView, where each outer list entry is one row and the size
 * of its inner list picks the layout: one image across the full width, a pair of images, or four
 * slots. onBindViewHolder sends each holder to setImgView1, setImgView2 or setImgView4. These load
 * images through Glide into SimpleTargets and set each ImageView's height so the image keeps its
 * aspect ratio at a fraction of the screen width. Each holder keeps its Glide targets, so a rebind
 * can clear the earlier request first. Click listeners in the holders find the row by layout
 * position, record a "channel_metro" statistics event and pass the item's URL to WebUrlTypeUtil.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.module.base.view.FunctionManager;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.ProjectFocuMapData;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class ProjectDetailsMetrosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final LayoutInflater     mInflater;
	private final List<List<ProjectFocuMapData>> mDatas;
	private final Activity           mContext;
	/**
	 * Screen width in pixels, measured once in the constructor. Image heights are scaled from it,
	 * divided by 1, 2 or 4 depending on the row layout.
	 */
	private final int                windowsWight;
	/**
	 * Block index given by the caller. Plus one, it becomes the first number of every statistics
	 * label.
	 */
	private final int                mPos;
	private final FunctionManager    mFunctionManager;
	/**
	 * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
	 */
	private final int ITEM_TYPE_ONE = 1;
	private final int ITEM_TYPE_TOW = 2;
	private final int ITEM_TYPE_FOUR    = 4;
	private       String	TAG = "ProjectDetailsMetrosAdapter";

	public ProjectDetailsMetrosAdapter(Activity mContext, List<List<ProjectFocuMapData>> data_, int pos) {
		this.mContext = mContext;
		this.mDatas = data_;
		this.mPos = pos;
		this.mInflater = LayoutInflater.from(mContext);
		mFunctionManager = new FunctionManager(mContext);
		DisplayMetrics outMetrics = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		windowsWight = outMetrics.widthPixels;
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The inner list size picks the layout: 1 gives ITEM_TYPE_ONE, 2 gives ITEM_TYPE_TOW, and
		// any other size, including 0 or 3, gives ITEM_TYPE_FOUR.
		List<ProjectFocuMapData> projectFocuMapData = mDatas.get(position);
		int size =projectFocuMapData.size();
		switch (size){
			case 1:
				return ITEM_TYPE_ONE;
			case 2:
				return ITEM_TYPE_TOW;
			default:
				return ITEM_TYPE_FOUR;
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {
			case ITEM_TYPE_ONE:
				return new ViewHolder1(mInflater.inflate(R.layout.item_project_details_metros_one, parent, false));
			case ITEM_TYPE_TOW:
				return new ViewHolder2(mInflater.inflate(R.layout.item_project_details_metros_two, parent, false));
			// Any other type falls back to the four-slot layout, matching the default in
			// getItemViewType.
			default:
				return new ViewHolder4(mInflater.inflate(R.layout.item_project_details_metros_four, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The holder class was fixed by onCreateViewHolder from the view type, so these checks
		// route each row to the binder for its layout.
		if (holder instanceof  ViewHolder1) {
			ViewHolder1 holderFour2 = (ViewHolder1) holder;
			setImgView1(holderFour2,position);
		}else if (holder instanceof  ViewHolder2) {
			ViewHolder2 holderFour2 = (ViewHolder2) holder;
			setImgView2(holderFour2,position);
		}else if (holder instanceof ViewHolder4) {
			ViewHolder4 holderFour4 = (ViewHolder4) holder;
			setImgView4(holderFour4,position);
		}
	}

	/**
	 * Binds a one-item row and reads only index 0 of the inner list.
	 */
	private void setImgView1(ViewHolder1 ViewHolder, int postion) {
		List<ProjectFocuMapData> projectFocuMapDatas = mDatas.get(postion);
		ProjectFocuMapData projectFocuMapData = projectFocuMapDatas.get(0);
		String img = projectFocuMapData.getImg();
		// A recycled holder may still have a request pending from its previous row. Clearing it
		// keeps that older image from landing in this row's view.
		if (ViewHolder.imgTarget != null) {
			Glide.clear(ViewHolder.imgTarget);
		}
		ViewHolder.imgTarget = Glide.with(mContext).load(img).placeholder(R.drawable.home_other_placeholder)
				.error(R.drawable.home_other_placeholder).into(new SimpleTarget<GlideDrawable>() {
			@Override
			public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
				int resourceWidth = resource.getIntrinsicWidth();
				int resourceHeight = resource.getIntrinsicHeight();
				// The height keeps the aspect ratio at full screen width. For example, a
				// 1080-pixel screen and a 750x300 image give 1080*300/750 = 432 pixels. Integer
				// division truncates.
				int height = ((windowsWight * resourceHeight) / resourceWidth);
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ViewHolder.merroTopOne.getLayoutParams();
				layoutParams.height = height;
				ViewHolder.merroTopOne.setLayoutParams(layoutParams);
				ViewHolder.merroTopOne.setImageDrawable(resource);
			}
		});
	}


	private void setImgView2(ViewHolder2 holderFour2, int postion) {
		List<ProjectFocuMapData> projectFocuMapDatas = mDatas.get(postion);
		ImageView[] merroTopTwo = holderFour2.merroTopTwo;
		// Fills both slots from indexes 0 and 1. getItemViewType gives this holder only rows of
		// exactly two items.
		for (int i = 0; i < merroTopTwo.length; i++) {
			ImageView merroTopTwoI = merroTopTwo[i];
			ProjectFocuMapData projectFocuMapData = projectFocuMapDatas.get(i);
			String img = projectFocuMapData.getImg();
			if (holderFour2.imgTargets[i] != null) {
				Glide.clear(holderFour2.imgTargets[i]);
			}
			holderFour2.imgTargets[i] = Glide.with(mContext).load(img).placeholder(R.drawable.home_other_placeholder)
					.error(R.drawable.home_other_placeholder).into(new SimpleTarget<GlideDrawable>() {
				@Override
				public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
					int resourceWidth = resource.getIntrinsicWidth();
					int resourceHeight = resource.getIntrinsicHeight();
					// Each tile is half the screen wide. On a 1080-pixel screen, a 600x400 image
					// gets (540*400)/600 = 360 pixels of height.
					int height = (((windowsWight/2) * resourceHeight) / resourceWidth);
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) merroTopTwoI.getLayoutParams();
					layoutParams.height = height;
					merroTopTwoI.setLayoutParams(layoutParams);
					merroTopTwoI.setImageDrawable(resource);
				}
			});
		}

		// Only the first item's metro_line controls the single divider. "1" shows it; any other
		// value, or null, hides it.
		ProjectFocuMapData projecFocuMap = projectFocuMapDatas.get(0);
		String metro_line = projecFocuMap.getMetro_line();
		if("1".equals(metro_line)){
			holderFour2.merroTowDivder.setVisibility(View.VISIBLE);
		}else{
			holderFour2.merroTowDivder.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds every row whose size is neither 1 nor 2. Only the first four items are used, and
	 * missing items leave their slots empty.
	 */
	private void setImgView4(ViewHolder4 holderFour2, int postion) {
		List<ProjectFocuMapData> projectFocuMapDatas = mDatas.get(postion);

		ImageView[] merroTopFour = holderFour2.merroTopFour;
		View[] merroFourDivder = holderFour2.merroFourDivder;

		for (int i = 0; i < merroTopFour.length; i++) {
			ImageView merroTopFourI = merroTopFour[i];
			// The clear runs before the size check. A slot with no data this time still drops its
			// old request, and its drawable is then set to null.
			if (holderFour2.imgTargets[i] != null) {
				Glide.clear(holderFour2.imgTargets[i]);
			}
			if (i >= projectFocuMapDatas.size()) {
				merroTopFourI.setImageDrawable(null);
				continue;
			}
			ProjectFocuMapData projectFocuMapData = projectFocuMapDatas.get(i);
			String img = projectFocuMapData.getImg();
			holderFour2.imgTargets[i] = Glide.with(mContext).load(img).placeholder(R.drawable.home_other_placeholder)
					.error(R.drawable.home_other_placeholder).into(new SimpleTarget<GlideDrawable>() {
				@Override
				public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
					int resourceWidth = resource.getIntrinsicWidth();
					int resourceHeight = resource.getIntrinsicHeight();
					// Each tile is a quarter of the screen wide. 1080/4 = 270, so a 300x300 image
					// is 270 pixels high.
					int height = (((windowsWight/4) * resourceHeight) / resourceWidth);
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) merroTopFourI.getLayoutParams();
					layoutParams.height = height;
					merroTopFourI.setLayoutParams(layoutParams);
					merroTopFourI.setImageDrawable(resource);
				}
			});
		}
		// Divider i follows item i's metro_line, shown only for "1". Dividers with no matching
		// item are hidden.
		for (int i = 0; i < merroFourDivder.length; i++) {
			if (i >= projectFocuMapDatas.size()) {
				holderFour2.merroFourDivder[i].setVisibility(View.GONE);
				continue;
			}
			ProjectFocuMapData projectFocuMapData = projectFocuMapDatas.get(i);
			String metro_line = projectFocuMapData.getMetro_line();
			if("1".equals(metro_line)){
				holderFour2.merroFourDivder[i].setVisibility(View.VISIBLE);
			}else{
				holderFour2.merroFourDivder[i].setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Holds the single image and the Glide target of its last load, which setImgView1 clears on
	 * rebind.
	 */
	public class ViewHolder1 extends RecyclerView.ViewHolder {

		private       ImageView merroTopOne;
		private       SimpleTarget<GlideDrawable> imgTarget;

		public ViewHolder1(@NonNull View itemView) {
			super(itemView);
			merroTopOne = (ImageView) itemView.findViewById(R.id.item_details_metros_one);
			merroTopOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row is looked up by the current layout position when the tap happens,
					// not captured at bind time.
					List<ProjectFocuMapData> projectFocuMapDatas = mDatas.get(getLayoutPosition());
					String url = projectFocuMapDatas.get(0).getUrl();
					HashMap<String, String> event_params = projectFocuMapDatas.get(0).getEvent_params();
					// Only a non-empty URL sends the event and navigates. The label is
					// "(mPos+1)-(row+1)", so block 0 and row 2 give "1-3". This holder also passes
					// the item's event_params.
					if(projectFocuMapDatas.size()>0&&!TextUtils.isEmpty(url)){
						//统计
						YmStatistics.getInstance().tongjiApp(new EventParamData("channel_metro",(mPos+1)+"-"+(ViewHolder1.this.getLayoutPosition() + 1)),event_params);
						WebUrlTypeUtil.getInstance(mContext).urlToApp( url);
					}
				}
			});

		}
	}
	/**
	 * Two image slots, each with its own Glide target, plus one divider driven by the first item.
	 */
	public class ViewHolder2 extends RecyclerView.ViewHolder {

		private       ImageView[] merroTopTwo = new ImageView[2];
		private       Target[] imgTargets = new Target[2];
		private final View		  merroTowDivder;

		public ViewHolder2(@NonNull View itemView) {
			super(itemView);
			merroTopTwo[0] = (ImageView) itemView.findViewById(R.id.item_details_metros_two1);
			merroTopTwo[1] = (ImageView) itemView.findViewById(R.id.item_details_metros_two2);
			merroTowDivder = itemView.findViewById(R.id.item_details_metros_two_divider);
			for (int i = 0; i < merroTopTwo.length; i++) {
				// finalI fixes the slot index for each listener, so tapping slot 1 opens item 1's
				// URL.
				final int finalI = i;
				merroTopTwo[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						List<ProjectFocuMapData> projectFocuMapDatas = mDatas.get(getLayoutPosition());
						String url = projectFocuMapDatas.get(finalI).getUrl();
						// Here the event is sent without event_params. The label encodes block and
						// row but not which slot was tapped.
						if(projectFocuMapDatas.size()>0&&!TextUtils.isEmpty(url)){
							//统计
							YmStatistics.getInstance().tongjiApp(new EventParamData("channel_metro",(mPos+1)+"-"+(ViewHolder2.this.getLayoutPosition() + 1)));
							WebUrlTypeUtil.getInstance(mContext).urlToApp( url);
						}
					}
				});
			}
		}
	}
	/**
	 * Four image slots with their Glide targets, and three dividers matched to items by index.
	 */
	public class ViewHolder4 extends RecyclerView.ViewHolder {

		private       ImageView[] merroTopFour = new ImageView[4];
		private       View[] merroFourDivder = new View[3];
		private       Target[] imgTargets = new Target[4];
		public ViewHolder4(@NonNull View itemView) {
			super(itemView);
			merroTopFour[0] = (ImageView) itemView.findViewById(R.id.item_details_metros_four1);
			merroTopFour[1] = (ImageView) itemView.findViewById(R.id.item_details_metros_four2);
			merroTopFour[2] = (ImageView) itemView.findViewById(R.id.item_details_metros_four3);
			merroTopFour[3] = (ImageView) itemView.findViewById(R.id.item_details_metros_four4);

			merroFourDivder[0] = itemView.findViewById(R.id.item_details_metros_two_divider1);
			merroFourDivder[1] = itemView.findViewById(R.id.item_details_metros_two_divider2);
			merroFourDivder[2] = itemView.findViewById(R.id.item_details_metros_two_divider3);

			for (int i = 0; i < merroTopFour.length; i++) {
				final int finalI = i;
				merroTopFour[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						List<ProjectFocuMapData> projectFocuMapDatas = mDatas.get(getLayoutPosition());
						// Tapping a slot past the row's item count does nothing. In a three-item
						// row, the fourth tile returns here.
						if (finalI >= projectFocuMapDatas.size()) {
							return;
						}
						String url = projectFocuMapDatas.get(finalI).getUrl();
						if(projectFocuMapDatas.size()>0&&!TextUtils.isEmpty(url)){
							//统计
							YmStatistics.getInstance().tongjiApp(new EventParamData("channel_metro",(mPos+1)+"-"+(ViewHolder4.this.getLayoutPosition() + 1)));
							WebUrlTypeUtil.getInstance(mContext).urlToApp( url);
						}
					}
				});
			}
		}
	}

}
