// Stand-in for Umeng's ShareAction: open shows the share board (a dialog of the displayed platforms); share does not reach any
// platform here, so it tells the listener the share was cancelled, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * Text and media given here are stored but never read, so share hands nothing to any platform,
 * whereas Umeng's ShareAction sends them to the chosen platform's app.
 */
public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private String text;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        board.clear();
        for (SHARE_MEDIA p : platforms) {
            board.add(new SnsPlatform(p.name(), p.showWord, p.icon, p));
        }
        return this;
    }

    /** showWord may name a string resource; icon names a drawable. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        int res = activity.getResources().getIdentifier(showWord, "string", activity.getPackageName());
        board.add(new SnsPlatform(keyword, res != 0 ? activity.getString(res) : showWord, icon, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        if (target == null || listener == null) {
            return;
        }
        // Every share here ends in onStart then onCancel, where Umeng's share can also end in
        // onResult or onError from the platform.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onCancel(target);
            }
        });
    }

    /**
     * Draws the board as one unpaged row of labels in a plain bottom dialog and ignores the
     * indicator and item shape settings, which Umeng's board applies.
     */
    public void open(ShareBoardConfig config) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(config.backgroundColor);
        if (config.titleVisible) {
            root.addView(label("选择要分享到的平台", config.menuItemTextColor));
        }
        LinearLayout row = new LinearLayout(activity);
        for (final SnsPlatform item : board) {
            TextView view = label(item.mShowWord, config.menuItemTextColor);
            int icon = activity.getResources().getIdentifier(item.mIcon, "drawable", activity.getPackageName());
            view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (boardListener != null) {
                        boardListener.onclick(item, item.mPlatform);
                    } else if (item.mPlatform != null) {
                        setPlatform(item.mPlatform).share();
                    }
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        TextView cancel = label(config.cancelButtonText, config.menuItemTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private TextView label(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }
}
