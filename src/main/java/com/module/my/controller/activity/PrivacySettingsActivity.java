/*
 * Shows the app's privacy screen: for location, camera, album (external storage), notifications,
 * phone calls, calendar and microphone it shows whether access is held, plus two app-level
 * switches for synchronized follow-up questions (more_ask) and targeted push (directional_push).
 * onResume recomputes every status label from the live permission state or the saved Cfg values.
 * onClick then treats each label's text as that row's state: a permission row labeled "去设置" (go to
 * settings) asks for the permission at runtime, and otherwise it opens the system app-details
 * page. The two switches change only after a confirmation dialog, and the targeted-push switch
 * changes only after the server accepts the new value. Each row also has a rule link that opens a
 * web page.
 */
package com.module.my.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.web.WebUtil;
import com.module.other.module.api.IndividuationApi;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordarel.util.Cfg;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *隐私设置页面
 */
public class PrivacySettingsActivity extends YMBaseActivity{
    /**
     * Log tag for the read-back logs written when the more_ask switch changes.
     */
    public static final String TAG = PrivacySettingsActivity.class.getSimpleName();
    /**
     * Views filled by ButterKnife.bind in onCreate. Each setting has a row (ll_), a status label
     * (tv_) whose text doubles as the row's state in onClick, and a rule link (tv_*_rule).
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.ll_camera)
    LinearLayout ll_camera;
    @BindView(R.id.tv_camera)
    TextView tv_camera;
    @BindView(R.id.ll_album)
    LinearLayout ll_album;
    @BindView(R.id.tv_album)
    TextView tv_album;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.tv_notice_rule)
    TextView tv_notice_rule;
    @BindView(R.id.tv_location_rule)
    TextView tv_location_rule;
    @BindView(R.id.tv_camera_rule)
    TextView tv_camera_rule;
    @BindView(R.id.tv_album_rule)
    TextView tv_album_rule;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_call_rule)
    TextView tv_call_rule;
    @BindView(R.id.ll_audio)
    LinearLayout ll_audio;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_audio_rule)
    TextView tv_audio_rule;
    @BindView(R.id.ll_more_ask)
    LinearLayout ll_more_ask;
    @BindView(R.id.tv_more_ask)
    TextView tv_more_ask;
    @BindView(R.id.tv_more_ask_rule)
    TextView tv_more_ask_rule;
    @BindView(R.id.ll_calendar)
    LinearLayout ll_calendar;
    @BindView(R.id.tv_calendar)
    TextView tv_calendar;
    @BindView(R.id.tv_calendar_rule)
    TextView tv_calendar_rule;
    /**
     * Top bar container; initView gives it a top margin equal to the status bar height.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_directional_push)
    LinearLayout ll_directional_push;
    @BindView(R.id.tv_directional_push)
    TextView tv_directional_push;
    @BindView(R.id.tv_directional_push_rule)
    TextView tv_directional_push_rule;
    private LocationManager lm;
    /**
     * Created in initData; postIndividuation sends the targeted-push choice through it, so it is
     * null until initData has run.
     */
    private IndividuationApi individuationApi;

    /**
     * 打开隐私设置页面
     */
    public static void invoke(Context context) {
        // No extras are passed: every label is rebuilt from permissions and Cfg when the screen
        // resumes.
        Intent intent = new Intent(context, PrivacySettingsActivity.class);
        context.startActivity(intent);
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean lacksPermission(Context mContexts, String permission) {
        // True only when ContextCompat reports PERMISSION_DENIED, so any other result counts as
        // held; updataUi uses it to choose each row's label.
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initView() {
        // 顶部栏下移状态栏的高度
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        // Adds the status bar height as the top bar's top margin so the bar starts below the
        // status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl.getLayoutParams();
        layoutParams.topMargin=statusBarHeight;
        // The same ids appear as the cases in onClick; a view left out of this list would never
        // reach its case.
        setMultiOnClickListener(iv_back,ll_location,ll_camera,ll_album,ll_notice,tv_location_rule,tv_camera_rule,
                tv_album_rule,tv_notice_rule,tv_call_rule,ll_call,ll_audio,ll_calendar,tv_calendar_rule,
                tv_audio_rule,tv_more_ask_rule,ll_more_ask,ll_directional_push,tv_directional_push_rule);
    }

    @Override
    protected void initData() {
        // Must exist before the targeted-push dialog's confirm button calls postIndividuation.
        individuationApi = new IndividuationApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the settings page opened by JumpSetting shows
        // any permission the user changed there.
        updataUi();
    }
    /**
     * NewApi is suppressed because lacksPermission is annotated as needing KitKat. Each permission
     * row shows "去设置" when the permission is missing and "已开启" (enabled) when it is held.
     */
    @SuppressLint("NewApi")
    private void updataUi() {
        //定位
        if(lacksPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)){
            tv_location.setText("去设置");
        }else{
            tv_location.setText("已开启");
        }
        //相机
        if(lacksPermission(mContext, Manifest.permission.CAMERA)){
            tv_camera.setText("去设置");
        }else{
            tv_camera.setText("已开启");
        }

        //相册
        if(lacksPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // WRITE_EXTERNAL_STORAGE is the permission checked for the album row.
            tv_album.setText("去设置");
        }else{
            tv_album.setText("已开启");
        }

        //通知
        if(!NotificationsUtils.isNotificationEnabled(this)){
            // The notification row uses the app-op check in NotificationsUtils instead of a
            // runtime permission; a failed check also lands here.
            tv_notice.setText("去设置");
        }else{
            tv_notice.setText("已开启");
        }
        //拨打电话
        if(lacksPermission(mContext, Manifest.permission.CALL_PHONE)){
            tv_call.setText("去设置");
        }else{
            tv_call.setText("已开启");
        }
        //日历
        if(lacksPermission(mContext, Manifest.permission.READ_CALENDAR)&&lacksPermission(mContext, Manifest.permission.WRITE_CALENDAR)){
            // Reached only when both calendar permissions are denied; holding either one alone
            // shows the row as enabled.
            tv_calendar.setText("去设置");
        }else{
            tv_calendar.setText("已开启");
        }
        //麦克风
        if(lacksPermission(mContext, Manifest.permission.RECORD_AUDIO)){
            tv_audio.setText("去设置");
        }else{
            tv_audio.setText("已开启");
        }

        //同步多问
        String more_ask= Cfg.loadStr(mContext, "more_ask", "1");
        // A missing more_ask value loads as "1", so the switch shows enabled until the user turns
        // it off; any value other than "1" shows "已关闭" (closed).
        if ("1".equals(more_ask)){
            tv_more_ask.setText("已开启");
        }else {
            tv_more_ask.setText("已关闭");
        }
        // Same default of "1" as more_ask, but this value is written only after the server
        // confirms a change in postIndividuation.
        String directional_push=Cfg.loadStr(mContext, "directional_push", "1");
        if ("1".equals(directional_push)){
            tv_directional_push.setText("已开启");
        }else {
            tv_directional_push.setText("已关闭");
        }

    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the switch dispatches on the view id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_location:
                CharSequence stylocation=tv_location.getText();
                // The label text is the row's state. "去设置" starts a runtime request through Acp,
                // and its callbacks set the label to the outcome. Any other text means the
                // permission is held, so the app details page opens, where the user can change it.
                if (stylocation!=null && stylocation.equals("去设置")){
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            tv_location.setText("已开启");
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                            tv_location.setText("去设置");
                        }
                    });
                }else {
                    JumpSetting();
                }
                break;
            case R.id.tv_location_rule:
                // Each rule link opens a web page titled "权限规则" (permission rules); the links
                // differ only in the page path.
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/12", "权限规则");
                break;
            case R.id.ll_camera:
                CharSequence styCamera=tv_camera.getText();
                if (styCamera!=null && styCamera.equals("去设置")){
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            tv_camera.setText("已开启");
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                            tv_camera.setText("去设置");
                        }
                    });
                }else {
                    JumpSetting();
                }
                break;
            case R.id.tv_camera_rule:
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/13", "权限规则");
                break;
            case R.id.ll_album:
                CharSequence styAlbum=tv_album.getText();
                if (styAlbum!=null&& styAlbum.equals("去设置")){
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            tv_album.setText("已开启");
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                            tv_album.setText("去设置");
                        }
                    });
                }else {
                    JumpSetting();
                }
                break;
            case R.id.tv_album_rule:
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/14", "权限规则");
                break;
            case R.id.ll_notice:
                // No Acp request is made for notifications. When they are off, a dialog asks first
                // and only its right button opens settings; when they are on, settings open
                // directly.
                if (!NotificationsUtils.isNotificationEnabled(this)){
                    final NordaRelDialog moreAskDialog=new NordaRelDialog(mContext,"检测到您没有打开通知权限，是否去打开?", "取消","确定");
                    // Touching outside does not close the dialog, so the user has to choose one of
                    // the two buttons.
                    moreAskDialog.setCanceledOnTouchOutside(false);
                    moreAskDialog.show();
                    moreAskDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                        @Override
                        public void leftBtnClick() {
                            moreAskDialog.dismiss();
                        }
                        @Override
                        public void rightBtnClick() {
                            moreAskDialog.dismiss();
                            JumpSetting();
                        }

                    });

                }else {
                    JumpSetting();
                }
                break;
            case R.id.tv_notice_rule:
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/15", "权限规则");
                break;
            case R.id.ll_call:
                CharSequence stycall=tv_call.getText();
                if (stycall!=null&& stycall.equals("去设置")){
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            tv_call.setText("已开启");
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                            tv_call.setText("去设置");
                        }
                    });
                }else {
                    JumpSetting();
                }
                break;
            case R.id.tv_call_rule:
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/16", "权限规则");
                break;
            case R.id.ll_calendar:
                CharSequence stycalendar=tv_calendar.getText();
                if (stycalendar!=null&&stycalendar.equals("去设置")){
                    // Both calendar permissions are requested in one call, matching the pair
                    // checked in updataUi.
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            tv_calendar.setText("已开启");
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                            tv_calendar.setText("去设置");
                        }
                    });
                }else {
                    JumpSetting();
                }
                break;
            case R.id.tv_calendar_rule:
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/17", "权限规则");
                break;
            case R.id.ll_audio:
                CharSequence styaudio=tv_audio.getText();
                if (styaudio!=null&& styaudio.equals("去设置")){
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            tv_audio.setText("已开启");
                        }
                        @Override
                        public void onDenied(List<String> permissions) {
                            tv_audio.setText("去设置");
                        }
                    });
                }else {
                    JumpSetting();
                }
                break;
            case R.id.tv_audio_rule:
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/18", "权限规则");
                break;
            case R.id.ll_more_ask:
                // "1" (the default) means the switch is on, so tapping offers to close it; any
                // other value offers to open it.
                final String more_ask=Cfg.loadStr(mContext, "more_ask", "1");
                if ("1".equals(more_ask)){
                    //二次弹窗提示
                    final NordaRelDialog moreAskSDialog=new NordaRelDialog(mContext,"关闭后在您使用聊天功能时，不会根据您的需求推荐其他优质机构", "确认关闭同步多问","取消","确定");
                    moreAskSDialog.setCanceledOnTouchOutside(false);
                    moreAskSDialog.show();
                    moreAskSDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                        @Override
                        public void leftBtnClick() {
                            moreAskSDialog.dismiss();
                        }

                        @Override
                        public void rightBtnClick() {
                            // Only the local Cfg value changes; unlike targeted push, this switch
                            // makes no server call.
                            Cfg.saveStr(mContext, "more_ask","0");
                            tv_more_ask.setText("已关闭");
                            // Reads the value back after saving so the log shows what was actually
                            // stored.
                            Log.e(TAG, "多问==" + Cfg.loadStr(mContext, "more_ask", "1"));
                            moreAskSDialog.dismiss();
                        }

                    });

                }else {
                    //二次弹窗提示
                    final NordaRelDialog moreAskDialog=new NordaRelDialog(mContext,"开启后在您使用聊天功能时，将会匹配您的需求进行其他机构推送", "允许蓝鲸开启同步多问","取消","确定");
                    moreAskDialog.setCanceledOnTouchOutside(false);
                    moreAskDialog.show();
                    moreAskDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                        @Override
                        public void leftBtnClick() {
                            moreAskDialog.dismiss();
                        }
                        @Override
                        public void rightBtnClick() {
                            // Turns the switch back on locally, updating the label and the stored
                            // value together.
                            Cfg.saveStr(mContext, "more_ask","1");
                            tv_more_ask.setText("已开启");
                            Log.e(TAG, "多问==" + Cfg.loadStr(mContext, "more_ask", "1"));
                            moreAskDialog.dismiss();
                        }

                    });

                }
                break;
            case R.id.tv_more_ask_rule:
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/19", "权限规则");
                break;
            case R.id.ll_directional_push:
                // Same default and "1"-means-on rule as more_ask, but the change goes through the
                // server.
                final String directional_push=Cfg.loadStr(mContext, "directional_push", "1");
                if ("1".equals(directional_push)){
                    //二次弹窗提示
                    final NordaRelDialog moreAskSDialog=new NordaRelDialog(mContext,"我们将不再向您提供个性化服务等。", "确认关闭定向推送","取消","确定");
                    moreAskSDialog.setCanceledOnTouchOutside(false);
                    moreAskSDialog.show();
                    moreAskSDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                        @Override
                        public void leftBtnClick() {
                            moreAskSDialog.dismiss();
                        }
                        @Override
                        public void rightBtnClick() {
                            // The label and Cfg are not touched here; postIndividuation updates
                            // them only when the server answers with code "1".
                            postIndividuation("0");
                            moreAskSDialog.dismiss();
                        }

                    });

                }else {
                    //二次弹窗提示
                    final NordaRelDialog moreAskDialog=new NordaRelDialog(mContext,"我们会收集您在使用中产生的日志信息，向您提供个性化服务等。", "允许蓝鲸为你定向推送","取消","确定");
                    moreAskDialog.setCanceledOnTouchOutside(false);
                    moreAskDialog.show();
                    moreAskDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                        @Override
                        public void leftBtnClick() {
                            moreAskDialog.dismiss();
                        }
                        @Override
                        public void rightBtnClick() {
                            // Requests "1" (on); the label still changes only after the server
                            // confirms.
                            postIndividuation("1");
                            moreAskDialog.dismiss();
                        }

                    });

                }
                break;
            case R.id.tv_directional_push_rule:
                WebUtil.getInstance().startWebActivity(mContext, "https://app.company.example/service/repayment/type/20", "权限规则");
                break;
        }
    }
    private void JumpSetting() {

        // Builds an intent to the system page for this app's details; every row's non-request path
        // and the notification dialog end here.
        Intent localIntent = new Intent();

        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // API 9 and later use the APPLICATION_DETAILS_SETTINGS action with a package URI naming
        // this app. The else branch instead targets the settings app's installed-app details
        // screen directly and passes the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {

            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));

        } else if (Build.VERSION.SDK_INT <= 8) {

            localIntent.setAction(Intent.ACTION_VIEW);

            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");

            localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());

        }

        // Started from the activity itself; onResume refreshes the labels when the user comes
        // back.
        startActivity(localIntent);

    }

    /**
     * Tells whether this app may post notifications by reading the post-notification app-op
     * through reflection on AppOpsManager.
     */
    public static class NotificationsUtils {
        private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
        private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        @SuppressLint("NewApi")
        public static boolean isNotificationEnabled(Context context) {

            // The uid and package name are both passed to checkOpNoThrow, which checks the op for
            // that pair.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // checkOpNoThrow takes (op code, uid, package) and returns a mode instead of
                // throwing when the op is refused.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                // OP_POST_NOTIFICATION is a static field, so the argument to get is ignored and
                // the field's int op code is returned.
                int value = (int)opPostNotificationValue.get(Integer.class);
                // Enabled only when the mode is MODE_ALLOWED; any other mode counts as disabled.
                return ((int)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                // Any reflection failure, such as a missing method or field or denied access,
                // falls through to false. updataUi then shows "去设置", and ll_notice treats
                // notifications as off.
                e.printStackTrace();
            }
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds a join point for this onCreate call and passes it to the two statistics aspects
        // before normal creation runs.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(joinPoint);
        PushStatistical.aspectOf().methodCreate(joinPoint);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; until then they are null.
        ButterKnife.bind(this);//绑定初始化View

    }

    private void postIndividuation(final String pin_pai_transfer) {
        // Sends is_individuation as "0" (off) or "1" (on).
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        //是否开启定向推送
        stringStringHashMap.put("is_individuation" , pin_pai_transfer);
        individuationApi.getCallBack(mContext, stringStringHashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only a response code of "1" counts as success. The label and the saved
                // directional_push value then both switch to the requested state. Any other code,
                // or no onSuccess call, leaves both unchanged, so the screen keeps showing the old
                // state.
                if ("1".equals(serverData.code)) {
                    if ("0".equals(pin_pai_transfer)) {
                        tv_directional_push.setText("已关闭");
                    } else {
                        tv_directional_push.setText("已开启");
                    }
                    Cfg.saveStr(mContext, "directional_push",pin_pai_transfer);
                }
            }
        });
    }
    /**
     * Built once in the static initializer and shared by every onCreate call; it describes the
     * execution of onCreate(Bundle).
     */
    private static  JoinPoint.StaticPart joinPointStaticPart;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory;
        // The factory is tied to this class and its source file name, and the join point's static
        // part is built from it.
        factory = new Factory("PrivacySettingsActivity.java", PrivacySettingsActivity.class);
        joinPointStaticPart =factory.makeSJP("method-execution",factory.makeMethodSig("4","onCreate","com.module.my.controller.activity.PrivacySettingsActivity","android.os.Bundle","savedInstanceState","","void"),469);
    }
}
