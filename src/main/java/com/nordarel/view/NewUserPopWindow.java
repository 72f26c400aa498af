/*
 * Shows a full-screen popup containing a bundled GIF that scales in from half size. Tapping the
 * image logs a "yes" statistics event and opens the given url in the app, or, when the url is
 * empty, only clears MainTableActivity.tancengUrl; the popup is then dismissed. Tapping the close
 * area logs a "no" event and clears tancengUrl at once. It then shrinks the image while sliding it
 * away, and dismisses the popup only when that animation ends.
 */
package com.nordarel.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.module.MainTableActivity;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

public class NewUserPopWindow extends PopupWindow {
    private ImageView alertIv;
    private RelativeLayout alerCloseRly;

    /**
     * Everything is wired in the constructor, so the caller only has to show the popup; the url is
     * captured by the click listener.
     */
    public NewUserPopWindow(final Context context, final String url) {
        View view = View.inflate(context, R.layout.pop_newuser, null);
        // 设置弹框的宽度和高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹框的背景
        setBackgroundDrawable(new BitmapDrawable());
        // 是否获取焦点，默认为false 设置true,意味着所有事件由popwindow 处理
        setFocusable(true);
        // 是否点击Popuwindow之外的其他地方取消Popuwindow
        setOutsideTouchable(true);
        // 设置弹框的布局
        setContentView(view);
        // 刷新
        update();

        // The views are looked up in the inflated view after setContentView, so both ids must
        // exist in pop_newuser.
        alertIv = (ImageView) view.findViewById(R.id.pop_aler_iv);
        alerCloseRly = (RelativeLayout) view.findViewById(R.id.colse_rly);

        // asGif keeps the resource animated instead of loading only its first frame.
        Glide.with(context).load(R.drawable.newuser_alert).asGif().into(alertIv);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(alertIv, "scaleX", new float[]{0.5f, 1.0f});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(alertIv, "scaleY", new float[]{0.5f, 1.0f});
        AnimatorSet animSet = new AnimatorSet();
        // play().with() starts both scale animators together, so the image grows evenly on both
        // axes over 600 ms.
        animSet.play(animator1).with(animator2);
        animSet.setDuration(600);
        animSet.start();
        alertIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so either case takes the branch
                // that only clears tancengUrl.
                if (!TextUtils.isEmpty(url)){
                    // The same id value fills both "id" and "to_page_id", and the close handler
                    // sends the identical map, so the two events differ only in the "yes"/"no"
                    // parameter.
                    String appid = "6025";
                    HashMap<String, String> subPoint = new HashMap<>();
                    subPoint.put("id", appid);
                    subPoint.put("to_page_type", "16");
                    subPoint.put("to_page_id", appid);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("newpeoplealert", "yes"),subPoint);
                    WebUrlTypeUtil.getInstance(context).urlToApp(url, "0", "0");
                }else {
                    MainTableActivity.tancengUrl = "";
                }
                // Runs on both branches, so tapping the image always closes the popup, with no
                // exit animation.
                dismiss();
            }
        });
        alerCloseRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appid = "6025";
                HashMap<String, String> subPoint = new HashMap<>();
                subPoint.put("id", appid);
                subPoint.put("to_page_type", "16");
                subPoint.put("to_page_id", appid);
                YmStatistics.getInstance().tongjiApp(new EventParamData("newpeoplealert", "no"),subPoint);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(alertIv, "scaleX", new float[]{1.0f, 0f});
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(alertIv, "scaleY", new float[]{1.0f, 0f});
                // Scaling to 0 while moving 1100 px right and down makes the image shrink toward
                // the lower right over 1000 ms.
                ObjectAnimator translationX = ObjectAnimator.ofFloat(alertIv, "translationX", new float[]{0, 1100});
                ObjectAnimator translationY = ObjectAnimator.ofFloat(alertIv, "translationY", new float[]{0, 1100});
                AnimatorSet animSet1 = new AnimatorSet();
                animSet1.play(animator3).with(animator4).with(translationX).with(translationY);
                animSet1.setDuration(1000);
                animSet1.start();
                // The listener is attached after start(); onAnimationEnd still arrives when the
                // one-second motion finishes, and that is what dismisses the popup.
                animSet1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // Cleared immediately, before the exit animation has finished.
                MainTableActivity.tancengUrl = "";
            }
        });
    }
}
