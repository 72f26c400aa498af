/*
 * Shows an in-app banner for an incoming chat message at the top of the given activity and hides
 * it five seconds later. One static PopupWindow is created on the first call and reused. Each call
 * refreshes that view's title, text and circular avatar, and rebinds its click listener to the
 * latest arguments. A tap records a push-click statistics event, dismisses the banner and opens
 * ChatActivity for the given client id. The static handler performs the timed dismissal.
 */
package com.module.commonview.broadcast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.activity.ChatActivity;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

public class TopWindowUtils {
    private Activity mActivity;
    /**
     * Shared by all callers for the life of the process; its content view was inflated with the
     * inflater of the first activity passed to show.
     */
    private static PopupWindow popupWindow;

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    };

    public static void show(final Activity activity, String title, String content, final String photoUrl, final String clientid, final String hosid, final String pos) {
        // No banner is shown for a null activity or one that Utils.isDestroy reports as destroyed.
        if (activity == null || Utils.isDestroy(activity)) {
            return;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.notifycation_message, new LinearLayout(activity));
            popupWindow.setContentView(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PopupTopAnim);
        }
        // If the popup is already showing, showAtLocation returns without moving it, and the views
        // below are still updated in place.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        LinearLayout linearLayout = (LinearLayout) popupWindow.getContentView().findViewById(R.id.toast_container);
        TextView  notifyTitle = (TextView) popupWindow.getContentView().findViewById(R.id.notify_title);
        TextView  notifyContent = (TextView) popupWindow.getContentView().findViewById(R.id.notify_content);
        ImageView notifyImg = (ImageView) popupWindow.getContentView().findViewById(R.id.notify_img);
        notifyTitle.setText(title);
        notifyContent.setText(content);

        // Skipped for a finishing activity, in which case the reused ImageView keeps the avatar
        // from the previous call.
        if (!activity.isFinishing()) {
            Glide.with(activity)
                    .load(photoUrl)
                    .transform(new GlideCircleTransform(activity))
                    .placeholder(R.color._f6)
                    .error(R.color._f6)
                    .into(notifyImg);
        }
        // Replaces the listener from any earlier call, so a tap always uses this call's clientid,
        // hosid and pos.
        popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("hos_id",hosid);
                stringStringHashMap.put("event_others",pos);
                YmStatistics.getInstance().tongjiApp(new EventParamData("push", "click"),stringStringHashMap);
                popupWindow.dismiss();
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("directId", clientid);
                intent.putExtra("objId", "0");
                intent.putExtra("objType", "0");
                activity.startActivity(intent);
            }
        });
        // Cancels a dismissal still pending from an earlier call, so the banner stays 5000 ms
        // after the latest show. For example, calls at 0 s and 3 s hide it at 8 s.
        handler.removeMessages(1);
        if (Utils.isDestroy(activity))
            return;
        handler.sendEmptyMessageDelayed(1,  5 * 1000);
    }

}
