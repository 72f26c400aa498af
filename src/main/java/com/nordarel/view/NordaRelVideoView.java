/*
 * Wraps a texture-based VideoView in a FrameLayout that adds its own control panel, a bottom
 * progress bar, a thumbnail and a centre overlay whose content follows a VideoViewState. Styled
 * attributes read in the constructor pick one of two control layouts and set timing and behaviour
 * flags, and the listeners then tie MediaPlayer events, taps and a Handler loop together. Playback
 * always goes through videoStartPlayer, which plays cached paths at once and otherwise checks the
 * connection type and a stored not_wifi_play flag before starting or showing an overlay. A Handler
 * drives a 100 ms PROGRESS loop for both seek bars and a CONTROL_HIDDEN message that auto-hides
 * the panel. setVideoParameter has to run before playback, because prepare and start read the path
 * it stores.
 */
package com.nordarel.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.danikula.videocache.HttpProxyCacheServer;
import com.module.MyApplication;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.nordarel.entity.VideoViewState;
import com.nordarel.util.Cfg;
import com.nordarel.util.NetworkUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

public class NordaRelVideoView extends FrameLayout {
	
	private final String TAG = "NordaRelVideoView";
	
	/**
	 * 方式1时，播放的时间,seekBar停留多久自动隐藏
	 */
	private int videoPlayerTime;
	/**
	 * 网络视频能够拖动seekBar 的最短视频时长
	 */
	private int seekBarTime;
	/**
	 * 视频的播放逻辑，true播放之后：车轱辘循环，false：播放之后，播放视图被播放按钮覆盖
	 */
	private boolean isReplay;
	/**
	 * 是否有网络变化监听
	 */
	private boolean networkChangesisNo;
	/**
	 * 视频播放状态的回掉
	 */
	private OnCompletionListener onCompletionListener;
	
	private OnProgressClick onProgressClick;
	
	private OnProgressBarStateClick onProgressBarStateClick;
	
	/**
	 * 最大化视频的回掉
	 */
	private OnMaxVideoClickListener onMaxVideoClickListener;
	
	private OnControllerClick onControllerClick;
	
	public interface OnControllerClick{
		public void onControllerClickk(boolean isPlaying);
	}
	
	public interface OnProgressClick{
		public void onProgressClickk(int position,int duration);
	}
	
	public interface OnProgressBarStateClick{
		public void onProgressBarStateClick(int status);
	}
	
	public interface OnMaxVideoClickListener {
		public void onMaxVideoClick(View view);
	}
	
	private OnSizeVideoClickListener onSizeVideoClickListener;
	
	public interface OnSizeVideoClickListener {
		public void onLoadedVideoClick(int width,int hig);
	}
	
	/**
	 * Playback position in milliseconds captured by videoSuspend and used by the no-argument
	 * videoRestart; it stays 0 until the first suspend.
	 */
	private int suspendPosition = 0;
	/**
	 * 控制控制器隐藏显示
	 */
	private FrameLayout mControlPanel;
	/**
	 * 视频播放器容器
	 */
	private FrameLayout mVideoViewContainer;
	/**
	 * 视频播放器
	 */
	private FixedTextureVideoView mVideoView;
	/**
	 * 视频缩略图
	 */
	private ImageView mVideoThumbnail;
	/**
	 * 最大化播放按钮容器
	 */
	private FrameLayout mVideoMaxContainer;
	private String mVideoPath;
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * 控制器底部的进度条
	 */
	private SeekBar mVideoBottomSeekbar;
	/**
	 * 控制器中的进度条
	 */
	private SeekBar mVideoSeekbar;
	/**
	 * 视频播放控制容器
	 */
	private FrameLayout mVideoControlContainer;
	/**
	 * 视频播放控制按钮
	 */
	private ImageView mVideoControl;
	/**
	 * 开始时间
	 */
	private TextView mVideoStartTime;
	/**
	 * 结束时间
	 */
	private TextView mVideoEndTime;
	/**
	 * 视频状态覆盖布局
	 */
	private FrameLayout mVideoToPlayControl;
	
	/**
	 * Drawable ids for the control button, chosen in initView by layout mode: VIDEO_PAUSE is shown
	 * while playing, VIDEO_PLAY while paused.
	 */
	private int VIDEO_PAUSE;
	private int VIDEO_PLAY;
	/**
	 * 缓冲进度
	 */
	private int secondaryProgress;
	/**
	 * Total length in milliseconds, 0 until onPrepared; the progress loop, completion handling and
	 * the touch toggle all compare against it.
	 */
	private int duration = 0;
	
	/**
	 * Handler message code for the progress refresh loop; it is distinct from CONTROL_HIDDEN
	 * (361), so each can be removed separately.
	 */
	private final int PROGRESS = 360;
	
	/**
	 *  视频播放器的状态控制
	 */
	private VideoViewState mVideoViewState;
	
	/**
	 * 是否隐藏视频控制器
	 */
	private boolean hideControl = false;
	
	public NordaRelVideoView(Context context) {
		this(context, null);
	}

	/**
	 * Field initializers (mHandler, netReceiver) run before this body, and mProxy is set before
	 * initAttr because later calls use it; initAttr must come before initListening, since initView
	 * inside it assigns the views that initListening attaches listeners to.
	 */
	public NordaRelVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mProxy = MyApplication.getProxy(mContext);
		mVideoViewState = VideoViewState.START_PLAY;
		initAttr(attrs);
		initListening();
	}

	/**
	 * 自定义属性
	 */
	private void initAttr(AttributeSet attrs) {
		
		// Attributes are read by index, not by name, so the indices below must match the order of
		// the video_play_attribute styleable.
		TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.video_play_attribute);
		
		// Index 0 selects the control layout: 1 (the default) gives layout 1 with a maximise
		// button, any other value gives layout 2 without one.
		int mInt = mTypedArray.getInt(0, 1);
		initView(mInt);
		
		int time = mTypedArray.getInt(1, 3000);
		/**
		 * 控制器hide时间
		 */
		setVideoPlayerTime(time);
		
		boolean mBoolean = mTypedArray.getBoolean(2, true);
		// With the default true, the overlay is shown in the START_PLAY state that the constructor
		// set, so the view opens with a start button.
		if (mBoolean) {
			setVideoViewState(View.VISIBLE);
		}
		int mInt2 = mTypedArray.getResourceId(3, R.color.black);
		setVideoPlayerBackground(mInt2);
		
		boolean mBoolean2 = mTypedArray.getBoolean(4, true);
		setNetworkChanges(mBoolean2);
		
		boolean mBoolean3 = mTypedArray.getBoolean(5, false);
		setReplay(mBoolean3);
		
		int mInt3 = mTypedArray.getInt(6, 15000);
		setSeekVideoTime(mInt3);
		
		mTypedArray.recycle();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initView(int mInt) {
		View inflate = mInflater.inflate(R.layout.nordarel_video_view, this);
		mVideoViewContainer = (FrameLayout) inflate.findViewById(R.id.nordarel_viodeo_container);
		mVideoView = (FixedTextureVideoView) inflate.findViewById(R.id.nordarel_viodeo_view);
		mVideoThumbnail = (ImageView) inflate.findViewById(R.id.nordarel_viodeo_view_thumbnail);
		mVideoToPlayControl = (FrameLayout) inflate.findViewById(R.id.nordarel_viodeo_view_to_play_control);
		
		mControlPanel = (FrameLayout) inflate.findViewById(R.id.nordarel_video_control_panel);
		mVideoBottomSeekbar = (SeekBar) inflate.findViewById(R.id.nordarel_video_bottom_seekbar);
		
		// Only this branch assigns mVideoMaxContainer, which is why initListening null-checks it
		// before adding the maximise listener.
		if (mInt == 1) {
			
			VIDEO_PAUSE = R.drawable.video_pause_2x;
			VIDEO_PLAY = R.drawable.video_play_2x;
			
			View inflate2 = View.inflate(mContext, R.layout.nordarel_video_control_view1, mControlPanel);
			mVideoControlContainer = (FrameLayout) inflate2.findViewById(R.id.nordarel_video_control_container1);
			mVideoControl = (ImageView) inflate2.findViewById(R.id.nordarel_video_control1);
			mVideoSeekbar = (SeekBar) inflate2.findViewById(R.id.nordarel_video_seekbar1);
			mVideoStartTime = (TextView) inflate2.findViewById(R.id.nordarel_video_start_time1);
			mVideoEndTime = (TextView) inflate2.findViewById(R.id.nordarel_video_end_time1);
			mVideoMaxContainer = (FrameLayout) inflate2.findViewById(R.id.nordarel_video_max_container1);
			
		}else {
			
			VIDEO_PAUSE = R.drawable.video_list_view_pause;
			VIDEO_PLAY = R.drawable.video_list_view_play;
			
			View inflate2 = View.inflate(mContext, R.layout.nordarel_video_control_view2, mControlPanel);
			mVideoControlContainer = (FrameLayout) inflate2.findViewById(R.id.nordarel_video_control_container2);
			mVideoControl = (ImageView) inflate2.findViewById(R.id.nordarel_video_control2);
			mVideoSeekbar = (SeekBar) inflate2.findViewById(R.id.nordarel_video_seekbar2);
			mVideoStartTime = (TextView) inflate2.findViewById(R.id.nordarel_video_start_time2);
			mVideoEndTime = (TextView) inflate2.findViewById(R.id.nordarel_video_end_time2);
			
		}
		/*
		 * 隐藏系统自带的控制器，保持屏幕常亮
		 */
		MediaController mc = new MediaController(mContext);
		mc.setVisibility(View.GONE);
		this.mVideoView.setMediaController(mc);
		this.mVideoView.setKeepScreenOn(true);
		
		mVideoSeekbar.setOnSeekBarChangeListener(new VideoOnSeekBarChangeListener());
		// The bottom bar only displays progress; all user seeking goes through mVideoSeekbar and
		// its listener.
		mVideoBottomSeekbar.setEnabled(false);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initListening() {

		this.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				
				// These values replace any width and height taken earlier from the thumbnail, so
				// the completion callback reports the real video size.
				videoWidth = mp.getVideoWidth();
				videoHeight = mp.getVideoHeight();
				Log.e(TAG, "videoWidth" + videoWidth + "--videoHeight" + videoHeight);
				mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
				
				setVideoSize(videoWidth, videoHeight);
				
				// 获取视频的时间总长
				duration = mVideoView.getDuration();
				mVideoSeekbar.setMax(duration);
				mVideoBottomSeekbar.setMax(duration);
				
				mVideoEndTime.setText(msConversion(duration));
				// 设置是否可以拖动播放时间点，和视频可以拖动的进度
				if (mVideoPath.startsWith("http") && duration < seekBarTime) {
					mVideoSeekbar.setEnabled(false);
				} else {
					mVideoSeekbar.setEnabled(true);
				}
			}
		});

		// 播放完成时回调
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				// The replay branch leaves the overlay and progress loop as they are, because
				// videoStartPlayer restarts playback and reposts PROGRESS.
				if (isReplay) {
					videoStartPlayer();
				} else {
					videoPausePlayer();
					// 进度条停在结尾
					mVideoSeekbar.setProgress(duration);
					mVideoBottomSeekbar.setProgress(duration);
					// 设置中心按钮为播放，该按钮会覆盖在视频图像上
					setVideoViewState(VideoViewState.TO_PLAY, View.VISIBLE);
					Log.e(TAG, "2222");
					progressControl(View.GONE, View.VISIBLE);
					videoRemoveMessage(PROGRESS);
				}
				
				if (onCompletionListener != null) {
					onCompletionListener.onCompletionListener(videoWidth, videoHeight);
				}
			}
		});

		// 视频播放错误
		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Log.e(TAG, "what == " + what);
				Log.e(TAG, "extra == " + extra);
				// A what value of 1 is shown as a network error and any other value as a video
				// error; returning true marks the error handled, so VideoView shows no error
				// dialog of its own.
				if (what == 1) {
					// 网络错误
					setVideoViewState(VideoViewState.NETWORK_ERROR, View.VISIBLE);
				} else {
					// 视频错误
					setVideoViewState(VideoViewState.VIDEO_ERROR, View.VISIBLE);
				}
				return true;
			}
		});

		// 视频进行控制
		mVideoControlContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The callback reads isPlaying after the toggle, so it reports the real state even
				// when videoStartPlayer only showed an overlay and did not start.
				if (isPlaying()) {
					videoPausePlayer();
				} else {
					videoStartPlayer();
				}
				if (onControllerClick != null) {
					onControllerClick.onControllerClickk(isPlaying());
				}
			}
		});

		mVideoViewContainer.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true below consumes the whole gesture, which is needed for ACTION_UP
				// to reach this listener; taps toggle the panel, and the auto-hide is scheduled
				// only while playing.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (mControlPanel.getVisibility() == View.GONE &&
							mVideoSeekbar.getProgress() != duration) {
						Log.e(TAG, "33333");
						progressControl(View.VISIBLE, View.GONE);
						if (isPlaying()) {
							videoSendMessage(CONTROL_HIDDEN, videoPlayerTime);
						}
					} else {
						Log.e(TAG, "44444");
						progressControl(View.GONE, View.VISIBLE);
						videoRemoveMessage(CONTROL_HIDDEN);
					}
				}
				return true;
			}
		});

		if (mVideoMaxContainer != null) {
			mVideoMaxContainer.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onMaxVideoClickListener != null) {
						onMaxVideoClickListener.onMaxVideoClick(v);
					}
				}
			});
		}
	}

	/**
	 * 判断是否处于播放状态
	 * 
	 * @return
	 */
	public boolean isPlaying() {
		return mVideoView.isPlaying();
	}

	/**
	 * 开始播放，根据缓存和网络状态决定是否直接播放
	 */
	public void videoStartPlayer() {

		Log.e(TAG, "videoStartPlayer...");

		Log.e(TAG, "播放proxyUrl == " + mProxy.getProxyUrl(mVideoPath));
		Log.e(TAG, "mProxy.isCached(mVideoPath) == " + mProxy.isCached(mVideoPath));
		
		// 判断是否缓存，WIFI环境下是否播放
		if (mProxy.isCached(mVideoPath)) {
			videoPlayer();
		} else {
			// 判断当前是否是wifi网络，还是GPS,无网络
			switch (Utils.getAPNType(mContext)) {
			
			case 0:
				setVideoViewState(VideoViewState.NETWORK_ERROR, View.VISIBLE);
				break;
			case 1:
				videoPlayer();
				break;
			default:
				// 判断Cfg文件中的not_wifi_play
				if ("0".equals(
						Cfg.loadStr(mContext, "not_wifi_play", "0")
					)
					){
					setVideoViewState(VideoViewState.NOT_WIFI, View.VISIBLE);
				} else {
					videoPlayer();
				}
				break;

			}
		}

	}
	private String taoId;
	public String getTaoId() {
		return taoId;
	}

	public void setTaoId(String taoId) {
		this.taoId = taoId;
	}

	/**
	 * 播放视频的方式
	 */
	private void videoPlayer() {

		Log.e(TAG, "videoPlayer.....");
		
		HashMap<String, String> map = new HashMap<>();
		// The same tao id is sent under both keys with each play statistic; it is null unless
		// setTaoId was called.
		map.put("id", taoId);
		map.put("tao_id", taoId);
		YmStatistics.getInstance().tongjiApp(new EventParamData("sku_info_video_play", "0"), map, new ActivityTypeData("2"));
		
		mVideoThumbnail.setVisibility(View.GONE);
		// This hides the overlay while keeping the current mVideoViewState, so it is not reset to
		// a playing state.
		setVideoViewState(View.GONE);
		mVideoView.requestFocus();
		mVideoView.start();
		// 设置正在播放时的图标样式
		mVideoControl.setImageResource(VIDEO_PAUSE);

		videoSendMessage(PROGRESS);

		// mIntentFilter doubles as the registered flag: it is non-null only while netReceiver is
		// registered, which prevents a second registration on repeated starts.
		if (mIntentFilter == null && networkChangesisNo) {
			mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			mContext.registerReceiver(netReceiver, mIntentFilter);
		}

	}

	/**
	 * 暂停播放视频
	 */
	public void videoPausePlayer() {
		mVideoView.pause();
		// 设置暂停时的图标样式
		mVideoControl.setImageResource(VIDEO_PLAY);
		// Any pending auto-hide is cancelled and the panel is shown, so the controls stay visible
		// for as long as playback is paused.
		videoRemoveMessage(CONTROL_HIDDEN);
		Log.e(TAG, "55555");
		progressControl(View.VISIBLE, View.GONE);
	}
	
	/**
	 * 隐藏视频的控制器
	 * @param isHide
	 */
	public void hideVideoControl(boolean isHide){
		hideControl = isHide;
	}
	
	public void setSeekTo(int mesc) {
		mVideoView.seekTo(mesc);
	}

	public int getCurrentPosition() {
		return mVideoView.getCurrentPosition();
	}

	public void videoRestart() {
		videoRestart(suspendPosition);
	}

	/**
	 * The seek is issued before resume, and the PROGRESS loop that videoSuspend stopped is
	 * restarted here.
	 */
	public void videoRestart(int position) {

		setSeekTo(position);

		mVideoView.resume();
		videoSendMessage(PROGRESS);
	}

	/**
	 * 便捷操作，执行挂起并保存当前位置操作
	 */
	public void videoSuspend() {
		// The position must be read before suspend releases the player; videoRestart() seeks back
		// to it.
		suspendPosition = getCurrentPosition();
		videoRemoveMessage(PROGRESS);
		mVideoView.suspend();
	}

	/**
	 * 停止播放
	 */
	public void videoStopPlayback() {
		mVideoView.stopPlayback();
		videoRemoveMessage(PROGRESS);
		// The receiver is unregistered only if videoPlayer registered it, and clearing
		// mIntentFilter allows the next videoPlayer call to register it again.
		if (mIntentFilter != null && netReceiver != null && networkChangesisNo) {
			mContext.unregisterReceiver(netReceiver);
			mIntentFilter = null;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Each PROGRESS message refreshes both bars and reposts itself after 100 ms while the
			// position has not passed the duration. For example, 50% buffered with a max of 60000
			// gives a secondary progress of 50 * 60000 / 100 = 30000.
			case PROGRESS:
				int currentPosition = getCurrentPosition();
				mVideoSeekbar.setProgress(currentPosition);
				mVideoBottomSeekbar.setProgress(currentPosition);
				// 计算出缓冲进度所占的整个进度百分比
				secondaryProgress = (mVideoView.getBufferPercentage() * mVideoSeekbar.getMax()) / 100;
				mVideoSeekbar.setSecondaryProgress(secondaryProgress);
				mVideoBottomSeekbar.setSecondaryProgress(secondaryProgress);
				
				if (currentPosition <= duration) {
					// Any queued PROGRESS is removed before the repost, so there is at most one
					// pending refresh even if another path sent PROGRESS as well.
					videoRemoveMessage(PROGRESS);
					videoSendMessage(PROGRESS, 100);
				}
				if (onProgressClick != null) {
					onProgressClick.onProgressClickk(currentPosition, duration);
				}
				break;
			// Both paths that schedule the auto-hide (the tap and the end of a seek-bar drag) land
			// here after videoPlayerTime milliseconds.
			case CONTROL_HIDDEN:
				Log.e(TAG, "11111");
				progressControl(View.GONE, View.VISIBLE);
				videoRemoveMessage(CONTROL_HIDDEN);
				break;

			}
		}

	};
	private final int CONTROL_HIDDEN = 361;
	

	private void videoSendMessage(int what) {
		mHandler.sendEmptyMessage(what);
	}

	private void videoSendMessage(int what, int delayMillis) {
		mHandler.sendEmptyMessageDelayed(what, delayMillis);
	}

	private void videoRemoveMessage(int what) {
		mHandler.removeMessages(what);
	}

	private int videoWidth;

	private int videoHeight;

	/**
	 * 设置视频播放路径
	 * 
	 * @param thumbnail
	 * @param path
	 */
	public void setVideoParameter(String thumbnail, String path) {

		this.mVideoPath = path;
		String proxyUrl = mProxy.getProxyUrl(mVideoPath);

		// The thumbnail sets an initial width and height: the image's own width, and a height
		// scaled to keep its aspect ratio, e.g. 800x600 gives 800 and 800 * 600 / 800 = 600.
		// onPrepared later overwrites both.
		if (!TextUtils.isEmpty(thumbnail)) {
			Glide.with(mContext).load(thumbnail).centerCrop().into(new SimpleTarget<GlideDrawable>() {
				@Override
				public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
					int mWidth = resource.getIntrinsicWidth();
					int mHeight = resource.getIntrinsicHeight();
					videoWidth = mWidth;
					videoHeight = videoWidth * mHeight / mWidth;
					mVideoThumbnail.setImageDrawable(resource);
				}
			});
		}
		// Playback always uses the proxy URL, so the stream passes through the cache server, which
		// lets isCached return true on later plays.
		mVideoView.setVideoPath(proxyUrl);
		
	}

	/**
	 * 设置视频播放路径
	 * 
	 * @param thumbnail
	 * @param path
	 * @param windowsWight
	 */
	public void setVideoParameter(String thumbnail, String path, final int windowsWight) {

		this.mVideoPath = path;
		Log.e(TAG, "thumvnail === " + thumbnail);
		Log.e(TAG, "videoPath === " + path);

		Glide.with(mContext).load(thumbnail).into(new SimpleTarget<GlideDrawable>() {

			@Override
			public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

				int mWidth = resource.getIntrinsicWidth();
				int mHeight = resource.getIntrinsicHeight();
				// Here the width is the caller's window width and the height keeps the thumbnail's
				// ratio, e.g. a width of 1080 with an 800x600 image gives 1080 * 600 / 800 = 810;
				// the listener receives this size, or 0, 0 if the image fails to load.
				videoWidth = windowsWight;
				videoHeight = videoWidth * mHeight / mWidth;
				Log.e(TAG, "videoWidth === " + videoWidth);
				Log.e(TAG, "videoHeight === " + videoHeight);
				
				mVideoThumbnail.setImageDrawable(resource);
				if (onSizeVideoClickListener != null) {
					onSizeVideoClickListener.onLoadedVideoClick(videoWidth, videoHeight);
				}
			}

			@Override
			public void onLoadFailed(Exception e, Drawable errorDrawable) {
				super.onLoadFailed(e, errorDrawable);
				if (onSizeVideoClickListener != null) {
					onSizeVideoClickListener.onLoadedVideoClick(0, 0);
				}
			}
		});
		
		String proxyUrl = mProxy.getProxyUrl(mVideoPath);
		Log.e(TAG, "proxyUrl == " + proxyUrl);
		mVideoView.setVideoPath(proxyUrl);
	}

	private void setVideoSize(final int vWidth, final int vHeight) {

		// Posting defers the sizing until the view has been laid out; both the surface and the
		// thumbnail take the VideoView's current size, not the arguments.
		mVideoView.post(new Runnable() {

			@Override
			public void run() {
				int width = mVideoView.getWidth();
				int height = mVideoView.getHeight();
				mVideoView.setFixedSize(width, height);
				mVideoView.invalidate();

				ViewGroup.LayoutParams layoutParams = mVideoThumbnail.getLayoutParams();
				layoutParams.width = width;
				layoutParams.height = height;
				mVideoThumbnail.setLayoutParams(layoutParams);
			}
		});
	}

	class VideoOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only drags by the user seek; the Handler's setProgress calls still pass through here
			// and keep the elapsed-time label current.
			if (fromUser) {
				setSeekTo(progress);
			}
			mVideoStartTime.setText(msConversion(progress));
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			videoRemoveMessage(CONTROL_HIDDEN);
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The hide is scheduled after every drag, whether or not the video is playing.
			mHandler.sendEmptyMessageDelayed(CONTROL_HIDDEN, videoPlayerTime);
		}
	}

	// 进度条，传递毫秒值时间转换成 分：秒的表示法
	private String msConversion(int mScond) {

		String msTime = null;

		// Milliseconds are truncated to whole seconds and formatted as minutes:seconds with two
		// digits each, e.g. 75000 becomes 75 s, then 1 min 15 s, then "01:15", and 5000 becomes
		// "00:05"; minutes of 100 or more get no padding.
		int mTimeSeconds = mScond / 1000;
		int mTimeMinute = mTimeSeconds / 60;
		mTimeSeconds = mTimeSeconds % 60;
		if (mTimeMinute == 0) {
			if (mTimeSeconds < 10) {
				msTime = "00:" + "0" + mTimeSeconds;
			} else {
				msTime = "00:" + mTimeSeconds + "";
			}
		} else {
			String mMinute;
			String ms;

			if (mTimeMinute < 10) {
				mMinute = "0" + mTimeMinute;
			} else {
				mMinute = mTimeMinute + "";
			}
			if (mTimeSeconds < 10) {
				ms = "0" + mTimeSeconds;
			} else {
				ms = mTimeSeconds + "";
			}
			msTime = mMinute + ":" + ms;
		}
		return msTime;
	}

	/**
	 * 设置mVideoToPlayControl显示切换
	 * 
	 * @param visibility
	 */
	private void setVideoViewState(int visibility) {
		// Reapplies the stored state, so hiding with View.GONE keeps the state that the wifi
		// branch of netReceiver checks.
		setVideoViewState(mVideoViewState, visibility);
	}
	
	public void setVideoViewState(VideoViewState state, int visibility) {
		// Overlay children are removed on every call before the state layout is added again.
		// 删除中心视图的全部子布局
		mVideoToPlayControl.removeAllViews();
		if (mVideoViewState != state) {
			mVideoViewState = state;
		}
		// 设置中心视图的显示
		mVideoToPlayControl.setVisibility(visibility);

		// 如果控件显示
		if (mVideoToPlayControl.getVisibility() == View.VISIBLE) {
			// 根据播放器状态，添加对应的显示View
			View currentView = null;
			// 显示控件上的子控件
			View loadView = null;
			// 子控件需要绑定事件
			View clickView = null;
			TextView networkSpeed = null;
			switch (state) {
			// The start, to-play, network-error and not-wifi layouts each wire their button back
			// to videoStartPlayer, so a retry goes through the same cache and network checks; the
			// video-error layout gets no button.
			case START_PLAY:
				currentView = mInflater.inflate(R.layout.video_start_play, mVideoToPlayControl);
				clickView = currentView.findViewById(R.id.nordarel_viodeo_start_play);
				clickView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						videoStartPlayer();
					}
				});
				break;
			case TO_PLAY:
				currentView = mInflater.inflate(R.layout.video_to_play, mVideoToPlayControl);
				clickView = currentView.findViewById(R.id.nordarel_viodeo_to_play);
				clickView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						videoStartPlayer();
					}
				});
				break;
			case IN_LOAD:
				currentView = mInflater.inflate(R.layout.video_in_load, mVideoToPlayControl);
				loadView = currentView.findViewById(R.id.nordarel_viodeo_in_load);
				networkSpeed = (TextView) currentView.findViewById(R.id.nordarel_viodeo_network_speed);
				Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_ins);
				loadView.startAnimation(loadAnimation);
				// The speed is read once, when the loading layout is built, and is not refreshed
				// while it stays visible.
				networkSpeed.setText(showNetSpeed());
				break;
			case NETWORK_ERROR:
				currentView = mInflater.inflate(R.layout.video_network_error, mVideoToPlayControl);
				clickView = currentView.findViewById(R.id.network_error_retry);
				clickView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						videoStartPlayer();
					}
				});
				break;
			case VIDEO_ERROR:
				currentView = mInflater.inflate(R.layout.video_video_error, mVideoToPlayControl);
				break;
			case NOT_WIFI:
				currentView = mInflater.inflate(R.layout.video_not_wifi, mVideoToPlayControl);
				clickView = currentView.findViewById(R.id.video_not_wifi_continue);
				clickView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 判断当前是否是wifi网络，还是GPS
						if (Utils.getAPNType(mContext) == 1) {
							videoStartPlayer();
						} else {
							// 显示dialog,点击确定，改变Cfg文件中的值
							showDialogExitEdit();
						}

					}
				});
				break;

			default:
				break;
			}
		}

	}
	
	private void showDialogExitEdit() {
		final EditExitDialog editDialog=new EditExitDialog(mContext,R.style.mystyle,R.layout.dialog_phone_zhuan);
		editDialog.setCanceledOnTouchOutside(false);
		editDialog.show();
		TextView textTitle=(TextView) editDialog.findViewById(R.id.dialog_exit_title_tv);
		textTitle.setText("非wifi提示");
		TextView textContent=(TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
		textContent.setText("您当前处于非wifi下，确定继续浏览该视频？");
		textContent.setHeight(50);
		Button editQueding=(Button) editDialog.findViewById(R.id.confirm_btn1_edit);
		editQueding.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Storing "1" makes videoStartPlayer and netReceiver play on later non-type-1
				// connections without asking again.
				Cfg.saveStr(mContext, "not_wifi_play", "1");
				videoStartPlayer();
				editDialog.dismiss();
			}
		});
		Button cancel=(Button) editDialog.findViewById(R.id.cancel_btn1_edit);
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editDialog.dismiss();
				
			}
		});
	}

	/**
	 * Byte count in KB and time in milliseconds from the previous showNetSpeed call; the next call
	 * measures the rate from these values.
	 */
	private long lastTotalRxBytes = 0;
	private long lastTimeStamp = 0;

	public String showNetSpeed() {
		// When the per-app counter is unsupported the reading is 0; otherwise it is the
		// device-wide received total in KB. Speed is the KB delta per second, e.g. 2048 KB over
		// 500 ms gives 2048 * 1000 / 500 = 4096 kb/s.
		long totalRxBytes = TrafficStats.getUidRxBytes(mContext.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0
				: (TrafficStats.getTotalRxBytes() / 1024);
		// 转为KB
		long nowTimeStamp = System.currentTimeMillis();
		// 毫秒转换
		long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));
		lastTimeStamp = nowTimeStamp;
		lastTotalRxBytes = totalRxBytes;
		return String.valueOf(speed) + " kb/s";
	}

	/**
	 * 设置方式1时，播放的时间,seekBar停留多久
	 */
	public void setVideoPlayerTime(int time) {
		videoPlayerTime = time;
	}

	/**
	 * 设置播放器的背景
	 * 
	 * @param resId
	 */
	public void setVideoPlayerBackground(int resId) {
		mVideoViewContainer.setBackgroundResource(resId);
	}

	/**
	 * 设置是否监听网络变化
	 * @param networkChanges
	 */
	public void setNetworkChanges(boolean networkChanges) {
		networkChangesisNo = networkChanges;
	}

	private IntentFilter mIntentFilter;

	/**
	 * 监听wifi,GPS ,无网络相互切换
	 */
	private BroadcastReceiver netReceiver = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			// 监听网络连接是否改变
			if (!mProxy.isCached(mVideoPath)) {
				int mNetState = NetworkUtil.getNetWorkStates(context);

				switch (mNetState) {
				case -1:
					Log.e("aaaa", "无网络");
					// 播放位置已到缓冲进度时显示网络错误
					if (getCurrentPosition() == secondaryProgress) {
						setVideoViewState(VideoViewState.NETWORK_ERROR, View.VISIBLE);
					}
					break;
				case 0:
					Log.e("aaaa", "变为移动网络下");
					// 判断Cfg文件中的not_wifi_play，为"0"时弹出提示
					String first = Cfg.loadStr(mContext, "not_wifi_play", "0");
					if ("0".equals(first)) {
						videoPausePlayer();
						setVideoViewState(VideoViewState.NOT_WIFI, View.VISIBLE);
					} else {
						videoPlayer();
					}
					break;
				case 1:
					Log.e("aaaa", "变为wifi网络下");
					// On a return to state 1, playback resumes only if the overlay is showing one
					// of the two network-related states, not after a user pause or completion.
					if (mVideoToPlayControl.getVisibility() == View.VISIBLE
							&& (mVideoViewState == VideoViewState.NOT_WIFI
							|| mVideoViewState == VideoViewState.NETWORK_ERROR)) {
						videoPlayer();
					}
					break;
				default:
					break;

				}
			}
		}

	};

	/**
	 * 设置播放按钮的组合
	 * 
	 * @param Panel
	 * @param seekbar
	 */
	private void progressControl(int Panel, int seekbar) {
		// onProgressBarStateClick receives the panel visibility actually applied, which is GONE
		// whenever hideControl is set.
		if (hideControl) {
			mControlPanel.setVisibility(View.GONE);
			mVideoBottomSeekbar.setVisibility(View.VISIBLE);
			if(onProgressBarStateClick != null){
				onProgressBarStateClick.onProgressBarStateClick(View.GONE);;
			}
		} else {
			mControlPanel.setVisibility(Panel);
			mVideoBottomSeekbar.setVisibility(seekbar);
			if(onProgressBarStateClick != null){
				onProgressBarStateClick.onProgressBarStateClick(Panel);;
			}
		}
	}

	public void setReplay(boolean isReplay) {
		this.isReplay = isReplay;
	}

	public void setSeekVideoTime(int time) {
		this.seekBarTime = time;
	}

	/**
	 * 设置完全播放完视频的回调
	 * @param onCompletionListener
	 */
	public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
		this.onCompletionListener = onCompletionListener;
	}

	/**
	 * 设置视频播放过程中的回调
	 * @param onProgressClick
	 */
	public void setOnProgressClick(OnProgressClick onProgressClick) {
		this.onProgressClick = onProgressClick;
	}

	/**
	 * 设置最大化播放按钮监听
	 * @param onMaxVideoClickListener
	 */
	public void setOnMaxVideoClickListener(OnMaxVideoClickListener onMaxVideoClickListener) {
		this.onMaxVideoClickListener = onMaxVideoClickListener;
	}

	/**
	 * 
	 * 设置视频尺寸
	 * @param onSizeVideoClickListener
	 */
	public void setOnSizeVideoClickListener(OnSizeVideoClickListener onSizeVideoClickListener) {
		this.onSizeVideoClickListener = onSizeVideoClickListener;
	}
	
	public void setOnProgressBarStateClick(OnProgressBarStateClick onProgressBarStateClick) {
		this.onProgressBarStateClick = onProgressBarStateClick;
	}
	
	/**
	 * 设置播放状态的监听
	 * @param onControllerClick
	 */
	public void setOnControllerClick(OnControllerClick onControllerClick) {
		this.onControllerClick = onControllerClick;
	}

	/**
	 * Assigned in the constructor from the application before any other setup; both
	 * setVideoParameter overloads and every cache check use it.
	 */
	private HttpProxyCacheServer mProxy;

	public static interface OnCompletionListener {
		public void onCompletionListener(int width ,int height);
	}
}
