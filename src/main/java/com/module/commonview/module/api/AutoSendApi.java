/*
 * Posts the caller's map to the "autosend" action of the "chat" module and passes the raw
 * ServerData reply to the listener. getInstanceType and getLastInstanceType sort a Context by its
 * concrete activity class into one of three integer codes. Hospital, doctor and SKU detail screens
 * each get their own code, and any other Context falls back to DOCTOR_INSTANCE.
 */
package com.module.commonview.module.api;

import android.app.ActivityManager;
import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;

import java.util.List;
import java.util.Map;

public class AutoSendApi implements BaseCallBackApi {
    /**
     * These are the codes the classification methods return. DOCTOR_INSTANCE (0) is also the
     * fallback when the Context is none of the three detail activities.
     */
    public final static int DOCTOR_INSTANCE=0;
    public final static int HOSPITAL_INSTANCE=1;
    public final static int SKU_INSTANCE=2;

    @Override
    public void getCallBack(final Context mContext, Map<String, Object> maps, final BaseCallBackListener listener) {
        // Each of these three calls runs the same instanceof chain on the same Context, so all
        // three hold the same value. For a TaoDetailActivity context each one is SKU_INSTANCE (2).
        int instanceTypeNow=getInstanceType(mContext);
        int instanceTypeLast=getInstanceType(mContext);
        int instanceType=getInstanceType(mContext);

        // Only the maps argument is sent, and the listener receives the ServerData object as
        // delivered.
        NetWork.getInstance().call("chat", "autosend",maps, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                listener.onSuccess(serverData);
            }
        });
    }
    /**
     * Asks the ActivityManager for the single top running task and reads its top activity's names.
     * It then classifies by mContext alone, in the same order as getInstanceType, so for any
     * Context it returns what getInstanceType returns.
     */
    private int getLastInstanceType(Context mContext) {
        //当前运行的任务栈
        ActivityManager manager= (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);//1代表取出最高的一个集合,最上面的是最高的
        // get(0) throws IndexOutOfBoundsException if getRunningTasks returns an empty list.
        String shortClassName = runningTaskInfos.get(0).topActivity.getShortClassName();//类名
        String className = runningTaskInfos.get(0).topActivity.getClassName();//包名 + 类名
        String packageName = runningTaskInfos.get(0).topActivity.getPackageName();//包名
        if (mContext instanceof HosDetailActivity){
            return HOSPITAL_INSTANCE;
        }else if (mContext instanceof DoctorDetailsActivity592){
            return DOCTOR_INSTANCE;
        }else if (mContext instanceof TaoDetailActivity){
            return SKU_INSTANCE;
        }else {
            return DOCTOR_INSTANCE;
        }
    }

    private int getInstanceType(Context mContext) {
        // The checks run hospital, then doctor, then SKU, and anything else yields DOCTOR_INSTANCE
        // (0). For example, an Application context returns 0.
        if (mContext instanceof HosDetailActivity){
            return HOSPITAL_INSTANCE;
        }else if (mContext instanceof DoctorDetailsActivity592){
            return DOCTOR_INSTANCE;
        }else if (mContext instanceof TaoDetailActivity){
            return SKU_INSTANCE;
        }else {
            return DOCTOR_INSTANCE;
        }
    }
}
