/*
 * Builds a bottom dialog with three map-app buttons and a cancel button. showView stores the place
 * name and coordinates in fields and then shows the dialog. The click handlers read those fields
 * at click time, so showView must run before any map button is used. Each map button builds its
 * app's own URI from the latitude, longitude and encoded name and passes it to open. open
 * dismisses the dialog, falls back to a generic geo URI when no app handles the first one, and
 * shows a toast when neither can be handled.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.nordarel.xinxuan.R;

import org.kymjs.aframe.ui.ViewInject;

/**
 * Bottom dialog offering the map apps that can show a place (a hospital) by name and location.
 */
public class MapButtomDialogView extends Dialog {

    private final Context mContext;
    private String mName;
    private String mLon;
    private String mLat;

    public MapButtomDialogView(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        setContentView(R.layout.dialog_map_buttom);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.map_buttom_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is Uri.encode'd so spaces and separators can't break the query; the
                // coordinates go in as given, latitude first.
                open("baidumap://map/marker?location=" + mLat + "," + mLon + "&title=" + Uri.encode(mName) + "&coord_type=gcj02");
            }
        });
        findViewById(R.id.map_buttom_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This scheme takes latitude and longitude as separate parameters and names the
                // calling app by its package name.
                open("androidamap://viewMap?sourceApplication=" + mContext.getPackageName() + "&poiname=" + Uri.encode(mName)
                        + "&lat=" + mLat + "&lon=" + mLon + "&dev=0");
            }
        });
        findViewById(R.id.map_buttom_tencent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open("qqmap://map/marker?marker=coord:" + mLat + "," + mLon + ";title:" + Uri.encode(mName));
            }
        });
        findViewById(R.id.map_buttom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the choice for the place.
     */
    public void showView(String name, String lon, String lat) {
        mName = name;
        mLon = lon;
        mLat = lat;
        // Showing a dialog on an activity that is finishing can fail, so it is skipped; the fields
        // are still updated.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        Window window = getWindow();
        // Gravity and layout are set on every call before show, making the dialog full width at
        // the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        show();
    }

    /**
     * Opens the chosen map app, or any app that shows a location when it is not installed.
     */
    private void open(String uri) {
        // Dismissing first closes the dialog whether or not a map app ends up opening.
        dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // A null resolve means no installed app handles the app-specific scheme.
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            // Example: latitude 31.2 and longitude 121.4 give "geo:31.2,121.4?q=" followed by the
            // encoded name.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + mLat + "," + mLon + "?q=" + Uri.encode(mName)));
        }
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            ViewInject.toast("没有可以使用的地图");
            return;
        }
        mContext.startActivity(intent);
    }
}
