/*
 * A small page with three controls: back, leave a message, and call by phone. BaseActivity fills
 * the annotated fields, and because each one has click=true, their clicks arrive in widgetClick. A
 * swipe on the SildingFinishLayout also closes the page. The phone control asks for confirmation
 * in a dialog before placing the call. onResume and onPause each notify three analytics agents in
 * matching order so that time spent on the page is measured.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.doctor.controller.activity.WantBeautifulActivity548;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class Page400Activity extends BaseActivity {
    /**
     * click=true sends this view's taps to widgetClick, where they are told apart by view id.
     */
    @BindView(id = R.id.page400_back, click = true)
    private RelativeLayout back;
    @BindView(id = R.id.page400_leave_note, click = true)
    private RelativeLayout leaveNote;
    @BindView(id = R.id.page400_to_phone, click = true)
    private ImageView toPhoneYuemie;

    private Context mContext;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_page400);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = this;

        // Finishing after a swipe skips onBackPressed, so the slide-out animation set there is not
        // applied.
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                Page400Activity.this.finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed, which starts finishing the activity; 0 means no enter
        // animation for the screen underneath.
        Page400Activity.this.overridePendingTransition(0,
                R.anim.base_slide_right_out);
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.page400_back:
                // The back control uses the same path as the system back key, so it gets the same
                // exit animation.
                onBackPressed();
                break;
            case R.id.page400_leave_note:
                //跳转到想变美留言页
                Intent intent = new Intent();
                // Opens the message page with fixed extras; every id passed is "0".
                intent.putExtra("po", "2270");
                intent.putExtra("hosid", "0");
                intent.putExtra("docid", "0");
                intent.putExtra("shareid", "0");
                intent.putExtra("cityId", "0");
                intent.putExtra("partId", "0");
                intent.putExtra("partId_two", "0");
                intent.setClass(mContext, WantBeautifulActivity548.class);
                startActivity(intent);
                break;
            case R.id.page400_to_phone:
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only after the phone icon is tapped, so nothing is dialed without the user confirming.
     */
    void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("     拨打400-000-0000？");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewInject.toast("正在拨打中·····");
                // ACTION_CALL starts the call right away instead of opening the dialer, so it
                // depends on the CALL_PHONE permission being granted.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                startActivity(intent);

            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each agent's onResume here has a matching onPause below, and the time in between is
        // counted as time on this page.
        MobclickAgent.onResume(this);    //统计时长
        //百度统计时长
        StatService.onResume(this);

        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //百度统计时长
        StatService.onPause(this);

        TCAgent.onPause(this);
    }
}
