/*
 * A RelativeLayout that shows a swipeable pager of post media with an "n/total" index label, and
 * sizes its own height from the first item's aspect ratio. setData stores the list, takes the
 * first item's width and height, or the loaded image's own size when either is zero, scales them
 * to screen width, and passes the result to setAdapter. setAdapter runs only once: it clamps the
 * height to two thirds of the screen, creates the pager adapter and adds the listeners. While the
 * user swipes, the height blends between the heights of neighbouring pages. When the first item is
 * a video, it is paused or resumed as page 0 is left or reached.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.module.commonview.adapter.PostVideoImagePagerAdapter1;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.PostListData;
import com.module.commonview.module.bean.PostOtherpic;
import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class DiariesAndPostPicView2 extends RelativeLayout {


	private String TAG = "DiariesAndPostPicView";
	private Context mContext;
	private PostListData mPostListData;
	private DiaryListData mDiaryListData;
	/**
	 * Kept so setAdapter can pass the same list to the pager adapter; it is replaced on every
	 * non-empty setData call.
	 */
	private List<PostOtherpic> mDatas;
	private ViewPager mViewPager;
	private TextView mTextView;
	/**
	 * Stays null until the first setAdapter call; its null check in setAdapter is what makes
	 * adapter and listener setup happen only once.
	 */
	private PostVideoImagePagerAdapter1 postVideoImagePagerAdapter;
	HashMap<String,String> event_params;

	public DiariesAndPostPicView2(Context context) {
		this(context,null);
	}

	public DiariesAndPostPicView2(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public DiariesAndPostPicView2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	private void initView() {
		View view = View.inflate(mContext, R.layout.diaries_post_pic_view1, this);
		mViewPager = (ViewPager) view.findViewById(R.id.post_details_viodeo_image);
		mTextView = (TextView) view.findViewById(R.id.post_details_viodeo_image_index);
	}

	@SuppressLint("SetTextI18n")
	public void setData(List<PostOtherpic> mDatas, final DisplayMetrics metric, PostListData mPostListData, DiaryListData mDiaryListData){

		// An empty list returns at once and leaves the previous pager, label and height untouched.
		if (mDatas.size() > 0){

			this.mPostListData = mPostListData;
			this.mDiaryListData = mDiaryListData;

			this.mDatas = mDatas;
			// The index label is shown only when there is more than one item, starting at "1/N"; a
			// single item hides it.
			if (this.mDatas.size() > 1){
				mTextView.setText("1/" + this.mDatas.size());
				mTextView.setVisibility(View.VISIBLE);
			}else{
				mTextView.setVisibility(View.GONE);
			}

			PostOtherpic otherpic = this.mDatas.get(0);
			// Both dimension strings must parse as integers; a zero in either is treated as
			// unknown and sends control to the Glide branch.
			int width = Integer.parseInt(otherpic.getWidth());
			int height = Integer.parseInt(otherpic.getHeight());
			Log.e(TAG,"width === "+width);
			Log.e(TAG,"height === "+height);
			if (width != 0 && height != 0){
				// Scales the first item to full screen width, e.g. widthPixels 1080, width 750,
				// height 1000 gives 1080 * 1000 / 750 = 1440 pixels.
				int defaultheight = metric.widthPixels * height / width;
				setAdapter(defaultheight,metric);
			}else{
				// The image's intrinsic size is used instead, so setAdapter runs later, when the
				// load completes, rather than during setData.
				Glide.with(mContext)
						.load(otherpic.getImg())
						.into(new SimpleTarget<GlideDrawable>() {
							@Override
							public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
								int w = resource.getIntrinsicWidth();
								int h = resource.getIntrinsicHeight();
								int defaultheight = metric.widthPixels * h / w;
								setAdapter(defaultheight,metric);
							}
						});
			}

		}

	}

	/**
	 * Sets this view's height to defaultheight capped at two thirds of the screen, then builds the
	 * adapter and wires page and click listeners; later calls do nothing.
	 */
	private void setAdapter(final int defaultheight, final DisplayMetrics metrics) {
		if (postVideoImagePagerAdapter == null){

			// Integer division happens first, e.g. heightPixels 1920 gives 1920 / 3 * 2 = 1280, so
			// the 1440 example above is clamped to 1280.
			int maxheight = metrics.heightPixels / 3 * 2;
			android.view.ViewGroup.LayoutParams params = getLayoutParams();
			if (defaultheight <= maxheight ){
				params.height = defaultheight;
			}else{
				params.height = maxheight;
			}
			setLayoutParams(params);
			Log.e(TAG,"defaultheight === "+defaultheight);
			postVideoImagePagerAdapter = new PostVideoImagePagerAdapter1(mContext, mDatas, metrics);
			mViewPager.setAdapter(postVideoImagePagerAdapter);
			// Per-page heights from the adapter; a 0 entry is read as unknown and replaced by
			// defaultheight while scrolling.
			final int[] imgheights = postVideoImagePagerAdapter.getImgheights();


			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// The last page has no following page to blend toward, so the height stays as
					// last set.
					if (position == (imgheights.length-1)){
						return;
					}
					// Linear blend by swipe offset using the unclamped defaultheight as fallback,
					// e.g. heights 800 and 1200 at offset 0.25 give 800 * 0.75 + 1200 * 0.25 =
					// 900.
					int desHeight = (int) ( (imgheights[position] == 0 ? defaultheight : imgheights[position]) * (1 - positionOffset) + (imgheights[position+1] == 0 ? defaultheight : imgheights[position+1]) * positionOffset );
					Log.e(TAG,"height === "+ desHeight);
					android.view.ViewGroup.LayoutParams params = getLayoutParams();
					params.height = desHeight;
					setLayoutParams(params);
				}

				@SuppressLint("SetTextI18n")
				@Override
				public void onPageSelected(int position) {

					List<PostOtherpic> data = postVideoImagePagerAdapter.getData();
					mTextView.setText((position + 1) + "/" + data.size());
					if (mTextView.getVisibility() == View.GONE){
						mTextView.setVisibility(View.VISIBLE);
					}
					// Playback is controlled only when the first item is a video: leaving page 0
					// pauses it and returning starts it again.
					if (data.size() > 0 && "1".equals(data.get(0).getIs_video())){
						NordaRelVideoView videoView = getNordaRelVideoView();
						Log.e(TAG,"mVideoView === "+videoView);
						if (videoView != null){
							if (position != 0){ // 停止播放
								videoView.videoPausePlayer();
							}else{  // 开始播放
								videoView.videoStartPlayer();
							}
						}
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {
					Log.e(TAG,"onPageScrollStateChanged ---> state === "+state);
				}
			});


			// Max-video clicks go to the outer listener if one is set; progress bar state changes
			// control whether the index label is visible.
			postVideoImagePagerAdapter.setOnAdapterClickListener(new PostVideoImagePagerAdapter1.OnAdapterClickListener() {
				@Override
				public void onMaxVideoClick(String image, int position) {
					if (onMaxVideoClickListener != null){
						onMaxVideoClickListener.onMaxVideoClick(image,position);
					}
				}

				@Override
				public void onProgressBarStateClick(int progressBarState) {

					if (0 == progressBarState){
						// The ternary binds after the &&, so the label hides only for state 0 on
						// page 0 when the list is non-empty and its first item is a video.
						if (mViewPager.getCurrentItem() == 0 && postVideoImagePagerAdapter.getData().size() > 0 ? "1".equals(postVideoImagePagerAdapter.getData().get(0).getIs_video()) : false){
							mTextView.setVisibility(View.GONE);
						}else{
							mTextView.setVisibility(View.VISIBLE);
						}
					}else{
						mTextView.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	@Nullable
	public NordaRelVideoView getNordaRelVideoView(){
		return postVideoImagePagerAdapter != null ? postVideoImagePagerAdapter.getVideoView() : null;
	}


	private OnMaxVideoClickListener onMaxVideoClickListener;
	/**
	 * May be set before or after setData, since the adapter callback reads this field on each
	 * click.
	 */
	public void setOnMaxVideoClickListener (OnMaxVideoClickListener onMaxVideoClickListener){
		 this.onMaxVideoClickListener = onMaxVideoClickListener;
	}
	public interface OnMaxVideoClickListener{
		void onMaxVideoClick(String image, int position);
	}




}
