/*
 * Runs a one-to-one video consultation with a doctor over the RTC engine: it shows a waiting
 * screen with the doctor's details and a 60-second connect countdown, then joins the channel with
 * token data from the launch intent. Once the first remote subscription succeeds, the mutable
 * string flag isConnect becomes "1". A six-step handler countdown then unmutes the microphone and
 * starts the call chronometer. Engine callbacks, hang-up and complaint actions all converge on
 * doDestroy and disconnectFaceVide. doDestroy releases the engine once, and disconnectFaceVide
 * reports the end to the server; for a connected call it then shows a rating dialog whose
 * dismissal finishes the activity.
 */
package com.module.commonview.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.bean.VideoChatGetTokenBean;
import com.module.commonview.view.SkuVideoChatDialog;
import com.module.commonview.view.VideoChatComplainDialog;
import com.module.commonview.view.VideoChatComplainPop;
import com.module.community.model.api.DisconnectFaceVideoApi;
import com.module.community.model.bean.CreateFaceVideoBean;
import com.module.community.model.bean.FaceVdieoBean;
import com.module.community.model.bean.VideoChatDoctorData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.view.NordaRelDialog2;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.jetbrains.annotations.NotNull;
import org.webrtc.ali.ThreadUtils;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliStatusInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;
import org.webrtc.sdk.SophonSurfaceView;

public class VideoChatActivity extends YMBaseActivity {

    /**
     * Log tag used by every Log.e call in this class.
     */
    public static final String TAG = VideoChatActivity.class.getSimpleName();

    @BindView(R.id.video_chat_background)
    ImageView videoChatBackground; //医生默认图片背景
    @BindView(R.id.finish_chat)
    ImageView finishChat;
    @BindView(R.id.time_connect)
    TextView timeConnect;
    @BindView(R.id.doctor_icon)
    ImageView doctorIcon;
    @BindView(R.id.user_icon)
    public ImageView mUserIcon;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.doctor_kind_icon)
    ImageView doctorKindIcon;
    @BindView(R.id.doctor_kind)
    TextView doctorKind;
    @BindView(R.id.hos_name)
    TextView hosName;
    @BindView(R.id.sf_local_view)
    SophonSurfaceView mLocalView;//预览窗口
    @BindView(R.id.chart_content_userlist_item_surface_container)
    public FrameLayout mSurfaceContainer;
    @BindView(R.id.sf_user_view)
    public SophonSurfaceView mSurfaceUser;//全屏窗口
    @BindView(R.id.video_chat_conning)
    public LinearLayout mConningLayout;
    @BindView(R.id.change_camera)
    ImageView changeCamera;

    @BindView(R.id.video_chat_countdown)
    public TextView mCountDownTxt;

    @BindView(R.id.finish_voice_img)
    ImageView finishVoiceImg;
    @BindView(R.id.finish_voice_txt)
    TextView finishVoiceTxt;
    @BindView(R.id.finish_voice_click)
    LinearLayout finishVoiceClick;//开关静音
    @BindView(R.id.finish_camera_img)
    ImageView finishCameraImg;
    @BindView(R.id.finish_camera_txt)
    TextView finishCameraTxt;
    @BindView(R.id.finish_camera_click)
    LinearLayout finishCameraClick;//开关摄像头
    @BindView(R.id.finish_chat_click)
    LinearLayout finishChatClick;//结束面诊
    @BindView(R.id.chart_content_userlist_item_video_layout)
    public LinearLayout mVideoLayout;
    @BindView(R.id.complain_icon)
    ImageView complainIcon;

    @BindView(org.webrtc.R.id.time)
    Chronometer time;//计时：通话时间
    private CountDownTimer mTimer;
    private String isConnect = "0";
    private int countTime = 6;
    private VideoChatComplainPop mVideoChatComplainPop;

    private static final int COUNT_DOWN_TXT = 1;

    /**
     * Drives the post-connect countdown: each COUNT_DOWN_TXT message decrements countTime and
     * reschedules itself one second later while the value stays positive. Starting from 6, the
     * first message shows 5s and the sixth shows 0s and takes the else branch. So the mic unmutes
     * and the controls and chronometer appear about five seconds after the first message. The
     * handler is built during field initialisation, so it uses the looper of the thread that
     * constructs the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN_TXT) {
                mCountDownTxt.setVisibility(View.VISIBLE);
                countTime--;
                mCountDownTxt.setText(mDoctorsName + "医生已接通，" + countTime + "s后开始面诊");
                if (countTime > 0) {
                    mHandler.sendEmptyMessageDelayed(COUNT_DOWN_TXT, 1000);
                } else {
                    // The mic was muted when the engine was created, so this is the point where
                    // the user's audio first goes out.
                    mAliRtcEngine.muteLocalMic(false);
                    mLocalView.setVisibility(View.VISIBLE);
                    mCountDownTxt.setVisibility(View.GONE);
                    finishCameraClick.setVisibility(View.VISIBLE);
                    finishVoiceClick.setVisibility(View.VISIBLE);
                    time.setVisibility(View.VISIBLE);
                    // The chronometer base is reset here, so the displayed call time counts from
                    // the end of the countdown, not from the moment of connection.
                    time.setBase(SystemClock.elapsedRealtime());
                    time.start();
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    });

    /**
     * Only errors, subscription results, network-quality changes and unsubscribe results do work
     * here; the other callbacks are empty or only log.
     */
    private AliRtcEngineEventListener mEventListener = new AliRtcEngineEventListener() {

        @Override
        public void onJoinChannelResult(int result) {
        }

        @Override
        public void onLeaveChannelResult(int result) {

        }

        @Override
        public void onOccurError(int error) {
            processOccurError(error);
        }

        @Override
        public void onConnectionLost() {
            Log.e(TAG, "连接丢失");
        }

        @Override
        public void onTryToReconnect() {
            Log.e(TAG, "尝试恢复连接");
        }

        @Override
        public void onConnectionRecovery() {
            Log.e(TAG, "连接已恢复");
        }

        @Override
        public void onPublishResult(int result, String rtcEngineVideoResource) {
        }
        @Override
        public void onUnpublishResult(int result) {
        }
        @Override
        public void onOccurWarning(int warn) {
        }
        @Override
        public void onPerformanceLow() {
        }
        @Override
        public void onPermormanceRecovery() {
        }
        @Override
        public void onSubscribeResult(String uid, int result, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcAudioTrack audioTrack) {
            Log.e(TAG, "onSubscribeResult uid : " + uid + " , result : " + result + "__" + videoTrack + "__" + audioTrack);
            // A result of 0 marks a successful subscription, which switches the screen from
            // waiting to in-call and binds the remote camera track for display.
            if (result == 0) {
                Log.e(TAG, "订阅成功的回调 ==" + uid);
                subscribeSussess();
                updateRemoteDisplay(uid, audioTrack, videoTrack);
            }
        }
        @Override
        public void onNetworkQualityChanged(String s, AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality, AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality1) {
            Log.e(TAG, "网络状态变化的回调");
            // Passing the "no track" values means updateRemoteDisplay only checks the user and
            // logs; no view is rebound.
            updateRemoteDisplay(s, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
        }
        @Override
        public void onUnsubscribeResult(int result, String rtcEngineVideoResource) {
            updateRemoteDisplay(rtcEngineVideoResource, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
        }

        public void onUpdateRoleNotify(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role oldRole, ALI_RTC_INTERFACE.AliRTCSDK_Client_Role newRole) {
        }
    };

    /**
     * Engine notifications: a remote user going offline ends the call through removeRemoteUser,
     * and onBye shows a dialog whose text comes from getMessage.
     */
    private AliRtcEngineNotify mEngineNotify = new AliRtcEngineNotify() {
        @Override
        public void onRemoteUserUnPublish(AliRtcEngine engine, String uid) {
            Log.e(TAG, "远端用户停止发布通知 ==" + uid);
            updateRemoteDisplay(uid, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
        }

        public void onAliRtcStats(ALI_RTC_INTERFACE.AliRtcStats aliRtcStats) {

        }

        @Override
        public void onRemoteUserOnLineNotify(String uid) {
            Log.e(TAG, "远端用户上线通知 ==" + uid);
        }

        @Override
        public void onRemoteUserOffLineNotify(String uid) {
            Log.e(TAG, "远端用户下线通知");
            removeRemoteUser();
        }

        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        }

        @Override
        public void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        }

        @Override
        public void onFirstFramereceived(String uid, String mediaType, String streamLabel, int fps) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "首帧接受成功");
                }
            });
        }

        @Override
        public void onFirstPacketSent(String p0, String p1, String p2, int p3) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                  public void run() {
                    Log.e(TAG, "首包发送成功");
                }
            });
        }

        @Override
        public void onFirstPacketReceived(String p0, String p1, String p2, int p3) {

        }

        @Override
        public void onBye(int code) {
            // Codes without a case in getMessage give an empty string, so the dialog then shows no
            // message text.
            showDisconnectDialog(getMessage(code));
        }

        @Override
        public void onParticipantStatusNotify(AliStatusInfo[] statusInfos, int count) {
        }

        @Override
        public void onParticipantSubscribeNotify(AliSubscriberInfo[] subscriberInfos,
                                                 int count) {

        }

        @Override
        public void onParticipantUnsubscribeNotify(AliParticipantInfo[] aliParticipantInfoArray,
                                                   int count) {

        }
    };
    /**
     * Intent extra key under which the caller passes the CreateFaceVideoBean read in initData.
     */
    public static final String VIDEO_CHATACTIVITY_VALUE = "need_value";
    /**
     * Launch data carrying both the doctor display data and the RTC token data; when it is null
     * the waiting layout is hidden and the channel is never joined.
     */
    private CreateFaceVideoBean mFaceVideoBean;
    private String mDoctorsName;
    private String mAppId;
    private String mChannelId;
    private String mNonce;
    private int mTimestamp;
    private String mToken;
    private String mUserId;
    private List<String> mGslb;
    private AliRtcEngine mAliRtcEngine;
    private Bundle mBundle;
    /**
     * Both flags start false; a true value means the user has muted the mic or camera through the
     * bottom buttons.
     */
    private boolean isVoiceOpen, isCameraOpen;
    private Intent mForeServiceIntent;
    /**
     * Guards doDestroy so the engine is destroyed and the disconnect reported at most once, even
     * though onPause, onDestroy and several dialogs all call it.
     */
    private boolean mIsDestroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.video_chat_layout;
    }

    @Override
    protected void initView() {
        mVideoChatComplainPop = new VideoChatComplainPop(mContext);
    }

    @Override
    protected void initData() {
        mFaceVideoBean = getIntent().getParcelableExtra(VIDEO_CHATACTIVITY_VALUE);
        loadDoctorData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RTC engine is only created after the permission callback grants access; if
        // permission is denied, nothing is set up and the waiting countdown eventually finishes
        // the activity.
        checkPermission();
    }

    private void checkPermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                initRTCEngineAndStartPreview();
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    /**
     * Copies the token fields into members because joinChannel reads them from there. It returns
     * silently when either the bean or its token data is missing, and then the channel is never
     * joined.
     */
    private void getToken() {
        if (mFaceVideoBean == null) return;
        VideoChatGetTokenBean tokenBean = mFaceVideoBean.getToken_data();
        if (tokenBean == null) return;
        mAppId = tokenBean.getApp_id();
        mChannelId = tokenBean.getChannel_id();
        mToken = tokenBean.getToken();
        mNonce = tokenBean.getNonce();
        mTimestamp = tokenBean.getTimestamp();
        mUserId = tokenBean.getUser_id();
        mGslb = tokenBean.getGslb();
        joinChannel();
    }

    /**
     * Fills the waiting screen and starts the 60-second connect timer. Both happen only when the
     * launch bean and its doctor data are present; a bean without doctor data leaves the layout
     * untouched and starts no timer.
     */
    private void loadDoctorData() {
        if (mFaceVideoBean != null) { //跳转进来
            VideoChatDoctorData mDoctorData = mFaceVideoBean.getDoctors_data();
            if (mDoctorData != null) {
                mConningLayout.setVisibility(View.VISIBLE);

                mDoctorsName = mDoctorData.getShow_doctors_name();
                String show_doctors_job = mDoctorData.getShow_doctors_job();
                String show_doctors_avatar = mDoctorData.getShow_doctors_avatar();
                // The user's avatar comes from stored config under "headimg", defaulting to an
                // empty string, and not from the launch bean.
                String user_avatar = Cfg.loadStr(this, "headimg", "");
                String hospital_name = mDoctorData.getHospital_name();
                String video_backdrop = mDoctorData.getVideo_backdrop();
                String show_doctors_job_key = mDoctorData.getShow_doctors_job_key();

                setDoctorKindData(show_doctors_job_key);
                doctorName.setText(mDoctorsName);
                doctorKind.setText(show_doctors_job);
                hosName.setText(hospital_name);
                Glide.with(this).load(user_avatar).transform(new GlideCircleTransform(this)).into(mUserIcon);
                Glide.with(this).load(show_doctors_avatar).transform(new GlideCircleTransform(this)).into(doctorIcon);
                Glide.with(this).load(video_backdrop).into(videoChatBackground);
                countDown();
            }
        } else {
            mConningLayout.setVisibility(View.GONE);
        }
    }

    private void countDown() {
        // Ticks every second for 60 seconds, and onTick shows whole seconds left; for example,
        // 42500 ms remaining displays 42. If no subscription cancels it first, onFinish closes the
        // activity.
        mTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                timeConnect.setText("预计 " + millisUntilFinished / 1000 + "s 内接通");
            }
            public void onFinish() {
                finish();
            }
        }.start();
    }

    /**
     * Maps the job key onto a badge, in reverse order: "1" shows kind4 and "4" shows kind1, while
     * "0", null or empty hides the icon. Any other non-empty key leaves the icon visible with
     * whatever background it already had.
     */
    private void setDoctorKindData(String key) {
        if (!TextUtils.isEmpty(key)) {
            doctorKindIcon.setVisibility(View.VISIBLE);
            switch (key) {
                case "0":
                    doctorKindIcon.setVisibility(View.GONE);
                    break;
                case "1":
                    doctorKindIcon.setBackgroundResource(R.drawable.video_chat_doctor_kind4);
                    break;
                case "2":
                    doctorKindIcon.setBackgroundResource(R.drawable.video_chat_doctor_kind3);
                    break;
                case "3":
                    doctorKindIcon.setBackgroundResource(R.drawable.video_chat_doctor_kind2);
                    break;
                case "4":
                    doctorKindIcon.setBackgroundResource(R.drawable.video_chat_doctor_kind1);
                    break;
            }
        } else {
            doctorKindIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the call's end to the server with the channel id and the current isConnect value.
     * Only when the report succeeds for a connected call is the rating dialog shown.
     */
    private void disconnectFaceVide() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("channel_id", mChannelId);
                hashMap.put("is_connect", isConnect);
                new DisconnectFaceVideoApi().getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        Log.e(TAG, "DisconnectFaceVideoApi");
                        if ("1".equals(isConnect)) {
                            showVideoScoreDialog();
                        }
                    }
                });
            }
        });
    }

    /**
     * Stops the chronometer, hides the local surface and shows a modal dialog that cannot be
     * dismissed by touching outside. Its button either reports the disconnect, which leads to the
     * rating dialog, or simply finishes when the call never connected.
     */
    private void showDisconnectDialog(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                time.stop();
                mSurfaceUser.setVisibility(View.GONE);
                final NordaRelDialog2 nordaRelDialog2 = new NordaRelDialog2(VideoChatActivity.this, msg, "确定");
                nordaRelDialog2.setCanceledOnTouchOutside(false);
                nordaRelDialog2.show();
                nordaRelDialog2.setBtnClickListener(new NordaRelDialog2.BtnClickListener2() {
                    @Override
                    public void BtnClick() {
                        nordaRelDialog2.dismiss();
                        if ("1".equals(isConnect)) {
                            disconnectFaceVide();
                        } else {
                            if (!isFinishing()) {
                                finish();
                                Log.e(TAG, "finish ====NordaRelDialog2");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The early return matters when the disconnect report succeeds after finish(), for example
     * from the complaint path or onPause. In that case no dialog is attached to a closing
     * activity.
     */
    private void showVideoScoreDialog() {
        if (isFinishing()) return;
        FaceVdieoBean mFaceVideoBean = new FaceVdieoBean();
        mFaceVideoBean.setChannel_id(mChannelId);
        SkuVideoChatDialog skuVideoChatDialog = new SkuVideoChatDialog(mContext, FinalConstant.VIDEOSCORE,
                0.6f, mFaceVideoBean);
        // Dismissing the rating dialog is what ends the activity on a normal connected hang-up.
        skuVideoChatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isFinishing()) {
                    finish();
                    Log.e(TAG, "finish ====ScoreDialog");
                }
            }
        });
        skuVideoChatDialog.show();
    }

    /**
     * The null check makes engine setup run once per activity. The mic is muted before joining so
     * no audio is sent until the post-connect countdown ends; the token and join step run last
     * because joinChannel needs the engine.
     */
    private void initRTCEngineAndStartPreview() {
        if (mAliRtcEngine == null) {
            AliRtcEngine.setH5CompatibleMode(1);
            mAliRtcEngine = AliRtcEngine.getInstance(getApplicationContext());
            mAliRtcEngine.setRtcEngineEventListener(mEventListener);
            mAliRtcEngine.setRtcEngineNotify(mEngineNotify);
            mAliRtcEngine.enableSpeakerphone(true);
            mAliRtcEngine.muteLocalMic(true);
            initLocalView();
            getToken(); //获取token
        }
    }

    /**
     * Puts the local preview surface behind other media layers and, while the engine exists,
     * registers the canvas from createVideoCanvas as the camera's local view.
     */
    private void initLocalView() {
        mLocalView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mLocalView.setZOrderOnTop(false);
        mLocalView.setZOrderMediaOverlay(false);
        if (mAliRtcEngine != null) {
            mAliRtcEngine.setLocalViewConfig(createVideoCanvas(), AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }
    }

    @NotNull
    private AliRtcEngine.AliVideoCanvas createVideoCanvas() {
        AliRtcEngine.AliVideoCanvas canvas = new AliRtcEngine.AliVideoCanvas();
        mSurfaceUser.setZOrderOnTop(true);
        mSurfaceUser.setZOrderMediaOverlay(true);
        canvas.view = mSurfaceUser;
        canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        return canvas;
    }

    /**
     * Called only from subscribeSussess, so the camera preview starts after the first successful
     * subscription and not at engine creation.
     */
    private void playUserVideo() {
        mVideoLayout.setVisibility(View.VISIBLE);
        mAliRtcEngine.startPreview();
    }

    @Override
    @OnClick({R.id.change_camera, R.id.finish_camera_click, R.id.finish_voice_click, R.id.finish_chat_click, R.id.complain_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_camera://切换镜头
                // Switching is skipped while the engine reports the camera off.
                if (mAliRtcEngine.isCameraOn()) {
                    mAliRtcEngine.switchCamera();
                }
                break;

            case R.id.finish_camera_click: //开关摄像头
                changeCamera();
                break;

            case R.id.finish_voice_click://开关静音
                changeVoice();
                break;
            case R.id.finish_chat_click://挂断
                // Before any connection, hang-up just finishes; onPause then runs doDestroy and
                // reports is_connect "0", which shows no rating dialog.
                if ("0".equals(isConnect)) {
                    finish();
                    Log.e(TAG, "finish_chat_click");
                } else {
                    showFinishDialog();
                }
                break;
            case R.id.complain_icon://投诉
                showComplainPop();
                break;
            default:
                break;
        }
    }

    /**
     * Anchors the popup under the complaint icon, offset 10 dp up and left and aligned to its end
     * edge. A tap on the popup's view dismisses it and opens the confirmation dialog.
     */
    private void showComplainPop() {
        PopupWindowCompat.showAsDropDown(mVideoChatComplainPop, complainIcon, -Utils.dip2px(10), -Utils.dip2px(10), Gravity.END);
        mVideoChatComplainPop.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoChatComplainPop.dismiss();
                showComplainDialog();
            }
        });
    }

    /**
     * Confirming calls doDestroy before finish so the engine is released and the disconnect
     * reported. It then opens the complaint screen with the channel id.
     */
    private void showComplainDialog() {
        final VideoChatComplainDialog videoChatComplainDialog = new VideoChatComplainDialog(this);
        videoChatComplainDialog.show();
        videoChatComplainDialog.mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoChatComplainDialog.dismiss();
            }
        });
        videoChatComplainDialog.mSurelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoChatComplainDialog.dismiss();
                doDestroy();
                finish();
                Intent intent = new Intent(VideoChatActivity.this, VideoChatComplainActivity.class);
                intent.putExtra("channel_id", mChannelId);
                startActivity(intent);
            }
        });
    }

    /**
     * The left button tears the call down but does not finish the activity itself; on a connected
     * call, finishing follows from the successful disconnect report and the dismissal of the
     * rating dialog.
     */
    private void showFinishDialog() {
        NordaRelDialog nordaRelDialog = new NordaRelDialog(VideoChatActivity.this,
                "结束本次视频面诊？", "我要结束", "再聊一聊");
        nordaRelDialog.setCanceledOnTouchOutside(false);
        nordaRelDialog.show();
        nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                nordaRelDialog.dismiss();
                mVideoLayout.setVisibility(View.GONE);
                mLocalView.setVisibility(View.GONE);
                time.stop();
                doDestroy();
            }

            @Override
            public void rightBtnClick() {
                nordaRelDialog.dismiss();
            }
        });
    }

    /**
     * Builds auth info from the fields set in getToken. The gslb list is copied into an array only
     * when it is non-empty, and auto-publish is enabled for both flags before joining with
     * Utils.getUid() as the second argument.
     */
    private void joinChannel() {
        if (mAliRtcEngine == null) {
            return;
        }
        AliRtcAuthInfo mAliRTCAuthInfo = new AliRtcAuthInfo();
        mAliRTCAuthInfo.setAppid(mAppId);
        mAliRTCAuthInfo.setNonce(mNonce);
        mAliRTCAuthInfo.setTimestamp(mTimestamp);
        mAliRTCAuthInfo.setUserId(mUserId);
        if (CollectionUtils.isNotEmpty(mGslb)) {
            String[] gslbArray = new String[mGslb.size()];
            for (int i = 0; i < mGslb.size(); i++) {
                gslbArray[i] = mGslb.get(i);
            }
            mAliRTCAuthInfo.setGslb(gslbArray);
        }
        mAliRTCAuthInfo.setToken(mToken);
        mAliRTCAuthInfo.setConferenceId(mChannelId);
        mAliRtcEngine.setAutoPublish(true, true);
        mAliRtcEngine.joinChannel(mAliRTCAuthInfo, Utils.getUid());
    }

    /**
     * The label shows the action the next tap will take: after muting it reads 关闭静音, and after
     * unmuting it reads 开启静音.
     */
    private void changeVoice() {
        if (!isVoiceOpen) {
            finishVoiceImg.setBackgroundResource(R.drawable.video_chat_voice_select);
            finishVoiceTxt.setText("关闭静音");
            isVoiceOpen = true;
            mAliRtcEngine.muteLocalMic(true);
        } else {
            finishVoiceImg.setBackgroundResource(R.drawable.video_chat_voice_unselect);
            finishVoiceTxt.setText("开启静音");
            isVoiceOpen = false;
            mAliRtcEngine.muteLocalMic(false);
        }
    }
    /**
     * Mutes or unmutes the camera track and hides or shows mSurfaceUser with it, so the local
     * preview disappears while the camera is muted.
     */
    private void changeCamera() {
        if (!isCameraOpen) {
            finishCameraImg.setBackgroundResource(R.drawable.video_chat_finish_carmra_select);
            finishCameraTxt.setText("开启摄像头");
            isCameraOpen = true;
            mAliRtcEngine.muteLocalCamera(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            mSurfaceUser.setVisibility(View.GONE);
        } else {
            finishCameraImg.setBackgroundResource(R.drawable.video_chat_finish_carmra_unselect);
            finishCameraTxt.setText("关闭摄像头");
            isCameraOpen = false;
            mAliRtcEngine.muteLocalCamera(false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            mSurfaceUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the UI thread because it touches views and is reached from engine callbacks. It
     * returns early while the engine is null or the uid is unknown to the engine.
     */
    private void updateRemoteDisplay(final String uid, final AliRtcEngine.AliRtcAudioTrack audioTrack, final AliRtcEngine.AliRtcVideoTrack videoTrack) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (mAliRtcEngine == null) {
                    return;
                }
                AliRtcRemoteUserInfo remoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (remoteUserInfo == null) {
                    Log.e(TAG, "updateRemoteDisplay remoteUserInfo = null, uid = " + uid);
                    return;
                }
                remoteUserInfo.getCameraCanvas();
                // Only the camera track leads to a binding, and it renders onto mLocalView; a "no
                // track" value only logs, and any other track value leaves the display unchanged.
                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
                    Log.e(TAG, "没有视频流");

                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                    Log.e(TAG, "相机流");
                    AliRtcEngine.AliVideoCanvas canvas = new AliRtcEngine.AliVideoCanvas();
                    canvas.view = mLocalView;
                    canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
                    mAliRtcEngine.setRemoteViewConfig(canvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                }
            }
        });
    }

    /**
     * Only these two codes lead to the exit dialog; every other error is ignored.
     */
    private void processOccurError(int error) {
        if (error == 0x0102020C || error == 0x02010105) {
            noSessionExit(error);
        }
    }

    /**
     * The dialog title shows the raw error code. Its button calls onBackPressed directly, which
     * the blocked back key in onKeyDown never reaches.
     */
    private void noSessionExit(final int error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.support.v7.app.AlertDialog.Builder(VideoChatActivity.this).setTitle("ErrorCode : " + error).setMessage("网络超时，请退出房间").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                }).create().show();
            }
        });
    }



    /**
     * Stops the local preview and announces that the other side hung up. The dialog's button then
     * decides between the rating flow and a plain finish according to isConnect.
     */
    private void removeRemoteUser() {
        runOnUiThread(new Runnable() {
            public void run() {
                mLocalView.setVisibility(View.GONE);
                mAliRtcEngine.stopPreview();
                showDisconnectDialog("对方已挂断，视频面诊结束。");
            }
        });
    }

    /**
     * Subscription results can repeat, so firstConnect makes sure the six-step countdown is only
     * started on the first one. The connect timer is cancelled here so it no longer finishes the
     * activity.
     */
    private void subscribeSussess() {
        runOnUiThread(new Runnable() {
            public void run() {
                // firstConnect must be read before isConnect is overwritten on the next line, or
                // it would never be true.
                boolean firstConnect = "0".equals(isConnect);
                isConnect = "1";
                mConningLayout.setVisibility(View.GONE);
                if (mTimer != null) {
                    mTimer.cancel();
                }
                if (firstConnect) {
                    mHandler.sendEmptyMessage(COUNT_DOWN_TXT);
                }
                showComplainButton();
                playUserVideo();
            }
        });
    }

    /**
     * Shows the complaint icon and widens the camera-switch icon's right margin to 55 dp,
     * converted to pixels, once the call is connected.
     */
    private void showComplainButton() {
        complainIcon.setVisibility(View.VISIBLE);
        //设置距离父窗口右边距
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) changeCamera.getLayoutParams();
        lp.rightMargin = Utils.dip2px(45 + 10);
        changeCamera.setLayoutParams(lp);
    }


    /**
     * Once the flag is set, later calls return at once. Note that the disconnect report is sent
     * after the engine is destroyed, and time.stop runs even when no engine was created.
     */
    private void doDestroy() {
        if (mIsDestroyed) return;
        Log.e(TAG, "doDestroy ====");
        if (mAliRtcEngine != null) {
            mAliRtcEngine.destroy();
        }
        disconnectFaceVide();
        time.stop();
        mIsDestroyed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tearing down here when finishing releases the engine before onDestroy, whose own
        // doDestroy call then returns at once because of the flag.
        if (isFinishing()) doDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the back key without calling super keeps the framework's default
        // back handling from running, so the user leaves only through hang-up or the dialogs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://拦截返回退出
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doDestroy();
    }

    @NonNull
    private String getMessage(int errorNumber) {
        switch (errorNumber) {
            case 1:
                return "视频面诊未接通，请稍后再试。";
            case 2://强制挂断
                return "您的通信涉嫌违反康颜视频面诊相关服务协议，已被强制结束。";
            default:
                return "";
        }
    }
}
