/*
 * Plays a single video full screen with custom controls and shows product cards (the Tao items)
 * tied to that video. Start-up reads the launch extras. It then either plays the path at once or,
 * when an object id is given, first fetches the video details to fill skuTao and then plays. The
 * prepared, completion and error listeners on the video view decide which overlays are visible. A
 * PauseHandler runs a 100 ms progress loop that updates the seek bar and, after five seconds,
 * starts a timed chain of popup cards, while two accelerometer listeners feed orientation messages
 * into the same handler. The flags stretch_flag and sensor_flag are shared by the sensor
 * listeners, the handler, the card layouts and onConfigurationChanged, and lifecycle callbacks
 * save and restore the play position.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.BaikeFourApi;
import com.module.commonview.module.api.CancelCollectApi;
import com.module.commonview.module.api.IsCollectApi;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.GetVideoInformationApi;
import com.module.my.model.bean.VideoPlay;
import com.module.other.netWork.netWork.ServerData;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.NetworkStatus;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyToast;
import com.nordarel.view.PauseHandler;
import com.nordarel.view.VideoView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.common.util.DensityUtil;

public class VideoPlayerActivity extends BaseActivity {

	private String TAG = "VideoPlayerActivity";

	@BindView(id = R.id.rl_video_content)
	private RelativeLayout mVideoContent;
	@BindView(id = R.id.vv_viodeo_player)
	private VideoView mVideoView;
	private EditExitDialog editDialog;

	private VideoPlayerActivity mContext = this;

	private String videoPath;//视频播放接口
	private String uid;
	private ShareWechat shareWechat;//微信小程序
	private String shareTitle = "";//分享标题
	private String shareContent = "";//分享内容
	private String shareUrl = "";//分享链接
	private String shareImgUrl = "";//分享图片
	private String isProgram;

	private boolean ifcollect = false;
	
	/**
	 * Latest playback position in milliseconds, read on each progress tick; the pager close button
	 * checks it against the five-second popup threshold.
	 */
	private int currentPosition;
	/**
	 * Video length in milliseconds, set in onPrepared; it is the seek bar maximum and the bound
	 * that keeps the progress loop rescheduling.
	 */
	private int duration;
	/**
	 * Last non-zero position, kept so playback can resume there after a network drop, the
	 * mobile-data prompt or onPause.
	 */
	private int typePosition;
	/**
	 * Display size computed by setVideoRelation and reused by onConfigurationChanged when the
	 * orientation flips.
	 */
	private int mWidth;
	private int mHeight;
	private int videoWidth;
	private int videoHeight;
	/**
	 * Screen width in pixels captured once in onCreate, in whatever orientation the activity was
	 * created; setVideoRelation sizes the video against it in both orientations.
	 */
	private int windowsWight;
	/**
	 * Start offset from the launch intent; videoPlayer applies it once and then clears it, so a
	 * replay starts from zero.
	 */
	private int progress;
	/**
	 * Whether the video was playing when onPause ran, so onRestart can choose between playing and
	 * staying paused.
	 */
	private boolean isPlaying;
	
	/**
	 * True when setVideoRelation saw a video wider than tall; onConfigurationChanged then fills
	 * the parent in landscape instead of using the saved fixed sizes.
	 */
	private boolean fullScreenMax = false;
	/**
	 * True while the portrait layout is in effect; the card grid, pager and adapter read it to
	 * choose two slots per row (portrait) or three (landscape).
	 */
	private boolean stretch_flag = true;
	/**
	 * True when an object id was supplied and details are fetched; only then does tapping the
	 * video bring back the shopping bag icon.
	 */
	private boolean videoURL = false;
	/**
	 * Portrait reading from the accelerometer; the sensor listeners compare it with stretch_flag
	 * to detect that the device has turned away from the current layout.
	 */
	private boolean sensor_flag = true;

	@BindView(id = R.id.video_pause_click)
	private RelativeLayout pauseClick;
	@BindView(id = R.id.iv_again_play)
	private ImageView videoPlay;
	@BindView(id = R.id.vido_sku_pager)
	private ViewPager skuPager;
	@BindView(id = R.id.ll_again_play)
	private LinearLayout againPlay;
	@BindView(id = R.id.ll_continue_play)
	private LinearLayout continue_play_show;
	@BindView(id = R.id.ll_video_control_panel)
	private LinearLayout mbottom;
	@BindView(id = R.id.tv_video_error)
	private TextView videoError;
	@BindView(id = R.id.iv_tan_sku_img)
	private ImageView tanSkuImg;
	@BindView(id = R.id.tv_tan_sku_title)
	private TextView tanSkuTitle;
	@BindView(id = R.id.tv_tan_sku_hos)
	private TextView tanSkuHos;
	@BindView(id = R.id.tv_tan_sku_price)
	private TextView tanSkuPrice;
	@BindView(id = R.id.ll_interrupt_signal)
	private LinearLayout mSignal;
	@BindView(id = R.id.iv_shop_sku_clos)
	private ImageView shopSkuClos;
	@BindView(id = R.id.tv_continue_play_yd)
	private TextView continuePlay;
	@BindView(id = R.id.rl_video_head)
	private RelativeLayout mHead;
	@BindView(id = R.id.ll_popsku_show)
	private LinearLayout popskuShow;
	@BindView(id = R.id.ll_num_layout)
	private LinearLayout mNumLayout;
	@BindView(id = R.id.iv_video_collection)
	private ImageView mCollection;
	@BindView(id = R.id.iv_video_share)
	private ImageView mShare;
	@BindView(id = R.id.iv_video_clos)
	private ImageView mClos;
	@BindView(id = R.id.stop_video_container1)
	private LinearLayout stopContainer1;
	@BindView(id = R.id.stop_video_container2)
	private LinearLayout stopContainer2;
	@BindView(id = R.id.stop_sku)
	private LinearLayout stopSku;//视频播放完整的sku
	@BindView(id = R.id.shopping_bags)
	private RelativeLayout shoppingBags;//播放购物袋sku图标
	@BindView(id = R.id.rl_sku_pager)
	private RelativeLayout skuLL;
	@BindView(id = R.id.video_pause)
	private ImageView videoPause;
	@BindView(id = R.id.video_max)
	private RelativeLayout videoMax;
	@BindView(id = R.id.seekbar_video)
	private SeekBar seekbar;
	@BindView(id = R.id.tv_start_time)
	private TextView startTime;
	@BindView(id = R.id.tv_end_time)
	private TextView endTime;
	@BindView(id = R.id.iv_video_watermark)
	private ImageView mWatermake;
	/**
	 * From the launch extra; true hides the watermark image, false shows it.
	 */
	private boolean is_network_video;

	private BroadcastReceiver netReceiver;

	private static final int SHOW_TIME = 1000;
	/**
	 * Result code set by onBackPressed together with the current_position extra.
	 */
	public static final int RETURN_VIDEO_PROGRESS = 100;
	/**
	 * Request code used when starting the login screen from the collect button.
	 */
	private final int BACK = 689;

	/**
	 * Cards for the current video, replaced by the fetched list in getVideoInformation; it starts
	 * empty so size checks made before the fetch see zero.
	 */
	private List<VideoPlay.DataBean.TaoBean> skuTao = new ArrayList<>();
	/**
	 * Object id from the launch extra; null, "0" or empty makes initView play directly, without
	 * details, collect or share.
	 */
	private String mainQid = "";
	
	/**
	 * Dot button currently drawn as selected in the pager indicator; onPageSelected resets it to
	 * the normal drawable before marking the new one.
	 */
	private Button mPreSelectedBt;
	private LoadingProgress mDialog;
	private LayoutInflater mInflater;
	private final int PROGRESS = 1;
	private final int SOMEHOW_SCREEN = 888;
	/**
	 * Handler codes: show the popup card at index arg1, hide it and schedule the next one, and
	 * re-allow sensor-driven rotation.
	 */
	private final int SKU_SHOW = 666, SKU_DIMSS = 667, HAVE_ACCELEROMETER = 668;
	private SensorManager sm, sm1;
	private Sensor aSensor, aSensor1;
	private OrientationSensorListener listener;
	private OrientationSensorListener2 listener1;
	/**
	 * Index of the popup card last shown by SKU_SHOW, so a tap on the popup opens the matching
	 * detail page.
	 */
	private int posS;
	/**
	 * skuShowComplete turns true after the last popup card is hidden; playEnd is true before
	 * preparation and after completion, and gates the bag icon and the end-card rebuild on
	 * rotation.
	 */
	private boolean skuShowComplete = false, playEnd = true;
	/**
	 * Set in onPrepared and cleared once the popup chain starts, so the chain is started at most
	 * once per preparation.
	 */
	private boolean showLayer = false;
	/**
	 * Set in onRestart and cleared on completion; while true the progress loop never starts the
	 * popup chain.
	 */
	private boolean isRestart = false;
	/**
	 * Main-thread handler that carries the progress loop, the popup card chain and the orientation
	 * switch; its pause and resume calls bracket the time the card pager is open.
	 */
	@SuppressLint("HandlerLeak")
	private PauseHandler mHandler = new PauseHandler(){
		@Override
		protected boolean storeMessage(Message message) {
			if (message.what == SKU_SHOW || message.what == SKU_DIMSS) {
				return true;
			}
			return false;
		}

		// The sensor listener reaches the views only through SOMEHOW_SCREEN messages handled here,
		// so all view changes run on the handler's thread.
		@Override
		protected void processMessage(Message msg) {
			switch (msg.what) {
				case PROGRESS:
					// Each tick reads the live position, updates the bar and clock, then schedules
					// the next tick 100 ms later.
					currentPosition = mVideoView.getCurrentPosition();

					// The popup chain needs a non-empty card list, at least five seconds played,
					// showLayer still set, no replay, end-card or pager overlay on screen, and no
					// restart since the last completion.
					if (skuTao != null && skuTao.size() > 0) {
						if (currentPosition >= 5000) {
							if (showLayer) {
								if (againPlay.getVisibility() != View.VISIBLE && stopSku.getVisibility() != View.VISIBLE && skuLL.getVisibility() != View.VISIBLE && !isRestart) {
									Message message1 = Message.obtain();
									message1.arg1 = 0;
									message1.what = SKU_SHOW;
									// Starts the chain at card index 0, then resumes the handler
									// so the chain's delayed messages can run.
									mHandler.sendMessage(message1);

									mHandler.resume();

									showLayer = false;
								}
							}
						}
					}

					if (currentPosition != 0) {
						typePosition = currentPosition;//保存目前的时间
					}

					seekbar.setProgress(currentPosition);

					startTime.setText(msConversion(currentPosition));

					// Removing first keeps at most one tick queued even when several callers send
					// PROGRESS; ticks continue while the position is at most duration, and pausing
					// code removes PROGRESS to stop them.
					removeMessages(PROGRESS);
					if (currentPosition <= duration) {
						sendEmptyMessageDelayed(PROGRESS, 100);
					}
					break;
				case SOMEHOW_SCREEN:
					// arg1 is an angle from 0 to 359, or -1 when the tilt was too flat to trust.
					// For example, 270 lies between 225 and 315 and switches to landscape, and 10
					// switches to portrait. Readings of 90 or 180, -1, and the exact borders 0,
					// 45, 135, 225 and 315 change nothing.
					int someHowScreen = msg.arg1;
					if ((someHowScreen > 45 && someHowScreen < 135) || (someHowScreen > 135 && someHowScreen < 225)) {
						// 其他方向不处理
					} else if (someHowScreen > 225 && someHowScreen < 315) {
						Log.e(TAG, "切换成横屏");
						// Both flags move together, so the sensor listeners now see reading and
						// layout agree and stop sending SOMEHOW_SCREEN.
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						sensor_flag = false;
						stretch_flag = false;
					} else if ((someHowScreen > 315 && someHowScreen < 360) || (someHowScreen > 0 && someHowScreen < 45)) {
						Log.e(TAG, "切换成竖屏");
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						sensor_flag = true;
						stretch_flag = true;
					}
					break;
				case SKU_SHOW:
					// Fills the popup from the card at arg1 and schedules its hiding three seconds
					// later with the same index.
					posS = msg.arg1;
					Log.e(TAG, "sku显示");
					VideoPlay.DataBean.TaoBean mTao = skuTao.get(posS);
					Glide.with(mContext)
							.load(mTao.getImg())
							.placeholder(R.drawable.radius_gray80)
							.error(R.drawable.radius_gray80)
							.into(tanSkuImg);

					tanSkuTitle.setText(mTao.getTitle());
					tanSkuHos.setText(mTao.getHos_name());
					tanSkuPrice.setText("￥" + mTao.getPrice_discount());

					popskuShow.setVisibility(View.VISIBLE);

					Message message2 = Message.obtain();
					message2.arg1 = posS;
					message2.what = SKU_DIMSS;
					mHandler.sendMessageDelayed(message2, 3000);
					break;
				case SKU_DIMSS:
					Log.e(TAG, "sku隐藏");
					popskuShow.setVisibility(View.GONE);
					// Index of the next card; reaching the list size marks the chain complete.
					// With three cards, card 0 shows at 0 s and hides at 3 s, card 1 shows at 5 s
					// and hides at 8 s, and card 2 shows at 10 s and hides at 13 s.
					int posSS = msg.arg1 + 1;

					if (posSS == skuTao.size()) {
						skuShowComplete = true;
					} else {
						Message message3 = Message.obtain();
						message3.arg1 = posSS;
						message3.what = SKU_SHOW;
						mHandler.sendMessageDelayed(message3, 2000);
					}

					break;
				case HAVE_ACCELEROMETER:
					// Posted 1.5 s after the full-screen button, so the sensor cannot immediately
					// undo a manual rotation.
					haveAccelerometer = true;
					break;
			}
		}
	};

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_video_player);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content view is set, so it comes ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		DisplayMetrics dm2 = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm2);
		windowsWight = dm2.widthPixels;

		mDialog = new LoadingProgress(mContext);

		// Registers the first accelerometer listener; that listener registers the second one
		// later.
		HorizontalPortraitSwitching();

		uid = Utils.getUid();
		mInflater = LayoutInflater.from(mContext);

		// Runs after uid and the inflater are set, since the collect check and the card views use
		// them.
		initView();

	}

	/**
	 * Reads the launch extras, chooses between direct play and fetching details, then attaches
	 * every click and player listener.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initView() {
		Intent intent = getIntent();
		// selectNum carries the video URI string, progress a start offset in ms, objid the id that
		// selects the fetch path, and is_program whether the wechat* extras are read.
		is_network_video = intent.getBooleanExtra("is_network_video", false);
		videoPath = intent.getStringExtra("selectNum");
		Log.e("shipinurl", "urlStr 55555 === " + videoPath);
		shareTitle = intent.getStringExtra("shareTitle");
		shareContent = intent.getStringExtra("shareContent");
		shareUrl = intent.getStringExtra("shareUrl");
		shareImgUrl = intent.getStringExtra("shareImgUrl");
		mainQid = intent.getStringExtra("objid");
		isProgram = intent.getStringExtra("is_program");
		progress = intent.getIntExtra("progress", 0);

		if (is_network_video) {
			mWatermake.setVisibility(View.GONE);
		} else {
			mWatermake.setVisibility(View.VISIBLE);
		}

		// Defaulting to "0" lets the later equals checks skip a null test.
		if (isProgram == null) {
			isProgram = "0";
		}

		Log.e(TAG, "isProgram === " + isProgram);

		//是否为小程序跳的视频播放器
		if ("1".equals(isProgram)) {
			// shareWechat is filled only in this branch; setShare uses it under the same "1"
			// check.
			Bundle b = intent.getExtras();
			shareWechat = new ShareWechat();
			shareWechat.setTitle(b.getString("wechatTitle"));
			shareWechat.setDescription(b.getString("wechatDescription"));
			shareWechat.setPath(b.getString("wechatPath"));
			shareWechat.setThumbImage(b.getString("wechatThumbImage"));
			shareWechat.setUserName(b.getString("wechatUserName"));
			shareWechat.setWebpageUrl(b.getString("wechatWebpageUrl"));
		}

		//判断是否已经収藏
		initIfCollect();

		Log.e(TAG, "mainQid === " + mainQid);

		// With no usable object id, the path plays at once, collect and share are hidden, and
		// neither the details fetch nor the network receiver runs. Otherwise the fetch callback
		// registers the receiver and starts playback.
		if (mainQid == null || "0".equals(mainQid) || "".equals(mainQid)) {
			mDialog.startLoading();
			videoURL = false;
			mCollection.setVisibility(View.GONE);
			mShare.setVisibility(View.GONE);
			videoPlayer();
		} else {
			videoURL = true;
			getVideoInformation();
			mDialog.startLoading();
		}

		//购物袋图片
		shoppingBags.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening the pager pauses playback, stops progress ticks and pauses the handler,
				// so the popup chain waits until the pager's close button resumes it.
				if (skuTao.size() != 0) {
					if (skuLL.getVisibility() == View.GONE) {
						mVideoView.pause();
						videoPause.setBackgroundResource(R.drawable.video_play_2x);
						skuLL.setVisibility(View.VISIBLE);

						popskuShow.setVisibility(View.GONE);
						mHandler.removeMessages(PROGRESS);

						mHandler.pause();
					}
				} else {
					Toast.makeText(VideoPlayerActivity.this, "暂无sku", Toast.LENGTH_SHORT).show();
				}
			}
		});

		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				Log.e("aaaaa", "1111");
				// Runs once the source is ready: it records size and duration, lays out the view,
				// arms the popup chain and starts the progress loop.
				mDialog.stopLoading();

				playEnd = false;
				videoWidth = mp.getVideoWidth();
				videoHeight = mp.getVideoHeight();
				// The result tells onConfigurationChanged which layout to apply after a later
				// rotation.
				fullScreenMax = setVideoRelation();

				duration = mp.getDuration();
				seekbar.setMax(duration);
				// A fresh listener is attached on each preparation; it seeks only on user drags.
				seekbar.setOnSeekBarChangeListener(new VideoOnSeekBarChangeListener());
				endTime.setText(msConversion(duration));

				showLayer = true;

				mHandler.sendEmptyMessage(PROGRESS);

				if (skuTao != null && skuTao.size() != 0) {
					shoppingBags.setVisibility(View.VISIBLE);
				}
			}
		});

		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Log.e("aaaaa", "22222");
				// Marks playback ended, shows the final time with the replay and end-card
				// overlays, and cancels pending popup messages so no card appears over the end
				// screen.
				playEnd = true;
				isRestart = false;
				startTime.setText(msConversion(duration));
				videoPause.setBackgroundResource(R.drawable.video_play_2x);
				againPlay.setVisibility(View.VISIBLE);
				setEndSku();
				mVideoContent.setBackgroundColor(Color.parseColor("#000000"));

				mHead.setVisibility(View.VISIBLE);
				mbottom.setVisibility(View.VISIBLE);
				shoppingBags.setVisibility(View.INVISIBLE);
				skuLL.setVisibility(View.GONE);
				popskuShow.setVisibility(View.GONE);

				mHandler.removeMessages(SKU_SHOW);
				mHandler.removeMessages(SKU_DIMSS);
			}
		});

		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Hides every control and overlay except the error text; returning false reports
				// the error as not handled.
				videoError.setVisibility(View.VISIBLE);
				mHead.setVisibility(View.INVISIBLE);
				mbottom.setVisibility(View.INVISIBLE);
				shoppingBags.setVisibility(View.INVISIBLE);
				skuLL.setVisibility(View.GONE);
				popskuShow.setVisibility(View.GONE);
				againPlay.setVisibility(View.GONE);
				stopSku.setVisibility(View.GONE);
				return false;
			}
		});

		pauseClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles playback, then clears the replay and end-card overlays whichever way the
				// toggle went.
				setStartAndPause();
				againPlay.setVisibility(View.GONE);
				stopSku.setVisibility(View.GONE);
			}
		});

		videoMax.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blocks sensor rotation for 1.5 s, then requests the opposite of the current
				// layout; stretch_flag changes only when onConfigurationChanged runs.
				haveAccelerometer = false;
				mHandler.sendEmptyMessageDelayed(HAVE_ACCELEROMETER, 1500);
				if (stretch_flag) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				mVideoView.invalidate();
			}
		});

		videoPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Replay reloads the URI from zero, because progress was cleared on the first
				// play.
				videoPlayer();
				againPlay.setVisibility(View.GONE);
				stopSku.setVisibility(View.GONE);
				videoPause.setBackgroundResource(R.drawable.video_pause_2x);
			}
		});

		popskuShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// posS is the index SKU_SHOW last displayed.
				VideoPlay.DataBean.TaoBean mBean = skuTao.get(posS);
				jumpPageSKU(mBean.get_id(), "1", "0");
			}
		});

		mCollection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Ignores rapid repeat taps, re-reads uid in case the user has logged in since
				// start, and uses ifcollect to choose between collect and cancel.
				if (Utils.isFastDoubleClick()) {
					return;
				}

				uid = Utils.getUid();
				if (Utils.isLogin()) {
					if (ifcollect) {
						deleCollectHttp();
					} else {
						collectHttp();
					}
				} else {
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), LoginBackActivity.class);
					startActivityForResult(intent, BACK);
				}
			}
		});

		mShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isFastDoubleClick()) {
					return;
				}

				// Sharing needs content, URL and image URL present and the content non-empty; an
				// empty title falls back to the content.
				if (shareContent != null && shareUrl != null && shareImgUrl != null && shareContent.length() > 0) {
					if (TextUtils.isEmpty(shareTitle)) {
						shareTitle = shareContent;
					}
					setShare();
				}
			}
		});

		mClos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		mVideoContent.setOnClickListener(new View.OnClickListener() {//显示底边栏
			@Override
			public void onClick(View view) {
				// Tapping the video toggles the head and bottom bars; the bag icon comes back only
				// for a fetched video that has not ended and has cards.
				if (mHead.getVisibility() == View.VISIBLE && mbottom.getVisibility() == View.VISIBLE) {
					mHead.setVisibility(View.INVISIBLE);
					mbottom.setVisibility(View.INVISIBLE);
					shoppingBags.setVisibility(View.INVISIBLE);
				} else {
					mHead.setVisibility(View.VISIBLE);
					mbottom.setVisibility(View.VISIBLE);
					if (videoURL && !playEnd) {
						if (skuTao != null && skuTao.size() != 0) {
							shoppingBags.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});

		mVideoContent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Returning false leaves the touch unconsumed, so the click listener above still
				// fires.
				return false;
			}
		});

		mSignal.setOnClickListener(new View.OnClickListener() {//无网络
			@Override
			public void onClick(View v) {
				// The retry tap does nothing until a connection is back; it then resumes at
				// typePosition and restarts the ticks.
				if (NetworkStatus.isNetworkConnected(mContext)) {
					mVideoView.start();
					mVideoView.seekTo(typePosition);
					videoPause.setBackgroundResource(R.drawable.video_pause_2x);
					mSignal.setVisibility(View.GONE);
					mHandler.sendEmptyMessage(PROGRESS);
				}
			}
		});

		continuePlay.setOnClickListener(new View.OnClickListener() {//非wifi
			@Override
			public void onClick(View v) {
				// Continuing on mobile data resumes playback and registers a new network receiver,
				// since answering the data prompt unregistered the old one.
				mVideoView.start();
				mVideoView.seekTo(typePosition);
				videoPause.setBackgroundResource(R.drawable.video_pause_2x);
				continue_play_show.setVisibility(View.GONE);
				initReceiver();
				mHandler.sendEmptyMessage(PROGRESS);
			}
		});
	}

	/**
	 * Flips play state based on the view's current state. Pausing also stops the progress loop,
	 * and resuming restarts it and shows the bag icon if there are cards.
	 */
	private void setStartAndPause() {
		if (mVideoView.isPlaying()) {
			mVideoView.pause();
			videoPause.setBackgroundResource(R.drawable.video_play_2x);
			mHandler.removeMessages(PROGRESS);
		} else {
			mVideoView.start();
			videoPause.setBackgroundResource(R.drawable.video_pause_2x);
			mHandler.sendEmptyMessage(PROGRESS);
			if (skuTao != null && skuTao.size() != 0) {
				shoppingBags.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Rebuilds the end-of-video card grid from scratch on each call, so it can be rerun after
	 * rotation. Cards have layout weight 1, and invisible extra copies pad a row so the real cards
	 * keep a fixed width. One card in portrait sits beside one invisible copy (half width); in
	 * landscape it sits beside two (one third each).
	 */
	private void setEndSku() {
		if (skuTao != null && skuTao.size() > 0) {
			stopContainer1.removeAllViews();
			stopContainer2.removeAllViews();
			stopSku.setVisibility(View.VISIBLE);
			if (skuTao.size() == 1) {//视频只有一条sku横竖屏不一样
				setViewPagerView(stopContainer1, skuTao.get(0));
				setViewPagerView(stopContainer1, skuTao.get(0));
				// Child 1 is the second copy added just above.
				stopContainer1.getChildAt(1).setVisibility(View.INVISIBLE);
				if (!stretch_flag) {
					setViewPagerView(stopContainer1, skuTao.get(0));
					stopContainer1.getChildAt(2).setVisibility(View.INVISIBLE);
				}
			} else if (skuTao.size() == 2) {
				setViewPagerView(stopContainer1, skuTao.get(0));
				setViewPagerView(stopContainer1, skuTao.get(1));
			} else if (skuTao.size() == 3) {
				setViewPagerView(stopContainer1, skuTao.get(0));
				setViewPagerView(stopContainer1, skuTao.get(1));
				if (stretch_flag) {
					setViewPagerView(stopContainer2, skuTao.get(2));
					stopContainer2.setVisibility(View.VISIBLE);
					setViewPagerView(stopContainer2, skuTao.get(2));
					stopContainer2.getChildAt(1).setVisibility(View.INVISIBLE);
				} else {
					setViewPagerView(stopContainer1, skuTao.get(2));
					stopContainer2.setVisibility(View.GONE);
				}
			}
		}
	}

	//跳转到详情界面
	private void jumpPageSKU(String str_id, String source, String objid) {
		// Opens the detail screen for a card id; calls from this class always pass source "1" and
		// objid "0".
		Intent intent = new Intent();
		intent.putExtra("id", str_id);
		intent.putExtra("source", source);
		intent.putExtra("objid", objid);
		intent.setClass(mContext, TaoDetailActivity.class);
		startActivity(intent);
	}

	/**
	 * 获取视频信息
	 */
	private void getVideoInformation() {
		// Requests details for mainQid, and only a response with code "1" leads on. A parse
		// failure leaves skuTao as it was, and the receiver and playback still start.
		GetVideoInformationApi videoInformationApi = new GetVideoInformationApi();
		Map<String, Object> maps = new HashMap<>();
		maps.put("uid", uid);
		maps.put("id", mainQid);
		videoInformationApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData serverData) {
				if ("1".equals(serverData.code)) {
					Log.e(TAG, "serverData.data == " + serverData.data);
					try {
						VideoPlay.DataBean videoBean = JSONUtil.TransformVideoPlay(serverData.data);
						// The check below also accepts a null list here, hiding the bag icon.
						skuTao = videoBean.getTao();

					} catch (Exception e) {
						e.printStackTrace();
					}

					if (skuTao != null && skuTao.size() != 0) {
						shoppingBags.setVisibility(View.VISIBLE);
						setSkuShoppingBags();
					} else {
						shoppingBags.setVisibility(View.INVISIBLE);
					}

					// The network receiver and playback start only once the details have arrived.
					initReceiver();
					videoPlayer();
				}
			}
		});
	}

	private void setSkuShoppingBags() {
		if (skuTao == null) {
			return;
		}
		// Rebuilds the pager and its dots for the current orientation. Dots are made only when the
		// portrait layout needs two pages, which means exactly three cards; otherwise the
		// indicator row stays empty.
		mNumLayout.removeAllViews();
		skuPager.setAdapter(new SkuPagerAdapter(skuTao));
		int slidesNum = 1;
		if (stretch_flag) {
			if (skuTao.size() == 3) {
				slidesNum = 2;
			} else {
				slidesNum = 1;
			}

			if (slidesNum == 2) {
				for (int x = 0; x < slidesNum; x++) {
					Button btn = new Button(mContext);
					LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(DensityUtil.dip2px(10), DensityUtil.dip2px(10));
					btnparams.setMargins(DensityUtil.dip2px(5), 0, DensityUtil.dip2px(5), 0);
					btn.setLayoutParams(btnparams);
					if (x == 0) {
						btn.setBackgroundResource(R.drawable.home_page_dot_select);
						mPreSelectedBt = btn;
					} else {
						btn.setBackgroundResource(R.drawable.icon_dot_normal);
					}
					mNumLayout.addView(btn);
				}
			}
		}

		// onPageSelected reads dot buttons by page index; there is more than one page only when
		// the two dots exist.
		skuPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (mPreSelectedBt != null) {
					mPreSelectedBt.setBackgroundResource(R.drawable.icon_dot_normal);
				}
				Button btn = (Button) mNumLayout.getChildAt(position);
				btn.setBackgroundResource(R.drawable.home_page_dot_select);
				mPreSelectedBt = btn;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		shopSkuClos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing the pager resumes playback and shows the popup again unless the chain
				// has finished. It then restarts ticks after 1 ms and resumes the handler so any
				// held popup messages continue.
				if (skuLL.getVisibility() == View.VISIBLE) {
					mVideoView.start();
					videoPause.setBackgroundResource(R.drawable.video_pause_2x);
					skuLL.setVisibility(View.GONE);

					Log.e(TAG, "currentPosition == " + currentPosition);
					Log.e(TAG, "skuTao.size() == " + skuTao.size());
					Log.e(TAG, "skuShowComplete == " + skuShowComplete);

					if (currentPosition >= 5000 && skuTao.size() > 0) {
						if (skuShowComplete) {
							Log.e(TAG, "popskuShow --- > GONE");
							popskuShow.setVisibility(View.GONE);
						} else {
							Log.e(TAG, "popskuShow --- > VISIBLE");
							popskuShow.setVisibility(View.VISIBLE);
						}
					}

					mHandler.sendEmptyMessageDelayed(PROGRESS, 1);

					mHandler.resume();
				}
			}
		});
	}

	/**
	 * Inflates one card with zero width and weight 1, so cards in the same row share the width
	 * equally. It binds the image, title, Hos_name and discounted price, and appends the card to
	 * the given row.
	 */
	private void setViewPagerView(LinearLayout stopContainer1, final VideoPlay.DataBean.TaoBean mTao) {
		View viewSku = mInflater.inflate(R.layout.item_video_stop_sku, null);
		LinearLayout.LayoutParams params;
		params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		params.setMargins(Utils.dip2px(mContext, 5), 0, Utils.dip2px(mContext, 5), 0);
		viewSku.setLayoutParams(params);
		ImageView mImgImg = viewSku.findViewById(R.id.iv_video_img);

		TextView mTitleTitle = viewSku.findViewById(R.id.iv_video_title);
		TextView mHosTitle = viewSku.findViewById(R.id.iv_video_hos);
		TextView mPriceTitle = viewSku.findViewById(R.id.iv_video_price);

		Glide.with(mContext)
				.load(mTao.getImg())
				.placeholder(R.drawable.radius_gray80)
				.error(R.drawable.radius_gray80)
				.into(mImgImg);

		mTitleTitle.setText(mTao.getTitle());
		mHosTitle.setText(mTao.getHos_name());
		mPriceTitle.setText("￥" + mTao.getPrice_discount());

		viewSku.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpPageSKU(mTao.get_id(), "1", "0");
			}
		});
		stopContainer1.addView(viewSku);
	}

	private void videoPlayer() {
		// Logs a statistics event, attaches a hidden MediaController so only the custom controls
		// show, sets the URI and starts.
		YmStatistics.getInstance().tongjiApp(new EventParamData("videoclick", "1"));
		Uri uri = Uri.parse(videoPath);
		MediaController mc = new MediaController(VideoPlayerActivity.this);
		mc.setVisibility(View.GONE);
		mVideoView.setMediaController(mc);
		mVideoView.setVideoURI(uri);
		// A launch offset is applied only on the first call.
		if (progress != 0) {
			mVideoView.seekTo(progress);
			progress = 0;
		}
		mVideoView.start();
		mVideoView.requestFocus();
	}

	//毫秒化时间
	private String msConversion(int milliseconds/* 毫秒 */) {
		// Formats milliseconds as mm:ss using integer division. For example, 125000 gives 125 s,
		// which is 2 min 5 s, so "02:05", and 9000 gives "00:09". Minutes are not folded into
		// hours, so 3725000 gives "62:05".
		int second = milliseconds / 1000;
		int minute = second / 60;
		second = second % 60;
		String mss = "";

		if (minute == 0) {
			if (second < 10)
				mss = "00:0" + second;
			else
				mss = "00:" + second + "";

		} else {
			String min = "", sec = "";
			if (minute < 10) {
				min = "0" + minute;
			} else {
				min = minute + "";
			}
			if (second < 10) {
				sec = "0" + second;
			} else {
				sec = second + "";
			}
			mss = min + ":" + sec;
		}

		return mss;
	}
	
	
	private boolean setVideoRelation(){// 根据视频尺寸，设置视频显示的大小
		// Converts the player's size with dip2px and then fits it to windowsWight. For a wide
		// video in landscape, the width takes windowsWight and the height follows the ratio: 1080
		// wide with a converted 3840x2160 video gives 1080*2160/3840 = 607. For a tall video, the
		// height takes windowsWight and the width follows the ratio, or is 0 if the height is 0.
		videoWidth = DensityUtil.dip2px(videoWidth);
		videoHeight = DensityUtil.dip2px(videoHeight);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// videoWidth greater than videoHeight guarantees a positive divisor below.
			if (videoWidth > videoHeight) {
				mWidth = windowsWight;
				mHeight = mWidth * videoHeight / videoWidth;
				mVideoView.setVideoSize(mWidth, mHeight);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				mVideoView.setLayoutParams(params);
				return true;
			} else {
				mHeight = windowsWight;
				mWidth = videoHeight == 0 ? 0 : mHeight * videoWidth / videoHeight;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				mVideoView.setLayoutParams(params);
				return false;
			}
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.e(TAG, "竖屏");
			// A wide video in portrait takes the full screen width with a proportional height,
			// centred.
			if (videoWidth > videoHeight) {
				mWidth = windowsWight;
				mHeight = mWidth * videoHeight / videoWidth;
				mVideoView.setVideoSize(mWidth, mHeight);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				mVideoView.setLayoutParams(params);
				return true;
			} else {
				mHeight = windowsWight;
				mWidth = videoHeight == 0 ? 0 : mHeight * videoWidth / videoHeight;
				// A tall video in portrait is laid out at its converted size, not at mWidth and
				// mHeight.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				mVideoView.setLayoutParams(params);
				return false;
			}
		}
		// Any other orientation value leaves the layout untouched and reports wide.
		return true;
	}

	private void HorizontalPortraitSwitching() {
		// Both managers come from the same system service. Only listener1 is registered here; it
		// registers listener once the sensor reading matches the current layout.
		sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		aSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		listener = new OrientationSensorListener();

		sm1 = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		aSensor1 = sm1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		listener1 = new OrientationSensorListener2();
		sm1.registerListener(listener1, aSensor1, SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rotation is handled in place: stretch_flag is updated, the end cards are rebuilt if
		// playback has ended, and the card pager is rebuilt. The video is then laid out again from
		// fullScreenMax and the sizes saved by setVideoRelation.
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			Log.e(TAG, "横屏");
			stretch_flag = false;
			if (playEnd) {
				setEndSku();
			}
			setSkuShoppingBags();
			if(fullScreenMax){
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				mVideoView.setLayoutParams(params);
			}else{
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				mVideoView.setLayoutParams(params);
			}
		}else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			Log.e(TAG, "竖屏");
			stretch_flag = true;
			if (playEnd) {
				setEndSku();
			}
			setSkuShoppingBags();
			if(fullScreenMax){
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				mVideoView.setLayoutParams(params);
			}else{
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				mVideoView.setLayoutParams(params);
			}
		}
	}

	/**
	 * Always-on listener that only tracks sensor_flag from the tilt, and registers the rotating
	 * listener whenever the reading agrees with the layout.
	 */
	public class OrientationSensorListener2 implements SensorEventListener {

		private static final int _DATA_X = 0;
		private static final int _DATA_Y = 1;
		private static final int _DATA_Z = 2;

		public static final int ORIENTATION_UNKNOWN = -1;

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;
			int orientation = ORIENTATION_UNKNOWN;
			float X = -values[_DATA_X];
			float Y = -values[_DATA_Y];
			float Z = -values[_DATA_Z];
			// The angle is trusted only when the in-plane part is large enough: X*X+Y*Y times 4
			// must be at least Z*Z. Lying flat, X and Y are near 0, so orientation stays -1.
			float magnitude = X * X + Y * Y;
			// Don't trust the angle if the magnitude is small compared to the y value
			if (magnitude * 4 >= Z * Z) {
				float OneEightyOverPi = 57.29577957855f;
				float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
				// For example, values x=9.8, y=0 give X=-9.8, Y=0 and atan2(0,-9.8) of 180
				// degrees, so 90-180=-90, normalised to 270, a landscape reading. Values x=0,
				// y=9.8 give 90 degrees and orientation 0.
				orientation = 90 - Math.round(angle);
				// normalize to 0 - 359 range
				while (orientation >= 360) {
					orientation -= 360;
				}
				while (orientation < 0) {
					orientation += 360;
				}
			}

			// Readings outside both ranges, including -1 and the exact borders, keep the previous
			// sensor_flag.
			if (orientation > 225 && orientation < 315) {
				//切换为横屏
				sensor_flag = false;
			} else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
				// 切换為竖屏
				sensor_flag = true;
			}

			// Registration happens whenever reading and layout agree; the other listener then acts
			// on the next disagreement.
			if (stretch_flag == sensor_flag) {
				sm.registerListener(listener, aSensor, SensorManager.SENSOR_DELAY_UI);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	/**
	 * Computes the same angle as the other listener, but only while reading and layout disagree.
	 * It posts the angle as SOMEHOW_SCREEN arg1 unless haveAccelerometer is off.
	 */
	public class OrientationSensorListener implements SensorEventListener {

		private static final int _DATA_X = 0;
		private static final int _DATA_Y = 1;
		private static final int _DATA_Z = 2;

		public static final int ORIENTATION_UNKNOWN = -1;

		@Override
		public void onSensorChanged(SensorEvent event) {
			if (sensor_flag != stretch_flag) {
				float[] values = event.values;
				int orientation = ORIENTATION_UNKNOWN;
				float X = -values[_DATA_X];
				float Y = -values[_DATA_Y];
				float Z = -values[_DATA_Z];
				float magnitude = X * X + Y * Y;
				// Don't trust the angle if the magnitude is small compared to the y value
				if (magnitude * 4 >= Z * Z) {
					float OneEightyOverPi = 57.29577957855f;
					float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
					orientation = 90 - Math.round(angle);
					// normalize to 0 - 359 range
					while (orientation >= 360) {
						orientation -= 360;
					}
					while (orientation < 0) {
						orientation += 360;
					}
				}
				// haveAccelerometer is false during the 1.5 s after the full-screen button.
				if (mHandler != null && haveAccelerometer) {
					mHandler.obtainMessage(SOMEHOW_SCREEN, orientation, 0).sendToTarget();
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	/**
	 * Registers a receiver for the "net_change" broadcast. A net_type of 0 pauses and shows the
	 * no-signal panel, and 2 pauses and opens the data prompt unless one is already showing. Other
	 * values do nothing.
	 */
	private void initReceiver() {
		// 定义BroadcastReceiver，用来监听Action为“net_change”的广播
		netReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {//运行运行主线程上
				Log.e(TAG, "aaaaaaaaaa");
				if (intent.getIntExtra("net_type", 0) == 0) {//无网络
					Log.e(TAG, "bbbbbbb");
					mVideoView.pause();
					videoPause.setBackgroundResource(R.drawable.video_play_2x);
					mHandler.removeMessages(PROGRESS);
					mSignal.setVisibility(View.VISIBLE);
				} else if (intent.getIntExtra("net_type", 0) == 2) {//流量
					Log.e(TAG, "ccccc");
					mVideoView.pause();
					videoPause.setBackgroundResource(R.drawable.video_play_2x);
					mHandler.removeMessages(PROGRESS);
					mSignal.setVisibility(View.GONE);
					if (editDialog == null || !editDialog.isShowing()) {
						showDialogExitEdit3();
					}
				}
			}
		};
		// 动态注册一个BroadcastReceiver，用来监听Action为“net_change”的广播
		IntentFilter filter = new IntentFilter("net_change");
		mContext.registerReceiver(netReceiver, filter);
	}

	@SuppressWarnings("deprecation")
	void showDialogExitEdit3() {
		// Continue resumes at typePosition and restarts the ticks, while cancel shows the continue
		// panel. Both unregister the receiver and null it, so no further prompt appears until
		// continuePlay registers a new one.
		editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_phone_zhuan);

		editDialog.setCanceledOnTouchOutside(false);

		editDialog.show();
		TextView titleTV = editDialog.findViewById(R.id.dialog_exit_title_tv);
		titleTV.setText("非wifi提示");
		TextView contentTV = editDialog.findViewById(R.id.dialog_exit_content_tv);
		contentTV.setText("您当前处于非wifi下，确定继续浏览该视频？");
		// setHeight takes pixels, not dp.
		contentTV.setHeight(50);
		Button confirmDelete = editDialog.findViewById(R.id.confirm_btn1_edit);
		confirmDelete.setText("继续播放");
		confirmDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				mVideoView.start();
				mVideoView.seekTo(typePosition);
				videoPause.setBackgroundResource(R.drawable.video_pause_2x);
				mHandler.sendEmptyMessage(PROGRESS);
				if (netReceiver != null) {
					mContext.unregisterReceiver(netReceiver);
					netReceiver = null;
				}
				editDialog.dismiss();
			}
		});
		Button cancel = editDialog.findViewById(R.id.cancel_btn1_edit);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				editDialog.dismiss();
				continue_play_show.setVisibility(View.VISIBLE);
				if (netReceiver != null) {
					mContext.unregisterReceiver(netReceiver);
					netReceiver = null;
				}
			}
		});
	}

	/**
	 * Builds the share board with the title, passing the ShareWechat data when is_program is "1".
	 * Per-platform text and thumbnails come from the content, URL and image URL. A successful
	 * share to any platform except SMS shows a toast and, for a logged-in user, reports flag "9".
	 */
	private void setShare() {
		BaseShareView shareView = new BaseShareView(mContext);
		shareView.setShareContent(shareTitle);
		if ("1".equals(isProgram)) {
			shareView.ShareAction(shareWechat);//微信小程序
		} else {
			shareView.ShareAction();
		}

		// 分享到第三方平台内容设置
		shareView.getShareBoardlistener()
				.setSinaText("#整形#" + shareContent + shareUrl + "分享自@示例应用")
				.setSinaThumb(new UMImage(mContext, shareImgUrl))//直接是URL;
				.setSmsText(shareContent + "，" + shareUrl)
				.setTencentUrl(shareUrl)
				.setTencentTitle(shareContent)
				.setTencentThumb(new UMImage(mContext, shareImgUrl))//直接是URL
				.setTencentDescription(shareContent)
				.setTencentText(shareContent)
				//分享结果回调
				.getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
			@Override
			public void onShareResultClick(SHARE_MEDIA platform) {
				if (!platform.equals(SHARE_MEDIA.SMS)) {
					Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
					uid = Utils.getUid();
					if (Utils.isLogin()) {
						sumitHttpCode("9");
					}
				}
			}

			@Override
			public void onShareErrorClick(SHARE_MEDIA platform, Throwable throwable) {

			}
		});
	}


	/**
	 * Posts the flag with uid. The reply's integral and experience strings choose the toast: if
	 * both are non-"0" both are shown, otherwise whichever one is non-"0", and none if both are
	 * "0".
	 */
	void sumitHttpCode(String flags) {
		final SumitHttpAip sumitHttpAip = new SumitHttpAip();
		Map<String, Object> maps1 = new HashMap<>();
		maps1.put("flag", flags);
		maps1.put("uid", uid);
		sumitHttpAip.getCallBack(mContext, maps1, new BaseCallBackListener<JFJY1Data>() {
			@Override
			public void onSuccess(JFJY1Data jiFenBeen) {
				if (jiFenBeen != null) {
					String jifenNu = jiFenBeen.getIntegral();
					String jyNu = jiFenBeen.getExperience();
					Log.e("TAG", "jifenNu == " + jifenNu);
					Log.e("TAG", "jyNu == " + jyNu);
					if (!jifenNu.equals("0") && !jyNu.equals("0")) {
						MyToast.makeTexttext4Toast(mContext, jifenNu, jyNu, SHOW_TIME).show();
					} else {
						if (!jifenNu.equals("0")) {
							MyToast.makeTexttext2Toast(mContext, jifenNu, SHOW_TIME).show();
						} else if (!jyNu.equals("0")) {
							MyToast.makeTexttext3Toast(mContext, jyNu, SHOW_TIME).show();
						}
					}
				}
			}
		});
	}

	//判断是否已經収藏
	void initIfCollect() {
		// Runs only for a logged-in user with an object id. A reply of "1" means collected and
		// sets the filled icon; anything else sets the empty icon.
		if (Utils.isLogin()) {
			if (mainQid != null) {
				IsCollectApi isCollectApi = new IsCollectApi();
				Map<String, Object> maps = new HashMap<>();
				maps.put("uid", uid);
				maps.put("objid", mainQid);
				maps.put("type", "2");
				isCollectApi.getCallBack(mContext, maps, new BaseCallBackListener<String>() {
					@Override
					public void onSuccess(String s) {
						if (s.equals("1")) {
							ifcollect = true;
							mCollection.setImageResource(R.drawable.video_collection_yes);
						} else {
							ifcollect = false;
							mCollection.setImageResource(R.drawable.video_collection_no);
						}
					}
				});
			}
		}
	}

	//	収藏
	void collectHttp() {
		// Any success response sets the collected state and icon; the toast is skipped when
		// isOtherCode is set.
		final BaikeFourApi baikeFourApi = new BaikeFourApi();
		Map<String, Object> maps = new HashMap<>();
		maps.put("uid", uid);
		maps.put("objid", mainQid);
		maps.put("type", "2");
		baikeFourApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData serverData) {
				ifcollect = true;
				mCollection.setImageResource(R.drawable.video_collection_yes);
				if (!serverData.isOtherCode) {
					MyToast.makeImgAndTextToast(mContext, getResources().getDrawable(R.drawable.tips_smile), "收藏成功", SHOW_TIME).show();
				}
			}
		});
	}

	//	取消収藏
	void deleCollectHttp() {
		// Any success response clears the collected state and icon and shows a toast.
		CancelCollectApi cancelCollectApi = new CancelCollectApi();
		Map<String, Object> maps = new HashMap<>();
		maps.put("uid", uid);
		maps.put("objid", mainQid);
		maps.put("type", "2");
		cancelCollectApi.getCallBack(mContext, maps, new BaseCallBackListener() {
			@Override
			public void onSuccess(Object o) {
				ifcollect = false;
				mCollection.setImageResource(R.drawable.video_collection_no);
				MyToast.makeImgAndTextToast(mContext, getResources().getDrawable(R.drawable.tips_smile), "取消收藏", SHOW_TIME).show();
			}
		});
	}

	// 用户拖动进度条时跳转播放位置
	class VideoOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only user drags seek; the tick's own setProgress arrives with fromUser false.
			if (fromUser) {
				mVideoView.seekTo(progress);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Records the play state before pausing and the position after it, and stops the ticks
		// while the screen is hidden.
		isPlaying = mVideoView.isPlaying();
		mHandler.removeMessages(PROGRESS);
		mVideoView.pause();
		typePosition = mVideoView.getCurrentPosition();
		Log.e(TAG, "isPlaying111 === " + isPlaying);
		Log.e(TAG, "typePosition111 === " + typePosition);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// isRestart keeps the popup chain from starting. With no object id (null or empty),
		// playback always resumes. With one, it resumes only if it was playing and the network is
		// up, and the no-signal panel shows when the network is down.
		isRestart = true;
		if (mainQid == null || mainQid.length() <= 0) {
			mVideoView.start();
			videoPause.setBackgroundResource(R.drawable.video_pause_2x);
			mVideoView.seekTo(typePosition);
			mHandler.sendEmptyMessage(PROGRESS);
			mSignal.setVisibility(View.GONE);
		}else{
			if (NetworkStatus.isNetworkConnected(mContext)) {
				Log.e(TAG, "isPlaying333 === " + isPlaying);
				Log.e(TAG, "typePosition333 === " + typePosition);

				if (isPlaying) {
					mVideoView.start();
					videoPause.setBackgroundResource(R.drawable.video_pause_2x);
					mVideoView.seekTo(typePosition);
					mHandler.sendEmptyMessage(PROGRESS);
				} else {
					mVideoView.pause();
					videoPause.setBackgroundResource(R.drawable.video_play_2x);
					mVideoView.seekTo(typePosition);
				}
				mSignal.setVisibility(View.GONE);
			} else {
				mSignal.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver if still held and both sensor listeners, then clears every
		// message code so no delayed message touches the views after destruction.
		if (netReceiver != null) {
			mContext.unregisterReceiver(netReceiver);
		}
		sm1.unregisterListener(listener1);
		sm.unregisterListener(listener);
		mHandler.removeMessages(PROGRESS);
		mHandler.removeMessages(SOMEHOW_SCREEN);
		mHandler.removeMessages(SKU_SHOW);
		mHandler.removeMessages(SKU_DIMSS);
		mHandler.removeMessages(HAVE_ACCELEROMETER);
	}


	/**
	 * Gate for sensor-driven rotation; it starts true, is cleared by the full-screen button and is
	 * set again by HAVE_ACCELEROMETER.
	 */
	private boolean haveAccelerometer = true;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The result has to be set before super.onBackPressed finishes the activity.
		intent.putExtra("current_position", mVideoView.getCurrentPosition());
		setResult(RETURN_VIDEO_PROGRESS, intent);
		super.onBackPressed();
	}

	/**
	 * Pages the cards into rows that fit the current layout. Page count and row content both read
	 * stretch_flag, so setSkuShoppingBags sets a new adapter after each rotation.
	 */
	class SkuPagerAdapter extends PagerAdapter {
		private final List<VideoPlay.DataBean.TaoBean> mTao;
		private final LayoutInflater mInflater;

		public SkuPagerAdapter(List<VideoPlay.DataBean.TaoBean> tao) {
			mTao = tao;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			// Portrait with three cards needs two pages (two cards, then one); every other case
			// fits on one page.
			int slidesNum = 1;
			if (stretch_flag) {
				if (mTao.size() == 3) {
					slidesNum = 2;
				} else {
					slidesNum = 1;
				}
				return slidesNum;
			} else {
				return 1;
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Builds a row of card views padded with plain inflated blanks, made invisible, so
			// each real card keeps the same share of the width; portrait rows hold two slots and
			// landscape rows three.
			View greeting = mInflater.inflate(R.layout.video_sku_show, null, false);
			LinearLayout llLayout = greeting.findViewById(R.id.video_sku_show);
			llLayout.removeAllViews();
			if (stretch_flag) {
				if (position == 0) {
					if (mTao.size() == 1) {
						setViewPagerView(llLayout, skuTao.get(0));
						// Passing llLayout as root attaches the blank card directly to the row.
						mInflater.inflate(R.layout.item_video_stop_sku, llLayout);
						llLayout.getChildAt(1).setVisibility(View.INVISIBLE);
					}

					if (mTao.size() >= 2) {
						setViewPagerView(llLayout, skuTao.get(0));
						setViewPagerView(llLayout, skuTao.get(1));
					}
				} else {
					// The second portrait page shows the third card plus one blank slot.
					setViewPagerView(llLayout, skuTao.get(2));

					mInflater.inflate(R.layout.item_video_stop_sku, llLayout);
					llLayout.getChildAt(1).setVisibility(View.INVISIBLE);
				}
			} else {
				if (mTao.size() == 1) {
					setViewPagerView(llLayout, skuTao.get(0));
					mInflater.inflate(R.layout.item_video_stop_sku, llLayout);
					llLayout.getChildAt(1).setVisibility(View.INVISIBLE);
					mInflater.inflate(R.layout.item_video_stop_sku, llLayout);
					llLayout.getChildAt(2).setVisibility(View.INVISIBLE);
				}

				if (mTao.size() == 2) {
					setViewPagerView(llLayout, skuTao.get(0));
					setViewPagerView(llLayout, skuTao.get(1));
					mInflater.inflate(R.layout.item_video_stop_sku, llLayout);
					llLayout.getChildAt(2).setVisibility(View.INVISIBLE);
				}

				if (mTao.size() == 3) {
					setViewPagerView(llLayout, skuTao.get(0));
					setViewPagerView(llLayout, skuTao.get(1));
					setViewPagerView(llLayout, skuTao.get(2));
				}
			}

			container.addView(greeting);
			return greeting;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
	}
}
