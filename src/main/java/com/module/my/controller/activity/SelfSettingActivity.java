/*
 * Builds the settings screen, where a signed-in user reads and opens their notification,
 * do-not-disturb and sign-in switches, clears the app's external cache folder, shares the app,
 * opens legal and info pages, checks for a newer version and logs out. The version number from the
 * server is fetched once in initView and cached in int fields. A click on the version row compares
 * those ints on a worker thread and posts a code to the main-thread handler, which opens one of
 * two popups or shows a toast. Agreeing in the update popup asks for storage permission and then
 * starts the download thread. That thread saves the APK, checks its package name and signatures
 * against the installed app and only then hands it to the system installer, while the static
 * interceptFlag lets the progress dialog's cancel button stop it.
 */
package com.module.my.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.leon.channel.helper.ChannelReaderUtil;
import com.module.MyApplication;
import com.module.api.VersionApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.community.web.WebData;
import com.module.community.web.WebUtil;
import com.module.my.model.api.DisturbApi;
import com.module.my.model.api.ShenHeApi;
import com.module.my.model.bean.BotherData;
import com.module.my.model.bean.NoLoginBean;
import com.module.my.model.bean.ShenHeData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.entity.VersionJCData;
import com.nordarel.util.Cfg;
import com.nordarel.util.DataCleanManager;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.ProgDialog;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.utils.SystemTool;

/**
 * Screen layout and click handling come from YMBaseActivity, which calls getLayoutId, initView and
 * initData and sends the views passed to setMultiOnClickListener to onClick.
 */
public class SelfSettingActivity extends YMBaseActivity {
    @BindView(R.id.qingchu_huancun_tv)
    TextView cleanDataTv;
    @BindView(R.id.set_to_aboutour)
    RelativeLayout setToAboutOur;
    @BindView(R.id.set_message_open_tv)
    TextView setMessageOpenTv;
    @BindView(R.id.setting_if_kaiqi_darao)
    TextView setBotherOpenTv;
    @BindView(R.id.exit_login_bt)
    Button exitBt;
    @BindView(R.id.set_to_license_rly)
    RelativeLayout licenseRLy;
    @BindView(R.id.set_to_share_rly)
    RelativeLayout shareRLy;
    @BindView(R.id.set_to_feedback)
    RelativeLayout setToFeedback;
    @BindView(R.id.set_to_nordarel)
    RelativeLayout setToNordarel;
    @BindView(R.id.set_to_weixin)
    RelativeLayout setToWeixin;
    @BindView(R.id.set_to_xinlang)
    RelativeLayout setToXinlang;
    @BindView(R.id.set_to_app)
    RelativeLayout setToApp;
    @BindView(R.id.set_qiandao_open_tv)
    TextView setQianDaoOpenTv;
    @BindView(R.id.set_switch_message_rly)
    RelativeLayout setMessageOpenRly;
    @BindView(R.id.set_switch_bother_rly)
    RelativeLayout setBotherOpenRly;
    @BindView(R.id.qingchu_huancun_rly)
    RelativeLayout cleanHuancunRLy;

    @BindView(R.id.set_switch_qiandao_rly)
    RelativeLayout setQianDaoOpenRly;
    /**
     * Holds the saved "switch1" value read by initQianDaoOpen; "0" means the sign-in switch is
     * off.
     */
    private String switchFlag;
    /**
     * Do-not-disturb type from the last DisturbApi response; "2" is shown as closed.
     */
    private String type = "";
    @BindView(R.id.self_setting_top)
    CommonTopBar mTop;
    @BindView(R.id.setting_jiance_new_iv2)
    ImageView ivVrJc;
    @BindView(R.id.setting_jiance_tv)
    TextView versionTv;
    @BindView(R.id.vision_jiance_rly)
    RelativeLayout versionjcRly;
    @BindView(R.id.hot_app_rly)
    RelativeLayout hotAppRly;
    private String mRegistrationID;
    /**
     * Folder under external storage named after the app package; the cache size label measures it
     * and the clear-cache row empties it.
     */
    private String mPath;
    @BindView(R.id.jiance_vosion_tv_ssssss)
    TextView versionsssTv;
    /**
     * Server version string as received, for example "7.3.0".
     */
    private String vserCodeHttp;
    /**
     * Server version with its dots removed, so "7.3.0" becomes 730; it stays 0 until the version
     * response arrives.
     */
    private int vserHttpInt;
    private String vserCodeBendi;
    /**
     * Local version as an int for comparison with vserHttpInt; also 0 until the version response
     * arrives, so an early check sees 0 >= 0 and reports no update.
     */
    private int vserLocInt;
    /**
     * Download address of the newer APK from the version response, used later by downLoadApk.
     */
    private String apkUrl;
    @BindView(R.id.sildingFinishLayout)
    SildingFinishLayout mSildingFinishLayout;

    /**
     * Progress bar and cancel button of the download dialog, found each time downLoadApk shows it.
     */
    ProgressBar pd;
    Button cancelBt;
    /**
     * Cancel signal for the download: the dialog's cancel button sets it, the read loop in
     * getFileFromServer stops on it, and the update popup resets it before each new download. It
     * is static so the static download method can read it.
     */
    private static boolean interceptFlag = false;

    /**
     * Message codes the worker threads post to handler, which opens a popup or toast for each one.
     */
    private final int UPDATA_NONEED = 0;
    private final int UPDATA_CLIENT = 1;
    private final int GET_UNDATAINFO_ERROR = 2;
    private final int SDCARD_NOMOUNTED = 3;
    private final int DOWN_ERROR = 4;

    private String TAG = "SelfSettingActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.acty_self_setting;}

    @Override
    protected void initData() {}

    private String shareUrl = "";
    private String shareContent = "";
    @BindView(R.id.user_privite_rly)
    RelativeLayout userPriviteRly;
    @BindView(R.id.user_protoclo_rly)
    RelativeLayout userProtocolRly;
    @BindView(R.id.privacy_settings) RelativeLayout privacy_settings;
    /**
     * Fills the labels from saved settings and the installed version, starts the server version
     * request and wires the gestures, the top bar and the row clicks.
     */
    @Override
    protected void initView() {

        // A saved value of "2" means message reminders are off; any other value, including an
        // empty one, shows them as on.
        String message = Cfg.loadStr(mContext, "message", "");
        Log.e(TAG, "message === " + message);
        if ("2".equals(message)) {
            setMessageOpenTv.setText("已关闭");
        } else {
            setMessageOpenTv.setText("已开启");
        }

        mTop.setCenterText("设置");
        // The push registration id is read here but is not used anywhere else in this class.
        mRegistrationID = JPushInterface.getRegistrationID(mContext);
        vserCodeBendi = SystemTool.getAppVersion(mContext);
        // Shows the installed version at once; initVsersion later decides whether the "new
        // version" mark or the up-to-date text is visible.
        versionTv.setText("版本： " + vserCodeBendi);
        initVsersion();

        // The folder path has to be set before getCacheSize runs on the next line, since the size
        // is measured from mPath.
        mPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/Android/data/"
                + "com.nordarel.xinxuan";
        cleanDataTv.setText(getCacheSize());
        // Swiping the sliding layout away closes the screen just as the back button does.
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });

        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            // Uptime stamps of the last five taps on the right title text, oldest first.
            long[] mHints = new long[5];

            @Override
            public void onClick(View view) {
                Log.e(TAG, "11111");

                // Five taps within three seconds show the market and app version
                System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
                // After the shift the newest tap sits in the last slot. Example: taps at 10000,
                // 10500, 11000, 11500 and 12000 ms give 12000 - 10000 = 2000, which is within
                // 3000, so the dialog opens.
                mHints[mHints.length - 1] = SystemClock.uptimeMillis();
                if (SystemClock.uptimeMillis() - mHints[0] <= 3000) {
                    // Zeroing the stamps means five fresh taps are needed before the dialog opens
                    // again.
                    mHints[0] = 0;
                    mHints[1] = 0;
                    mHints[2] = 0;
                    mHints[3] = 0;
                    mHints[4] = 0;
                    // The channel name is only logged; the dialog shows the market constant joined
                    // with the app version.
                    String channel = ChannelReaderUtil.getChannel(MyApplication.getContext());
                    Log.e(TAG, "channel == " + channel);
                    showDialogExitEdit3(FinalConstant1.NORDAREL_MARKET + ":" + SystemTool.getAppVersion(mContext), "确定");
                }
            }
        });

        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each view listed here is sent to onClick; some of them, such as the label TextViews,
        // have no case there and fall to default.
        setMultiOnClickListener(exitBt, versionjcRly,
                licenseRLy, shareRLy, setToAboutOur, setToFeedback,
                setMessageOpenRly, setMessageOpenTv, setBotherOpenRly,
                setBotherOpenTv, setQianDaoOpenRly, setQianDaoOpenTv,
                setToNordarel, setToWeixin, setToXinlang, setToApp, cleanHuancunRLy
                ,hotAppRly,privacy_settings,userPriviteRly,userProtocolRly);
    }

    /**
     * The analytics onResume calls pair with those in onPause. The switch labels are refreshed
     * here, not in initView, so a change made on a switch screen shows after returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
        // The switch states are tied to the account, so they are only loaded while logged in, and
        // the logout button is hidden when no one is logged in.
        if (Utils.isLogin()) {
            initOpen();
            initQianDaoOpen();
            exitBt.setVisibility(View.VISIBLE);
        } else {
            exitBt.setVisibility(View.GONE);
        }



    }

    /**
     * Calling overridePendingTransition after super makes the closing screen slide out to the
     * right.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }


    /**
     * Requests the latest version from the server, caches it in the int fields and shows either
     * the "new version" mark or the up-to-date text.
     */
    private void initVsersion() {

        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        new VersionApi().getCallBack(mContext, stringObjectHashMap, new BaseCallBackListener<VersionJCData>() {
            @Override
            public void onSuccess(VersionJCData versionJCData) {
                // The callback runs only on success; on a failed request the ints stay 0 and the
                // rows keep their layout state.
                vserCodeHttp = versionJCData.getVer();
                apkUrl = versionJCData.getUrl();
                Log.e(TAG, "vserCodeHttp == " + vserCodeHttp);
                Log.e(TAG, "apkUrl == " + apkUrl);
                // Removing the dots turns the server string into one number, for example "7.3.0"
                // into 730.
                int vserHttpInt1 = Integer.parseInt(vserCodeHttp.replace(".", ""));
                vserHttpInt = vserHttpInt1;
                String vserCodeBendi1 = Utils.getVersionName();
                // A local version name three characters long gets a "0" added at the end before it
                // is parsed as an int.
                if (vserCodeBendi1.length() == 3) {
                    vserCodeBendi1 += "0";
                }
                int vserLocInt1 = Integer
                        .parseInt(vserCodeBendi1);
                vserLocInt = vserLocInt1;
                vserHttpInt = vserHttpInt1;
                Log.e(TAG, "vserLocInt == " + vserLocInt);
                Log.e(TAG, "vserHttpInt == " + vserHttpInt);

                // When the installed version is equal or newer the "new version" icon is hidden
                // and the up-to-date text is shown; otherwise the reverse.
                if (vserLocInt >= vserHttpInt) {
                    ivVrJc.setVisibility(View.GONE);
                    versionsssTv.setVisibility(View.VISIBLE);
                } else {
                    ivVrJc.setVisibility(View.VISIBLE);
                    versionsssTv.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Sets the sign-in switch label from the saved "switch1" value; only "0" shows closed, so a
     * value never saved ("") shows open.
     */
    void initQianDaoOpen() {
        switchFlag = Cfg.loadStr(mContext, "switch1", "");
        if (switchFlag.equals("0")) {
            setQianDaoOpenTv.setText("已关闭");
        } else {
            setQianDaoOpenTv.setText("已开启");
        }
    }

    /**
     * Asks the server for the do-not-disturb state with flag "1" and shows it on its label.
     */
    void initOpen() {


        Map<String, Object> map = new HashMap<>();
        map.put("flag", "1");
        new DisturbApi().getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                try {
                    // A response that cannot be mapped to BotherData is printed and the label
                    // keeps its previous text.
                    BotherData botherData = JSONUtil.TransformSingleBean(data.data, BotherData.class);
                    type = botherData.getType();
                    if ("2".equals(type)) {
                        setBotherOpenTv.setText("已关闭");
                    } else {
                        setBotherOpenTv.setText("已开启");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Dispatches row clicks by view id. The three switch rows need both a login and a bound phone,
     * and otherwise send the user to the login or phone binding screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.hot_app_rly:
                mFunctionManager.goToActivity(AppRecommendActivity.class);
                break;
            // CheckVersionTask does no network work; it only compares the version ints cached by
            // initVsersion and posts the result to handler.
            case R.id.vision_jiance_rly:
                Thread checkUpdate = new Thread(new CheckVersionTask());
                checkUpdate.start();
                break;
            case R.id.set_switch_qiandao_rly:
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SwitchQianDaoActivity.class);
                        startActivity(intent);
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    Utils.jumpLogin(mContext);
                }
                break;
            // Unlike the other two switch rows, this one also closes the settings screen after
            // opening its switch screen.
            case R.id.set_switch_message_rly:
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SwitchRemindMeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    Utils.jumpLogin(mContext);
                }
                break;
            case R.id.set_switch_bother_rly:
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SwitchBotherMeActivity.class);
                        startActivity(intent);
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    Utils.jumpLogin(mContext);
                }
                break;
            // Deletes under mPath, shows a cleaning label for three seconds and then measures the
            // folder again; the ticks do nothing, only onFinish updates the text.
            case R.id.qingchu_huancun_rly:
                Log.e(TAG, "mPath == " + mPath);
                DataCleanManager.deleteFolderFile(mPath, false);
                cleanDataTv.setText("清理中···");
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        cleanDataTv.setText(getCacheSize());
                    }
                }.start();
                break;
            case R.id.exit_login_bt:
                showDialog();
                break;
            case R.id.set_to_share_rly:
                setShare();
                break;
            case R.id.set_to_feedback:
                mFunctionManager.goToActivity(FeedbackActivity.class);
                break;
            case R.id.set_to_aboutour:
                mFunctionManager.goToActivity(NordaRelWebAboutActivity.class);
                break;
            // Opens the business licence page in the shared web screen with its refresh control
            // hidden.
            case R.id.set_to_license_rly:
                Log.e(TAG, "经营执照");
                WebData webData = new WebData(FinalConstant1.BASE_VER_URL+ "/homenew/businesslicense/");
                webData.setShowRefresh(false);
                WebUtil.getInstance().startWebActivity(mContext,  webData);
                break;
            case R.id.set_to_nordarel:
                mFunctionManager.goToActivity(Page400Activity.class);

                break;
            case R.id.set_to_weixin:
            case R.id.set_to_app:
                break;
            case R.id.privacy_settings:
                PrivacySettingsActivity.invoke(mContext);
                break;
            // Both agreement rows open the same web screen; the extra 0 or 1 picks which document
            // it shows.
            case R.id.user_privite_rly: {
                Intent intent = new Intent();
                intent.putExtra(UserAgreementWebActivity.mIsNordaRelAgremment, 0);
                intent.setClass(mContext, UserAgreementWebActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.user_protoclo_rly: {

                Intent intent = new Intent();
                intent.putExtra(UserAgreementWebActivity.mIsNordaRelAgremment, 1);
                intent.setClass(mContext, UserAgreementWebActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Returns the size text of the mPath folder from DataCleanManager, shown on the clear-cache
     * row.
     */
    private String getCacheSize() {

        String sm2 = "";
        try {
            sm2 = DataCleanManager.getCacheSize(new File(mPath));
            // An empty folder comes back as "0.0Byte" and is shown as "0.0M" so the label keeps
            // one unit; any error while measuring also gives "0.0M".
            if ("0.0Byte".equals(sm2)) {
                sm2 = "0.0M";
            }
            Log.e(TAG, "sm2 111= " + sm2);
        } catch (Exception e) {
            e.printStackTrace();
            sm2 = "0.0M";
        }
        return sm2;
    }



    /**
     * Opens the share board with one general text plus separate texts for Sina, SMS and Tencent,
     * each with a download link and thumbnail.
     */
    private void setShare() {

        shareContent = "小伙伴们，我发现了一款很棒的美容整形APP，双眼皮，隆鼻，隆胸十一项整形面面聚到，优惠尺度满意到cry，整形不满意，星颜先行赔付哦，安全感满格哒~，想变美的妹纸们不！要！错！过！ 点击打开APP下载页";
        shareUrl = "http://m.starbeauty.example/app/download.html";
        BaseShareView baseShareView = new BaseShareView(mContext);
        baseShareView.setShareContent(shareContent)
                .ShareAction();

        // The builder calls on the share board listener set per-platform text, thumbnail, URL and
        // title, then attach a result listener to its share callback.
        baseShareView.getShareBoardlistener()
                .setSinaText("小伙伴们，我发现了一款很棒的美容整形APP[太开心]，双眼皮，隆鼻，隆胸十一项整形面面聚到，优惠尺度满意到cry，整形不满意，星颜先行赔付哦，安全感满格哒~，想变美的妹纸们不！要！错！过！[偷乐]APP下载地址：http://m.starbeauty.example/app/download.html（分享自@星颜微整形APP）")
                .setSinaThumb(new UMImage(mContext, R.drawable.share_log))
                .setSmsText("我发现了一款很棒的美容整形APP，整形优惠满意到cry，整形不满意，星颜先行赔付哦，安全感满格哒，快去看看吧~ APP下载地址：http://m.starbeauty.example/app/download.html")
                .setTencentUrl(shareUrl)
                .setTencentTitle(shareContent)
                .setTencentThumb(new UMImage(mContext, R.drawable.ic_launcher))
                .setTencentDescription(shareContent)
                .setTencentText(shareContent)

                .getUmShareListener()
                .setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                    @Override
                    public void onShareResultClick(SHARE_MEDIA platform) {
                        // Successful shares show a toast, except SMS; share errors are ignored.
                        if (!platform.equals(SHARE_MEDIA.SMS)) {
                            Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {

                    }
                });
    }
	
	

    /**
     * Full-screen popup telling the user the app is up to date, faded in and shown at the bottom
     * of the given parent; its single button dismisses it.
     */
    public class DialogPopupwindows extends PopupWindow {
        @SuppressWarnings("deprecation")
        public DialogPopupwindows(Context mContext, View parent) {

            View view = View.inflate(mContext,
                    R.layout.dialog_zuixin_vsersion, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));

            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // On older platform versions a PopupWindow needs a background drawable for outside
            // touches and the back key to dismiss it.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            // The popup is shown from inside the constructor, so creating it with new is enough;
            // the button is wired after it is already visible.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            Button queding = (Button) view
                    .findViewById(R.id.version_dialog_zuinew);
            queding.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }

    /**
     * Full-screen popup offering the newer version: one button closes it, the other asks for
     * storage permission and starts the download.
     */
    public class DialogUpdatePopupwindows extends PopupWindow {
        @SuppressWarnings("deprecation")
        public DialogUpdatePopupwindows(final Context mContext, View parent) {

            View view = View.inflate(mContext,
                    R.layout.dialog_zuixin_update_version, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));

            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            // The field named queding is bound to the cancel button and only dismisses the popup.
            Button queding = (Button) view
                    .findViewById(R.id.version_dialog_zuinew_cancel);
            queding.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The field named quxiao is bound to the sure button, which begins the permission
            // request and download.
            Button quxiao = (Button) view
                    .findViewById(R.id.version_dialog_zuinew_sure);
            quxiao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The APK is written to external storage, so WRITE_EXTERNAL_STORAGE is
                    // requested first; when it is denied nothing happens and the popup stays open.
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    // Resetting the flag is needed because a download cancelled
                                    // earlier leaves it true, and the new download would otherwise
                                    // stop after its first chunk.
                                    interceptFlag = false;
                                    downLoadApk();
                                    dismiss();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });


                }
            });
        }

    }

    /**
     * Worker task that turns the cached version comparison into a handler message: UPDATA_NONEED
     * when the local version is equal or newer, otherwise UPDATA_CLIENT.
     */
    public class CheckVersionTask implements Runnable {

        public void run() {
            try {
                Log.e(TAG, "vserLocInt == " + vserLocInt);
                Log.e(TAG, "vserHttpInt == " + vserHttpInt);
                // With both ints still 0, because the version response has not arrived, this
                // reports no update.
                if (vserLocInt >= vserHttpInt) {
                    Message msg = new Message();
                    msg.what = UPDATA_NONEED;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = UPDATA_CLIENT;
                    handler.sendMessage(msg);
                }

            } catch (Exception e) {
                Message msg = new Message();
                msg.what = GET_UNDATAINFO_ERROR;
                handler.sendMessage(msg);
                e.printStackTrace();
            }
        }
	}

    /**
     * Created during activity construction on the main thread, so messages from the version and
     * download threads are handled on the main thread, where popups and toasts can be shown.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // UPDATA_NONEED opens the up-to-date popup and then runs into the next case, whose
                // version check keeps the update popup from also opening.
                case UPDATA_NONEED:
                    new DialogPopupwindows(SelfSettingActivity.this, mSildingFinishLayout);
                case UPDATA_CLIENT:
                    if (vserLocInt < vserHttpInt) {
                        new DialogUpdatePopupwindows(SelfSettingActivity.this, mSildingFinishLayout);
                    }
                    break;
                case GET_UNDATAINFO_ERROR:
                    // A duration of 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(getApplicationContext(), "获取服务器更新信息失败", 0)
                            .show();
                    break;
                case SDCARD_NOMOUNTED:
                    Toast.makeText(getApplicationContext(), "SD卡不可用", 0).show();
                    break;
                case DOWN_ERROR:
                    Toast.makeText(getApplicationContext(), "下载新版本失败", 0).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows a progress dialog and downloads apkUrl on a new thread; the file is installed only
     * when the download was not cancelled and its signature check passes, and every failure is
     * reported as DOWN_ERROR.
     */
    protected void downLoadApk() {
        final ProgDialog editDialog = new ProgDialog(mContext, R.style.mystyle, R.layout.dialog_progress);
        // Touches outside do not close the progress dialog; only its cancel button or the end of
        // the download does.
        editDialog.setCanceledOnTouchOutside(false);
        // Without mounted external storage no dialog appears and the handler shows the SD card
        // toast.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            Message msg = new Message();
            msg.what = SDCARD_NOMOUNTED;
            handler.sendMessage(msg);

        } else {
            editDialog.show();
            pd = (ProgressBar) editDialog.findViewById(R.id.progress_aaaaaa);
            cancelBt = (Button) editDialog.findViewById(R.id.cancel_btn_aa);
            // Cancel closes the dialog and sets interceptFlag, which stops the read loop after its
            // current chunk and skips the install step.
            cancelBt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    editDialog.dismiss();
                    interceptFlag = true;

                }
            });

            new Thread() {
                public void run() {
                    try {
                        // The progress bar is passed in so the static download method can update
                        // it as bytes arrive.
                        File file = getFileFromServer(apkUrl, pd);
                        sleep(1000);
                        // When cancelled the partial file stays on disk and no error is reported.
                        if (!interceptFlag) {
                            // A null file means storage became unavailable during the download; it
                            // and a file whose signature does not match are both treated as failed
                            // downloads.
                            if (file != null && hasSameSignature(file)) {
                                installApk(file);
                            } else {
                                if (file != null) {
                                    file.delete();
                                }
                                Message msg = new Message();
                                msg.what = DOWN_ERROR;
                                handler.sendMessage(msg);
                            }
                        }
                        // The dialog is closed after a successful install hand-off, a failed check
                        // and a cancel alike; after an exception the catch block reports
                        // DOWN_ERROR.
                        editDialog.dismiss();
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        Message msg = new Message();
                        msg.what = DOWN_ERROR;
                        handler.sendMessage(msg);
                        e.printStackTrace();
                    }
                }
            }.start();

        }
    }

    /**
     * Returns true only when the APK at file declares this app's package name and its set of
     * signing certificates equals the installed app's set; missing data or any exception gives
     * false.
     */
    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            // Reading the archive with GET_SIGNATURES gives the certificates the downloaded APK
            // was signed with, without installing it.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // An archive that cannot be parsed or carries no signatures fails the check, as does
            // missing signature data for the installed app.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            // Checking the package name keeps a validly signed APK for another package from being
            // installed through this screen.
            if (!getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Comparing sets ignores the order of certificates, so both sides need the same
            // certificates in any order.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the system installer for the downloaded APK with the APK MIME type.
     */
    protected void installApk(File file) {



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".FileProvider" and must match the provider
            // the app declares.
            Uri contentUri = FileProvider.getUriForFile(this,getPackageName()+".FileProvider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            // Before Android 7.0 a plain file URI is accepted by the installer.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }

    }

    /**
     * Streams path into "updata.apk" at the external storage root, replacing any earlier file, and
     * moves pd with the byte count; returns null when external storage is not mounted.
     */
    public static File getFileFromServer(String path, ProgressBar pd)
            throws Exception {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Asking for an uncompressed body keeps the Content-Length equal to the bytes the loop
            // counts, so the progress bar can reach its maximum.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setConnectTimeout(5000);
            // The progress maximum is the reported content length, which HttpURLConnection gives
            // as -1 when the server sends none.
            pd.setMax(conn.getContentLength());
            int getMax = pd.getMax();
            Log.e("ProgressDialog", "ProgressDialog=="
                    + conn.getContentLength() + "/pd.getMax()==" + getMax);
            InputStream is = conn.getInputStream();
            File file = new File(Environment.getExternalStorageDirectory(),
                    "updata.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Reads 1024 bytes at a time and adds each chunk to the running total, for example
            // three full reads give a progress of 3072.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                pd.setProgress(total);
                // The flag is checked after each written chunk, so a cancel keeps at most one more
                // chunk.
                if (interceptFlag) {
                    break;
                }
            }
            fos.close();
            bis.close();
            is.close();
            // The file is returned even after a cancel; the caller checks interceptFlag before
            // using it.
            return file;
        } else {
            return null;
        }

    }

    /**
     * Confirms logout in a dialog; confirming clears the stored user data, starts the request for
     * the logged-out chat values and closes the screen, while cancel only closes the dialog.
     */
    void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_exit_login, null);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User data is cleared first so the following request runs without the previous
                // account.
                Utils.clearUserData();
                initShenHe();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }



    /**
     * Fetches the logged-out settings and saves the chat value and the guest user id and image
     * under the "nologin" keys.
     */
    private void initShenHe(){

        new ShenHeApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ShenHeData>() {
            @Override
            public void onSuccess(ShenHeData shenHeData) {
                // A null response leaves all three saved values as they were.
                if(shenHeData!=null){
                    Log.e(TAG, "nologinchat == " + shenHeData.getNologinchat());

                    Cfg.saveStr(mContext, "nologinchat", shenHeData.getNologinchat());

                    NoLoginBean user = shenHeData.getUser();
                    // Without a user in the response the id is saved as empty, while the previous
                    // image value is kept.
                    if(user!=null){
                        String user_id = user.getUser_id();
                        Cfg.saveStr(mContext, "nologinid", user_id);
                        Cfg.saveStr(mContext, "nologinimg", user.getImg());
                    }else {
                        Cfg.saveStr(mContext, "nologinid", "");
                    }
                }
            }
        });


    }


    /**
     * Shows a message dialog with the given text and button label; only the button closes it,
     * since touches outside are ignored.
     */
    void showDialogExitEdit3(String str, String onclick) {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dilog_newuser_yizhuce);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        TextView content = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        content.setText(str);
        Button confirmBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirmBtn.setText(onclick);
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }


    /**
     * Results from other apps' share screens are handed to UMShareAPI so the share callbacks set
     * in setShare can fire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ends the analytics sessions opened in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

}
