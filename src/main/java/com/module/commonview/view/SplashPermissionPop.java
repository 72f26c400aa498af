/*
 * Builds a fixed-width popup that lists permission entries through PermissionAdapter and has a
 * single button. Pressing the button calls whichever PermissionCallBack was registered through
 * setPermissionCallBack, and the popup itself takes no further action.
 */
package com.module.commonview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.module.commonview.adapter.PermissionAdapter;
import com.module.commonview.module.bean.PermsissionData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class SplashPermissionPop extends PopupWindow {
    PermissionCallBack mPermissionCallBack;

    public SplashPermissionPop(Context context, List<PermsissionData> data) {
        View view = View.inflate(context,R.layout.splash_permission_pop,null);
        // Width is 300 dp converted to pixels; the height follows the content.
        setWidth(Utils.dip2px(300));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, so the popup takes no key focus and does not
        // close on outside touches.
        setFocusable(false);
        setOutsideTouchable(false);
        setContentView(view);
        update();
        RecyclerView mRecyclerView = view.findViewById(R.id.permission_list);
        Button mButton = view.findViewById(R.id.permission_btn);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        PermissionAdapter adapter = new PermissionAdapter(R.layout.permission_list_item,data);
        mRecyclerView.setAdapter(adapter);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands control to the registered callback; the popup does not dismiss itself
                // here.
                mPermissionCallBack.onPermissionCallBack();
            }
        });
    }

    public void setPermissionCallBack(PermissionCallBack callBack){
        mPermissionCallBack = callBack;
    }

    public interface PermissionCallBack{
        void onPermissionCallBack();
    }
}
