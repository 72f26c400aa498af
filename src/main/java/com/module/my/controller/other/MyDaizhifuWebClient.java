/*
 * Handles the action links that an order web page hands to the native MyDaizhifuActivity screen.
 * otherJump passes each link to showWebDetail. showWebDetail parses the link's parameters into a
 * JSONObject and branches on its "type" value: open a post page, confirm and cancel an order, pick
 * a new arrival date, return to a home tab, or place a support call. Cancellation and date change
 * both send the order id with the uid read at the start of showWebDetail, so they rely on a link
 * having been handled first. The date picker checks choices against the year, month and day
 * captured when the client was built.
 */
package com.module.my.controller.other;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.format.Time;
import android.util.Log;
import android.view.View;

import com.module.MainTableActivity;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.my.controller.activity.MyDaizhifuActivity;
import com.module.my.model.api.CancelOrderApi;
import com.module.my.model.api.ChangeTimeApi;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nordarel.util.Cfg;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mirko.android.datetimepicker.date.DatePickerDialog;

import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;

public class MyDaizhifuWebClient implements BaseWebViewClientCallback {
    public static final String TAG = "MyDaizhifuWebClient";
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * One Intent is reused for every page jump; each jump overwrites its "url" and "qid" extras
     * and its target class before starting it.
     */
    private final Intent intent;
    private final MyDaizhifuActivity mActivity;
    /**
     * Self reference that lets the date listener reach the outer year, month and day fields,
     * because the listener's parameters of the same names shadow them.
     */
    private final MyDaizhifuWebClient myOrdersWebViewClient;
    /**
     * Today's day, month (zero-based, as Calendar.MONTH gives it) and year, fixed when the client
     * is created; a client kept past midnight still measures picks against its creation day.
     */
    private int day = mCalendar.get(Calendar.DAY_OF_MONTH);
    private int month = mCalendar.get(Calendar.MONTH);
    private int year = mCalendar.get(Calendar.YEAR);
    private String dateStr = "";
    private String titleContetn;
    private String uid;
    /**
     * Order id saved by type 443 so that the date listener, which runs later, knows which order to
     * reschedule.
     */
    private String time_order_id = "";
    private String hosPrice;
    private String netPrice;
    private String hosName;

    public MyDaizhifuWebClient(Activity activity) {
        // The cast makes this client usable only with MyDaizhifuActivity; any other Activity fails
        // here with ClassCastException.
        mActivity = (MyDaizhifuActivity) activity;
        myOrdersWebViewClient = this;
        intent = new Intent();
    }

    @Override
    public void otherJump(String url) throws Exception {
        showWebDetail(url);
    }

    /**
     * 解析H5传递的相关数据
     *
     * @throws Exception
     */
    private void showWebDetail(String url) throws Exception {
        // Re-read on every link, so cancelOrder and changeTime send whatever Utils.getUid returns
        // at the time of the latest link.
        uid = Utils.getUid();
        ParserPagramsForWebUrl pfwu = new ParserPagramsForWebUrl();
        pfwu.parserPagrms(url);
        JSONObject obj = pfwu.jsonObject;
        // getString throws JSONException when a key is missing, and that propagates out through
        // otherJump; an unlisted type reaches default and does nothing.
        switch (obj.getString("type")) {
            case "1":
                String to_page_link = obj.getString("link");
                String to_page_link_id = obj.getString("id");

                intent.setClass(mActivity,
                        DiariesAndPostsActivity.class);
                intent.putExtra("url", to_page_link);
                intent.putExtra("qid", to_page_link_id);
                mActivity.startActivity(intent);
                break;

            case "6":
                String to_page_link_6 = obj.getString("link");
                String to_page_link_id_6 = obj.getString("id");

                // Same result as type 1: putting the extras before setting the class changes
                // nothing, since both are applied before startActivity.
                intent.putExtra("url", to_page_link_6);
                intent.putExtra("qid", to_page_link_id_6);
                intent.setClass(mActivity,
                        DiariesAndPostsActivity.class);
                mActivity.startActivity(intent);
                break;
            case "442"://取消订单
                showDialog(obj.getString("order_id"));
                break;
            case "443"://更改时间
                time_order_id = obj.getString("order_id");
                // show only opens the picker; the chosen date arrives later through onDateSet, and
                // nothing here waits for it.
                datePickerDialog.show(mActivity.getFragmentManager(), "");
                break;
            case "447"://跳转首页
                // Selects the saved home tab when one was stored, or tab 0 when loadInt returns
                // its -1 default, then finishes this activity.
                int homeIndex = Cfg.loadInt(mActivity, "home_index", -1);
                if (homeIndex != -1) {
                    MainTableActivity.mainBottomBar.setCheckedPos(homeIndex);
                } else {
                    MainTableActivity.mainBottomBar.setCheckedPos(0);
                }
                mActivity.finish();
                break;
            case "535"://跳转拨打电话
                // This toast appears before the permission check, so it shows even when the
                // permission is then denied.
                ViewInject.toast("正在拨打中·····");
                // From API 23 CALL_PHONE is a runtime permission, so Acp asks for it and phoneCall
                // runs only from onGranted; older versions call straight away.
                if (Build.VERSION.SDK_INT >= 23) {//6.0
                    Acp.getInstance(mActivity).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    phoneCall();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ViewInject.toast("没有电话权限");
                                }
                            });
                } else {
                    phoneCall();
                }
                break;

            default:
                break;

        }
    }

    /**
     * 拨打电话
     */
    private void phoneCall() {
        Time time = new Time();
        time.setToNow();
        int hour = time.hour;    // 0-23
        int minute = time.minute;
        int second = time.second;
        Log.e(TAG, "hour === " + hour);
        // Together the branches allow calls from 9:30 through 21:59. Hours 10 to 21 pass here, and
        // hour 9 passes only at minute 30 or later. At 9:15 or 22:05 no branch matches, and
        // nothing happens, not even a toast.
        if (hour > 9 && hour < 22) {// 仅在9:30之后、22:00之前拨打
            ViewInject.toast("正在拨打中·····");
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:4000000000"));
            // ACTION_CALL can throw, for example SecurityException without the permission or
            // ActivityNotFoundException; the error is only logged and no call is made.
            try {
                mActivity.startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "e === " + e.toString());
                e.printStackTrace();
            }
        } else if (hour == 9 && minute >= 30) {
            ViewInject.toast("正在拨打中·····");
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:4000000000"));
            try {
                mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (hour == 21 && minute <= 30) {
            ViewInject.toast("正在拨打中·····");
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:4000000000"));
            try {
                mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // 日期选择框
    final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
            new DatePickerDialog.OnDateSetListener() {
                // Built during field initialization, after mCalendar, and opened on today's date.
                // The outer fields are read only when a date is picked, so the self reference set
                // in the constructor is in place by then.
                public void onDateSet(DatePickerDialog datePickerDialog,
                                      int year, int month, int day) {
                    // Accepts a later year, the same year with a later month, or the same year and
                    // month with an equal or later day; any earlier date clears dateStr and shows
                    // the invalid-time toast.
                    if (year >= myOrdersWebViewClient.year) {// 年
                        if (year == myOrdersWebViewClient.year) {
                            if (month >= myOrdersWebViewClient.month) {// 月
                                if (month == myOrdersWebViewClient.month) {
                                    if (day >= myOrdersWebViewClient.day) {// 日
                                        // The month is shifted from zero-based with no zero
                                        // padding, so month 0 and day 7 give year + "-1-7".
                                        dateStr = year + "-" + (month + 1) + "-"
                                                + day;// 选择之后的时间

                                        changeTime(time_order_id, dateStr);
                                    } else {
                                        dateStr = "";
                                        ViewInject.toast("预约时间无效");
                                    }
                                } else {
                                    dateStr = year + "-" + (month + 1) + "-"
                                            + day;// 选择之后的时间
                                    changeTime(time_order_id, dateStr);
                                }
                            } else {
                                dateStr = "";
                                ViewInject.toast("预约时间无效");
                            }
                        } else {
                            dateStr = year + "-" + (month + 1) + "-" + day;// 选择之后的时间
                            changeTime(time_order_id, dateStr);
                        }
                    } else {
                        dateStr = "";
                        ViewInject.toast("预约时间无效");
                    }
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH));

    /**
     * The positive button is labelled 否 and only closes the dialog, while the negative 是 button is
     * the one that cancels; changing the labels means swapping the handlers too.
     */
    void showDialog(String order_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(View.inflate(mActivity, R.layout.dialog_cancel_order, null));
        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancelOrder(order_id);
            }
        });
        builder.create().show();
    }

    /**
     * Sends order_id and the uid saved by showWebDetail to CancelOrderApi. Only response code "1"
     * gives feedback, and nothing on the page is refreshed from here.
     */
    void cancelOrder(String orderId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("order_id", orderId);
        maps.put("uid", uid);
        new CancelOrderApi().getCallBack(mActivity, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData.code.equals("1")) {
                    ViewInject.toast("取消成功");
                }
            }
        });
    }

    /**
     * Receives the unpadded year-month-day string from the picker and sends it as arrive_time; as
     * with cancellation, only code "1" shows a toast.
     */
    void changeTime(String orderId, String dateStr) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("arrive_time", dateStr);
        maps.put("order_id", orderId);
        maps.put("uid", uid);
        new ChangeTimeApi().getCallBack(mActivity, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData.code.equals("1")) {
                    ViewInject.toast("修改成功");
                }
            }
        });
    }

}
