/*
 * Shows a full-width category filter popup under an anchor view, listing ProjcetData items in a
 * vertical RecyclerView through SortScreenAdapter. The constructor builds the content and wires
 * the buttons, so the adapter exists from construction on, and setDatas, getSelectedData and
 * resetData pass through to it. A caller registers an OnButtonClickListener and then calls
 * showPop, which sizes and places the window one way on SDK 24, another on 25 and above, and a
 * third way on older versions. Tapping the area outside the list dismisses the popup, while reset
 * and confirm hand control back to the listener.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.commonview.adapter.SortScreenAdapter;
import com.module.my.model.bean.ProjcetData;
import com.module.my.model.bean.ProjcetList;
import com.nordarel.util.ScreenUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class SortScreenPopwin extends PopupWindow {

    private String TAG = "SortScreenPopwin";


    private Activity mContext;
    /**
     * Category data shown in the list; setDatas replaces it and also pushes it into the adapter.
     */
    private ArrayList<ProjcetData> mDatas;

    //按钮点击回调接口
    public interface OnButtonClickListener{
        void onResetListener(View view);
        void onSureListener(View view, ArrayList projcetData);
    }

    private SortScreenAdapter sortScreenKindAdapter;

    private View mView;

    /**
     * Set only through setOnButtonClickListener; while it is null, the reset and confirm buttons
     * do nothing at all.
     */
    private OnButtonClickListener onButtonClickListener;

    /**
     * 分类筛选弹框
     * @param context
     * @param view
     */
    public SortScreenPopwin(Activity context, View view,ArrayList<ProjcetData> mDatas) {
        this.mContext = context;
        this.mView = view;
        this.mDatas = mDatas;

        // Builds the content view right away, so the adapter is ready before setDatas or
        // getSelectedData is called.
        findView();
    }


    public void setDatas(ArrayList<ProjcetData> mDatas){
        this.mDatas = mDatas;
        // The field is updated either way, but the list refreshes only if the adapter already
        // exists.
        if (null != sortScreenKindAdapter){
            sortScreenKindAdapter.upData(this.mDatas);
        }
    }


    private void  findView(){
        View popupView = View.inflate(mContext, R.layout.sort_screen_popwin_view, null);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);  //设置宽度占满屏幕
        // On SDK 25 and above the height is left unset here and is computed in showPop from the
        // anchor's position instead.
        if(Build.VERSION.SDK_INT < 25){
            setHeight(FrameLayout.LayoutParams.MATCH_PARENT);  //设置高度占满点击按钮以下
        }

        setAnimationStyle(R.anim.fade_ins);   //设置动画

        //设置背景
        ColorDrawable dw = new ColorDrawable(Utils.getLocalColor(mContext, R.color.clear_1));
        setBackgroundDrawable(dw);

        // Focusable plus outside-touchable lets a touch outside the window or the back key dismiss
        // it.
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(popupView);

        RecyclerView mRecycler = (RecyclerView) popupView.findViewById(R.id.sort_screen_popwin_recycler);
        TextView resetButton = (TextView) popupView.findViewById(R.id.sort_screen_popwin_reset);
        TextView sureButton = (TextView) popupView.findViewById(R.id.sort_screen_popwin_sure);
        View otherView = popupView.findViewById(R.id.sort_screen_popwin_other);

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        sortScreenKindAdapter = new SortScreenAdapter(mContext, mDatas);
        mRecycler.setAdapter(sortScreenKindAdapter);

        otherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so a double tap does not run dismiss twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                dismiss();
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset notifies the listener first and then clears the custom price fields; with
                // no listener set, neither happens.
                if(onButtonClickListener != null){
                    onButtonClickListener.onResetListener(view);
                    clearEdt(mRecycler);
                }
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onButtonClickListener != null){
                    onButtonClickListener.onSureListener(view,getSelectedData());
                }
            }
        });
    }

    //清除自定义处价格填写
    private void clearEdt(RecyclerView mRecycler){
        // Only the row at adapter position 1 is checked, and its fields are changed only if that
        // row is currently bound as a ViewHolder2, so an off-screen or differently typed row is
        // left as it is.
        RecyclerView.ViewHolder viewHolder = mRecycler.findViewHolderForAdapterPosition(1);
        if (viewHolder != null&viewHolder instanceof SortScreenAdapter.ViewHolder2) {
            SortScreenAdapter.ViewHolder2 viewHolder2 = (SortScreenAdapter.ViewHolder2) viewHolder;
            // Puts the prompt text back into both price inputs and drops their focus.
            viewHolder2.mEditText1.setText("自定义最低价");
            viewHolder2.mEditText1.clearFocus();
            viewHolder2.mEditText2.setText("自定义最高价");
            viewHolder2.mEditText2.clearFocus();
        }
    }

    //默认显示
    public void showPop(){
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        // Top edge of the anchor in screen coordinates.
        int h = location[1];
        // SDK 24 places the window absolutely at the anchor's bottom edge instead of using
        // showAsDropDown.
        if(Build.VERSION.SDK_INT == 24){
            showAtLocation(mView, Gravity.NO_GRAVITY, 0, h+mView.getHeight());
        }else{
            if(Build.VERSION.SDK_INT >= 25) {
                if(ScreenUtil.isNavigationBarVisible(mContext)){
                    // Example: a screen height of 1920, anchor top 300, anchor height 100 and a
                    // visible navigation bar of 120 give 1920 - 300 - 100 - 120 = 1400 pixels,
                    // from the anchor's bottom down to the bar.
                    setHeight(Utils.getScreenSize(mContext)[1] - h - mView.getHeight() - ScreenUtil.getNavigationBarHeight(mContext));  //设置高度占满至点击按钮
                }else{
                    setHeight(Utils.getScreenSize(mContext)[1] - h - mView.getHeight());  //设置高度占满至点击按钮
                }
            }
            // Below SDK 24 the window keeps the MATCH_PARENT height set in findView.
            showAsDropDown(mView);
        }
    }

    //按传入的纵坐标显示
    public void showPop(int height){
        int[] location = new int[2];
        mView.getLocationOnScreen(location);

        if(Build.VERSION.SDK_INT == 24){
            showAtLocation(mView, Gravity.NO_GRAVITY, 0, height+mView.getHeight());
        }else{
            if(Build.VERSION.SDK_INT >= 25) {
                if(ScreenUtil.isNavigationBarVisible(mContext)){
                    setHeight(Utils.getScreenSize(mContext)[1] - height - mView.getHeight() - ScreenUtil.getNavigationBarHeight(mContext));  //设置高度占满至点击按钮
                }else{
                    setHeight(Utils.getScreenSize(mContext)[1] - height - mView.getHeight());  //设置高度占满至点击按钮
                }
            }
            // On every version except 24, the window is placed absolutely rather than dropped
            // down, shifted lower by the navigation bar height when that bar is visible.
            if(ScreenUtil.isNavigationBarVisible(mContext)){
                showAtLocation(mView, Gravity.NO_GRAVITY, 0, height+mView.getHeight() + ScreenUtil.getNavigationBarHeight(mContext));
            }else{
                showAtLocation(mView, Gravity.NO_GRAVITY, 0, height+mView.getHeight());
            }
        }
    }


    //获取分类选择数据
    public ArrayList<ProjcetList> getSelectedData(){
        // Gives an empty list rather than null when no adapter exists.
        ArrayList<ProjcetList> list = new ArrayList<>();
        if (null != sortScreenKindAdapter){
            list = sortScreenKindAdapter.getSelectedData();
        }
        return  list;
    }

    //重置数据
    public void resetData(){
        if (null != sortScreenKindAdapter){
            // Resets only the selection state in the adapter; a reset click clears the custom
            // price text separately through clearEdt.
            sortScreenKindAdapter.resetData();
        }
    }

    //添加点击事件监听
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
        this.onButtonClickListener = onButtonClickListener;
    }

}
