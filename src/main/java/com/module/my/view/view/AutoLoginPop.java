/*
 * Shows a popup that slides in from the bottom, with a close area that just dismisses it and a
 * button that dismisses it and opens the system's data roaming settings screen.
 */
package com.module.my.view.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class AutoLoginPop extends PopupWindow {

    public AutoLoginPop(Context c) {
        View view = View.inflate(c, R.layout.auto_login_tip, null);

        setAnimationStyle(R.style.AnimBottom);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the int stored under "windowsWight" minus 106dp in pixels; for example 1080
        // stored and 318 px for 106dp gives 762. When nothing is stored, the default 0 is used.
        setWidth(Cfg.loadInt(c, "windowsWight", 0) - Utils.dip2px(106));
        setFocusable(true);
        setContentView(view);
        update();

        RelativeLayout aut_close = (RelativeLayout) view.findViewById(R.id.auto_login_close);
        Button auto_btn = (Button) view.findViewById(R.id.auto_btn);

        aut_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        auto_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                c.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
            }
        });


    }


}
