/*
 * Shows a dialog pinned to the bottom of the window, full width and half the height passed in,
 * that lists the given products in a vertical RecyclerView with VideoSkuPopAdapter. The title
 * shows how many products there are. Tapping a product passes its view and its HomeTaoData to the
 * ItemCallBackListener, if one is set, and then dismisses. The close button and touches outside
 * only dismiss.
 */
package com.module.community.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.community.controller.adapter.VideoSkuPopAdapter;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 视频页购物车：底部弹出这条视频关联的全部商品，点一个商品交给调用方后关闭
 */
public class VideoListBottomDialog extends Dialog {
    private final Context mContext;
    /**
     * The same list feeds the adapter and the click lookup, so an adapter position indexes
     * straight into it. It must not be null, since onCreate reads its size.
     */
    private final List<HomeTaoData> mTaoDatas;
    /**
     * Height in pixels given by the caller; the window takes half of it, so 1920 gives 960.
     */
    private final int mWindowsHeight;
    private ItemCallBackListener itemCallBackListener;

    public VideoListBottomDialog(Context context, List<HomeTaoData> taoDatas, int windowsHeight) {
        super(context, R.style.MyDialog1);
        mContext = context;
        mTaoDatas = taoDatas;
        mWindowsHeight = windowsHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_list_bottom);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 占屏幕高度的一半
        lp.height = mWindowsHeight / 2;
        window.setAttributes(lp);

        ((TextView) findViewById(R.id.video_list_bottom_title)).setText("共" + mTaoDatas.size() + "件商品");
        findViewById(R.id.video_list_bottom_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView list = findViewById(R.id.video_list_bottom_list);
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        VideoSkuPopAdapter adapter = new VideoSkuPopAdapter(R.layout.video_sku_recommend, mTaoDatas, "");
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (itemCallBackListener != null) {
                    itemCallBackListener.onItemClick(view, mTaoDatas.get(position));
                }
                // Dismisses whether or not a listener is set, and only after the listener has run.
                dismiss();
            }
        });
    }

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, HomeTaoData data);
    }
}
