/*
 * Binds the views of a VideoChatActivity layout to that activity's fields and sends clicks on five
 * of them to its onClick. Views are looked up under a root view, by default the window's decor
 * view, and a lookup throws if an id is absent or the view has the wrong type. Each click listener
 * is debounced before forwarding the clicked view. unbind nulls the target's fields, removes the
 * five listeners and may run only once.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

import org.webrtc.sdk.SophonSurfaceView;

public class VideoChatActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind call is detected.
     */
    private VideoChatActivity target;

    /**
     * The five views that get click listeners are kept here, so unbind can remove the listeners
     * after the target's fields are cleared.
     */
    private View viewChangeCamera;
    private View viewComplainIcon;
    private View viewFinishChatClick;
    private View viewFinishCameraClick;
    private View viewFinishVoiceClick;

    @UiThread
    public VideoChatActivity_ViewBinding(VideoChatActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoChatActivity_ViewBinding(final VideoChatActivity target, View source) {
        this.target = target;

        View view;
        target.mLocalView = Utils.findRequiredViewAsType(source, R.id.sf_local_view, "field 'mLocalView'", SophonSurfaceView.class);
        // The description string is used in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.change_camera, "field 'changeCamera' and method 'onClick'");
        target.changeCamera = Utils.castView(view, R.id.change_camera, "field 'changeCamera'", ImageView.class);
        viewChangeCamera = view;
        // The debounced listener ignores further clicks until the main thread has handled the
        // first one, then passes the clicked view to the shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.complain_icon, "field 'complainIcon' and method 'onClick'");
        target.complainIcon = Utils.castView(view, R.id.complain_icon, "field 'complainIcon'", ImageView.class);
        viewComplainIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.videoChatBackground = Utils.findRequiredViewAsType(source, R.id.video_chat_background, "field 'videoChatBackground'", ImageView.class);
        // This id comes from the org.webrtc library's resources rather than the app's own R, but
        // it is still searched for under the same root.
        target.time = Utils.findRequiredViewAsType(source, org.webrtc.R.id.time, "field 'time'", Chronometer.class);
        target.finishChat = Utils.findRequiredViewAsType(source, R.id.finish_chat, "field 'finishChat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.finish_chat_click, "field 'finishChatClick' and method 'onClick'");
        target.finishChatClick = Utils.castView(view, R.id.finish_chat_click, "field 'finishChatClick'", LinearLayout.class);
        viewFinishChatClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.finishCameraImg = Utils.findRequiredViewAsType(source, R.id.finish_camera_img, "field 'finishCameraImg'", ImageView.class);
        target.finishCameraTxt = Utils.findRequiredViewAsType(source, R.id.finish_camera_txt, "field 'finishCameraTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finish_camera_click, "field 'finishCameraClick' and method 'onClick'");
        target.finishCameraClick = Utils.castView(view, R.id.finish_camera_click, "field 'finishCameraClick'", LinearLayout.class);
        viewFinishCameraClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.finishVoiceImg = Utils.findRequiredViewAsType(source, R.id.finish_voice_img, "field 'finishVoiceImg'", ImageView.class);
        target.finishVoiceTxt = Utils.findRequiredViewAsType(source, R.id.finish_voice_txt, "field 'finishVoiceTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finish_voice_click, "field 'finishVoiceClick' and method 'onClick'");
        target.finishVoiceClick = Utils.castView(view, R.id.finish_voice_click, "field 'finishVoiceClick'", LinearLayout.class);
        viewFinishVoiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining views are bound as fields only, with no listeners.
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.chart_content_userlist_item_video_layout, "field 'mVideoLayout'", LinearLayout.class);
        target.mSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.chart_content_userlist_item_surface_container, "field 'mSurfaceContainer'", FrameLayout.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", ImageView.class);
        target.mSurfaceUser = Utils.findRequiredViewAsType(source, R.id.sf_user_view, "field 'mSurfaceUser'", SophonSurfaceView.class);
        target.mConningLayout = Utils.findRequiredViewAsType(source, R.id.video_chat_conning, "field 'mConningLayout'", LinearLayout.class);
        target.mCountDownTxt = Utils.findRequiredViewAsType(source, R.id.video_chat_countdown, "field 'mCountDownTxt'", TextView.class);
        target.doctorIcon = Utils.findRequiredViewAsType(source, R.id.doctor_icon, "field 'doctorIcon'", ImageView.class);
        target.doctorKindIcon = Utils.findRequiredViewAsType(source, R.id.doctor_kind_icon, "field 'doctorKindIcon'", ImageView.class);
        target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
        target.doctorKind = Utils.findRequiredViewAsType(source, R.id.doctor_kind, "field 'doctorKind'", TextView.class);
        target.hosName = Utils.findRequiredViewAsType(source, R.id.hos_name, "field 'hosName'", TextView.class);
        target.timeConnect = Utils.findRequiredViewAsType(source, R.id.time_connect, "field 'timeConnect'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoChatActivity target = this.target;
        // Fails fast on a second call instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind fails at the check above.
        this.target = null;

        target.mLocalView = null;
        target.changeCamera = null;
        target.complainIcon = null;
        target.videoChatBackground = null;
        target.time = null;
        target.finishChat = null;
        target.finishChatClick = null;
        target.finishCameraImg = null;
        target.finishCameraTxt = null;
        target.finishCameraClick = null;
        target.finishVoiceImg = null;
        target.finishVoiceTxt = null;
        target.finishVoiceClick = null;
        target.mVideoLayout = null;
        target.mSurfaceContainer = null;
        target.mUserIcon = null;
        target.mSurfaceUser = null;
        target.mConningLayout = null;
        target.mCountDownTxt = null;
        target.doctorIcon = null;
        target.doctorKindIcon = null;
        target.doctorName = null;
        target.doctorKind = null;
        target.hosName = null;
        target.timeConnect = null;

        // Each anonymous listener holds the activity, so removing them stops the views from
        // keeping it reachable after unbind.
        viewChangeCamera.setOnClickListener(null);
        viewChangeCamera = null;
        viewComplainIcon.setOnClickListener(null);
        viewComplainIcon = null;
        viewFinishChatClick.setOnClickListener(null);
        viewFinishChatClick = null;
        viewFinishCameraClick.setOnClickListener(null);
        viewFinishCameraClick = null;
        viewFinishVoiceClick.setOnClickListener(null);
        viewFinishVoiceClick = null;
    }
}
