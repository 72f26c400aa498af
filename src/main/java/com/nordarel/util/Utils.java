/*
 * Static helpers used across the app: unit and screen conversions, login and phone-binding state
 * kept as Cfg string keys, server calls that store or toast their results, statistics reporting,
 * system and network queries, string validation, and date formatting. Login state turns on the
 * "home_uid" key. getUserInfoLogin writes it after a successful fetch, clearUserData resets it to
 * "0", and isLogin treats empty or "0" as logged out. Methods without a Context argument use the
 * application context from MyApplication, so the application must already exist when they run.
 */
package com.nordarel.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.module.MyApplication;
import com.module.api.ZTRecordHttpApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.my.model.bean.UserData;
import com.module.other.module.api.GetCityOneToHttpApi;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.view.MyToast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 常用工具：尺寸、登录状态、时间、校验、统计上报
 */
public class Utils {

    // 百度推送绑定后拿到的 id 和日志
    public static String userId = "";
    public static String channelId = "";
    public static String logStringCache = "";

    // Login and phone binding open by name, so this class does not depend on those screens.
    private static final String LOGIN_ACTIVITY = "com.module.my.controller.activity.LoginActivity605";
    private static final String BINDING_PHONE_ACTIVITY = "com.module.my.controller.activity.BindingPhoneActivity";

    /**
     * Time of the previous isFastDoubleClick call in milliseconds. It starts at 0, so the first
     * call is never reported as a fast click.
     */
    private static long lastClickTime;

    /**
     * Application context used by the overloads that take no Context, so they work without an
     * Activity at hand.
     */
    private static Context context() {
        return MyApplication.getContext();
    }

    // ---------------- 尺寸、资源 ----------------

    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. At
        // density 2.625, 3 dp is 7.875; adding 0.5 gives 8.375, stored as 8, where truncation
        // would give 7.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding as above, but with the given context's display metrics instead of the system
     * ones.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        // Inverse of dip2px with the same round-half-up. At density 2.625, 8 px gives 3.05 plus
        // 0.5, stored as 3.
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        // Uses scaledDensity, which includes the user's font-size setting, so text sizes follow
        // that preference.
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕尺寸：[0] 宽，[1] 高（像素）
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics come from the default display in its current orientation, so width and height
        // swap when the device rotates.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 屏幕密度不高于 xhdpi 的手机（用 2x 的图）
     */
    public static boolean isOldSmallPhone(Context context) {
        // DENSITY_XHIGH is 320 dpi, so xhdpi and every lower density count here.
        return context.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_XHIGH;
    }

    public static int getLocalColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

    public static Drawable getLocalDrawable(Context context, int drawableId) {
        return context.getResources().getDrawable(drawableId);
    }

    public static int setCustomColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, for example a
        // hex value without the leading #.
        return Color.parseColor(color);
    }

    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // Separate x and y factors let the image stretch. A 200x100 bitmap scaled to 100x100 gets
        // factors 0.5 and 1.0. The trailing true turns on filtering while scaling.
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ---------------- 用户 ----------------

    public static String getUid() {
        return getUid(context());
    }

    public static String getUid(Context context) {
        // The "0" default makes a fresh install read as logged out.
        return Cfg.loadStr(context, "home_uid", "0");
    }

    public static void setUid(String uid) {
        Cfg.saveStr(context(), "home_uid", uid);
    }

    public static boolean isLogin() {
        String uid = getUid();
        // Both empty and "0" mean logged out. This matches the "0" default in getUid and the value
        // clearUserData writes.
        return !TextUtils.isEmpty(uid) && !"0".equals(uid);
    }

    /**
     * 是否绑定了手机
     */
    public static boolean isBind() {
        // Any non-empty "isphone" value counts as bound. clearUserData empties it.
        return !TextUtils.isEmpty(Cfg.loadStr(context(), "isphone", ""));
    }

    /**
     * 已登录并绑定手机时为 true（只判断，不打开登录或绑定页）
     */
    public static boolean isLoginAndBind() {
        return isLogin() && isBind();
    }

    /**
     * 已登录并绑定手机时为 true；否则打开登录或绑定手机页，返回 false
     */
    public static boolean isLoginAndBind(Context context) {
        // Login is checked first, so a logged-out user without a phone is sent to login, not to
        // binding.
        if (!isLogin()) {
            jumpLogin(context);
            return false;
        }
        if (!isBind()) {
            jumpBindingPhone(context);
            return false;
        }
        return true;
    }

    public static void jumpLogin(Context context) {
        startByName(context, LOGIN_ACTIVITY);
    }

    public static void jumpBindingPhone(Context context) {
        startByName(context, BINDING_PHONE_ACTIVITY);
    }

    private static void startByName(Context context, String className) {
        Intent intent = new Intent().setClassName(context, className);
        // A non-Activity context, such as the application context, has no task of its own.
        // startActivity needs FLAG_ACTIVITY_NEW_TASK there or it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 不登录也能咨询（设置里保存的开关）
     */
    public static boolean noLoginChat() {
        // Only the exact value "1" enables chat without login. A missing key reads as "0".
        return "1".equals(Cfg.loadStr(context(), "nologinchat", "0"));
    }

    public static String getLoginPhone() {
        return Cfg.loadStr(context(), "loginphone", "");
    }

    public static String getCity() {
        return Cfg.loadStr(context(), "dw_city", "");
    }

    public static String getNordarelInfo() {
        return Cfg.loadStr(context(), "nordarel_info", "");
    }

    public static void setNordarelInfo(String info) {
        Cfg.saveStr(context(), "nordarel_info", info);
    }

    /**
     * 还没有记为老用户时为 true
     */
    public static boolean getNewOrOldUser() {
        // Any stored flag, whatever its value, marks the user as old. An empty or absent value
        // means new.
        return TextUtils.isEmpty(Cfg.loadStr(context(), "new_or_old_user", ""));
    }

    public static void saveNewOrOldUser(String flag) {
        Cfg.saveStr(context(), "new_or_old_user", flag);
    }

    /**
     * 退出登录：清掉保存的用户资料
     */
    public static void clearUserData() {
        Context context = context();
        // The uid is reset to "0" rather than emptied, which matches getUid's default. isLogin
        // treats both as logged out.
        Cfg.saveStr(context, "home_uid", "0");
        // These keys are overwritten with "" rather than removed, so readers get an empty string
        // and isBind turns false.
        for (String key : new String[]{"real_name", "headimg", "nickname", "province", "city", "sex", "birthday",
                "isshow", "group_id", "user_more", "phone", "loginphone", "isphone", "nordarel_info"}) {
            Cfg.saveStr(context, key, "");
        }
        Cfg.saveStr(context, "cart_number", "0");
    }

    /**
     * 取用户资料并保存；flag "1" 时随后关闭 context 这个页面（登录、绑定页）
     */
    public static void getUserInfoLogin(final Context context, String uid, final String flag) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", uid);
        new BBsDetailUserInfoApi().getCallBack(context, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Any code other than "1" shows the server message as a toast and saves nothing.
                // The stored uid and profile stay as they were.
                if (!"1".equals(serverData.code)) {
                    Toast.makeText(context, serverData.message, Toast.LENGTH_SHORT).show();
                    return;
                }
                UserData userData = JSONUtil.TransformSingleBean(serverData.data, UserData.class);
                // Cfg.saveUserInfo gets the parsed user first. setUid then sets "home_uid" from
                // the same object, so isLogin afterwards follows the fetched user.
                Cfg.saveUserInfo(context, userData);
                setUid(userData.get_id());
                setNordarelInfo(userData.getYuemeiinfo());
                // The page closes only after the data is saved, and only when flag is "1" and the
                // context really is an Activity. getInfo passes "0", so refreshes close nothing.
                if ("1".equals(flag) && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * 从后台回到前台：登录用户刷新一下资料
     */
    public static void getInfo(Context context) {
        // Logged-out users are skipped, so no request is sent with uid "0".
        if (isLogin()) {
            getUserInfoLogin(context, getUid(), "0");
        }
    }

    /**
     * 购物车数量，保存在 "cart_number"（100 以上存 "99+"）
     */
    public static void getCartNumber(final Context context) {
        // Sent with an empty parameter map. A response whose code is not "1" leaves the stored
        // count untouched.
        NetWork.getInstance().call("cart", "getcartnumber", new HashMap<String, Object>(), new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    String number = JSONUtil.resolveJson(serverData.data, "cart_number");
                    // isNumber is checked before parseInt, so non-digit text is stored unchanged
                    // instead of being parsed. For example, "150" saves "99+" and "7" saves "7".
                    Cfg.saveStr(context, "cart_number", isNumber(number) && Integer.parseInt(number) >= 100 ? "99+" : number);
                }
            }
        });
    }

    /**
     * 把选择的城市告诉服务器
     */
    public static void getCityOneToHttp(Context context, String flag) {
        Map<String, Object> maps = new HashMap<>();
        // Sends the city stored under "dw_city", or an empty string when none is saved. The
        // response is not read.
        maps.put("city", getCity());
        maps.put("flag", flag);
        new GetCityOneToHttpApi().getCallBack(context, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
            }
        });
    }

    /**
     * 完成任务（flag 为任务类型），提示得到的颜值币和经验
     */
    public static void sumitHttpCode(final Context context, String flag) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("flag", flag);
        maps.put("uid", getUid());
        // The uid is read at call time, so a logged-out user sends "0".
        new SumitHttpAip().getCallBack(context, maps, new BaseCallBackListener<JFJY1Data>() {
            @Override
            public void onSuccess(JFJY1Data data) {
                String integral = data.getIntegral();
                String experience = data.getExperience();
                // When both rewards are non-zero, the combined toast shows. Otherwise only the
                // non-zero one shows, and when both equal "0" nothing appears. Values are compared
                // as strings against "0".
                if (!"0".equals(integral) && !"0".equals(experience)) {
                    MyToast.makeTexttext4Toast(context, integral, experience, MyToast.SHOW_TIME).show();
                } else if (!"0".equals(integral)) {
                    MyToast.makeTexttext2Toast(context, integral, MyToast.SHOW_TIME).show();
                } else if (!"0".equals(experience)) {
                    MyToast.makeTexttext3Toast(context, experience, MyToast.SHOW_TIME).show();
                }
            }
        });
    }

    /**
     * 专题访问记录
     */
    public static void ztrecordHttp(Context context, String flag) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("flag", flag);
        // onSuccess is empty, so the server's answer is neither read nor stored.
        new ZTRecordHttpApi().getCallBack(context, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
            }
        });
    }

    // ---------------- 统计 ----------------

    public static void tongjiApp(Context context, String event_name, String event_pos, String event_others, String referrer) {
        // Builds a fresh map on each call with the same four key names that TongJiParams uses,
        // then hands it to YmStatistics.
        HashMap<String, String> params = new HashMap<>();
        params.put("event_name", event_name);
        params.put("event_pos", event_pos);
        params.put("event_others", event_others);
        params.put("referrer", referrer);
        YmStatistics.getInstance().tongjiApp(params);
    }

    public static void chatTongJi(Context context, TongJiParams tongJiParams) {
        // Reports exactly the keys set on the builder. Fields that were never set are left out
        // rather than sent empty.
        YmStatistics.getInstance().tongjiApp(tongJiParams.getParams());
    }

    // ---------------- 系统、网络 ----------------

    /**
     * 两次点击间隔不到 500 毫秒时为 true
     */
    public static boolean isFastDoubleClick() {
        // The time is recorded on every call, fast or not, so each click is measured against the
        // one just before it. With clicks at 1000, 1400 and 1800 ms, the second and third both
        // count as fast.
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so callers can pass one that may be missing.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isValidContext(Context context) {
        // Contexts that are not Activities always count as valid. An Activity counts only while it
        // is neither finishing nor destroyed.
        return !(context instanceof Activity) || !isDestroy((Activity) context);
    }

    /**
     * 应用是否不在前台
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than IMPORTANCE_FOREGROUND, including visible or
                    // service states, counts as background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // When the list is null or no process matches, the app is reported as not in the
        // background.
        return false;
    }

    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Requires an exact match on the process name, so a process running under a name
                // like package:suffix does not match the bare package name.
                if (process.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null active network means no connection at all. isConnected also rules out a network
        // that is still connecting.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 网络类型：0 没有网络，1 WIFI，2 移动网络
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Every connected type other than WIFI returns 2, ethernet included.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide from, so nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideSoftKeyboardFromWindow(activity, view);
        }
    }

    public static void hideSoftKeyboardFromWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInputFromWindow(Context context, EditText editText) {
        // Focus is enabled and requested first, because showSoftInput acts on the view that holds
        // input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getImei() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName() {
        try {
            // If the package is not found, this returns "" rather than throwing.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 百度推送是否已绑定
     */
    public static boolean hasBind(Context context) {
        // Only "ok" means bound. setBind writes "ok" or "not", and an absent key reads as unbound.
        return "ok".equals(Cfg.loadStr(context, "bind_flag", ""));
    }

    public static void setBind(Context context, boolean flag) {
        Cfg.saveStr(context, "bind_flag", flag ? "ok" : "not");
    }

    public static String getLogText(Context context) {
        return Cfg.loadStr(context, "log_text", "");
    }

    /**
     * 网页地址后面拼的公共参数和签名：key/value/...（值为空的不拼）
     */
    public static String getTokenStr() {
        StringBuilder token = new StringBuilder();
        // Starts from an empty map, so only the fields SignUtils.buildHttpParamMap adds are
        // included. Each entry becomes key/value/ with the value URI-encoded: a=1 and b="x y" give
        // "a/1/b/x%20y/". Order follows the returned map's iteration order.
        for (Map.Entry<String, Object> entry : SignUtils.buildHttpParamMap(new HashMap<String, Object>()).entrySet()) {
            // String.valueOf turns a null value into the text "null", which is not empty and so
            // gets appended.
            String value = String.valueOf(entry.getValue());
            if (!value.isEmpty()) {
                token.append(entry.getKey()).append('/').append(Uri.encode(value)).append('/');
            }
        }
        return token.toString();
    }

    // ---------------- 字符串 ----------------

    public static String StringInMd5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // The text is encoded as UTF-8 before hashing. A null argument is hashed as the four
            // characters "null".
            for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"))) {
                // Masking with 0xff stops negative bytes from sign-extending. Each byte prints as
                // exactly two lowercase hex digits, so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must supply MD5 and UTF-8, so this branch is not expected; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 每个字符转成 \\uXXXX
     */
    public static String unicodeEncode(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(String.format("\\u%04x", (int) c));
        }
        return out.toString();
    }

    /**
     * 把 \\uXXXX 转回字符，其他字符不变
     */
    public static String unicodeDecode(String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            out.append(text.charAt(i++));
        }
        return out.toString();
    }

    public static boolean isMobile(String phone) {
        // Eleven digits, starting with 1, with a second digit from 3 to 9. Spaces, dashes or a
        // country code make it fail.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean emailFormat(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isNumber(String text) {
        // Digits only, at least one. Empty, signed or decimal text fails.
        return text != null && text.matches("\\d+");
    }

    /**
     * 昵称：汉字、字母、数字、下划线，4 到 20 个字符（一个汉字算两个）
     */
    public static boolean isStringFormatCorrect(String text) {
        // Allowed characters are checked before length, so any space or punctuation fails whatever
        // the length.
        if (text == null || !text.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9_]+$")) {
            return false;
        }
        // Adds the count of characters in the U+4E00 to U+9FA5 range to the plain length, so each
        // of them weighs two. Two letters plus two such characters give 4 + 2 = 6.
        int length = text.length() + text.replaceAll("[^\\u4e00-\\u9fa5]", "").length();
        return length >= 4 && length <= 20;
    }

    public static boolean isChinese(String text) {
        // True when at least one character anywhere in the text lies in the U+4E00 to U+9FA5
        // range.
        return text != null && text.matches(".*[\\u4e00-\\u9fa5].*");
    }

    public static boolean isURL(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * 银行卡号（Luhn 校验）
     */
    public static boolean checkBankCard(String card) {
        // Only 12 to 19 digits are accepted. Spaces or dashes fail before the checksum runs.
        if (card == null || !card.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        // n counts positions from the right, starting at 0 for the check digit. Every digit at an
        // odd n is doubled, with 9 subtracted when the result exceeds 9, so 8 becomes 16 and then
        // 7. The card passes when the total ends in 0.
        for (int i = card.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = card.charAt(i) - '0';
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---------------- 时间 ----------------

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat is made per call because that class is not thread-safe to share.
        // Formatting uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /**
     * Date only, without the time part that the no-argument getTime includes.
     */
    public static String getTime(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static Date getDate(String date) {
        try {
            // Parsing reads from the start and ignores trailing text, so a date followed by a time
            // still gives that day. Text that cannot be parsed falls back to the current date
            // rather than null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getDay() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String getYear(Date date) {
        return format("yyyy", date);
    }

    public static String getMonths(Date date) {
        return format("MM", date);
    }

    public static String getDay(Date date) {
        return format("dd", date);
    }

    public static String getDateToString(long time) {
        return format("yyyy-MM-dd", new Date(time));
    }

    /**
     * 当前时间戳（秒）
     */
    public static long getSecondTimestamp() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * PHP 时间戳（秒）转成毫秒
     */
    public static long phpToJavaTimeStamp(String seconds) {
        // Non-numeric text throws NumberFormatException.
        return Long.parseLong(seconds) * 1000;
    }

    /**
     * PHP 时间戳（秒）转成 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToPhpDate(String seconds) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * 秒或毫秒的时间戳（13 位为毫秒）转成 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToJavaAndPhpDate(String stamp) {
        long time = Long.parseLong(stamp);
        // Decided by digit count. Strings of 13 or more characters are taken as milliseconds;
        // shorter ones are seconds and get multiplied by 1000.
        return format("yyyy-MM-dd HH:mm:ss", new Date(stamp.length() >= 13 ? time : time * 1000));
    }

    /**
     * 从 start 到 end（yyyy-MM-dd HH:mm:ss）相差的 {天, 时, 分, 秒}
     */
    public static long[] getTimeSub(String start, String end) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // The difference is in whole seconds and comes out negative when end is before start.
            // 90061 s splits into {1, 1, 1, 1}: one day, 3661 s left gives one hour, 61 s gives
            // one minute and one second.
            long diff = (df.parse(end).getTime() - df.parse(start).getTime()) / 1000;
            return new long[]{diff / 86400, diff % 86400 / 3600, diff % 3600 / 60, diff % 60};
        } catch (ParseException e) {
            // A parse failure returns all zeros, the same result as two equal times.
            return new long[]{0, 0, 0, 0};
        }
    }

    /**
     * 两个日期（yyyy-MM-dd）相差的天数
     */
    public static long getDaySub(String begin, String end) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Whole days, truncated toward zero. 0 also comes back when either date fails to
            // parse.
            return (df.parse(end).getTime() - df.parse(begin).getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * now 是否在 start 和 end 之间（都是 H:m）
     */
    public static boolean hourMinuteBetween(String now, String start, String end) {
        int n = minutes(now);
        // Both ends are inclusive and compared as minutes since midnight. A range whose start is
        // later than its end, one that wraps past midnight, matches no time.
        return n >= minutes(start) && n <= minutes(end);
    }

    private static int minutes(String hourMinute) {
        String[] parts = hourMinute.split(":");
        // "8:05" gives 8*60+5 = 485. Text without a colon throws ArrayIndexOutOfBoundsException,
        // and non-digits throw NumberFormatException.
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
