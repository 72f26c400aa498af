/*
 * Shows a drop-down popup with one RecyclerView of sort options (TaoPopItemData), bound through
 * SearchTaoPopAdapter. The constructor builds the window, the list and the click handling all at
 * once. Tapping an option highlights it through setSelected and passes its position, id and name
 * to OnSequencingClickListener; the popup stays open after the pick. Tapping the surrounding area
 * dismisses it. One showPop overload positions from the anchor's measured screen y, and the other
 * takes y from the caller.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.commonview.adapter.SearchTaoPopAdapter;
import com.module.other.module.bean.TaoPopItemData;
import com.nordarel.util.ScreenUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序 popwindows
 */

public class BaseSortPopupwindows extends PopupWindow {

    private final String TAG = "BaseSortPopupwindows";

    private RecyclerView prlist1;
    private SearchTaoPopAdapter mSort2Adapter;
    /**
     * This starting list is replaced by the constructor argument. That list is also handed to the
     * adapter and returned by getLvSortData.
     */
    private List<TaoPopItemData> mLvSortData = new ArrayList<>();
    private OnSequencingClickListener onSequencingClickListener;

    private final View mView;
    private final Activity mActivity;

    public BaseSortPopupwindows(Activity context, View view, List<TaoPopItemData> lvSortData) {
        this.mLvSortData = lvSortData;
        this.mView = view;
        this.mActivity = context;

        // The constructor calls toString and size on the list, so lvSortData must not be null.
        Log.e("BaseSort", mLvSortData.toString() + "=====" + mLvSortData.size());

        View popupView2 = View.inflate(mActivity, R.layout.pop_tao_zx_project, null);

        this.setAnimationStyle(R.style.AnimTopPop);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT < 25) {
            Log.e(TAG, "7.1以下系统");
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(popupView2);
        this.update();

        prlist1 = (RecyclerView) popupView2.findViewById(R.id.pop_list_tao_project_list);
        RelativeLayout mOther = (RelativeLayout) popupView2.findViewById(R.id.ly_content_ly1);

        mOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Utils.isFastDoubleClick reports as too close to the last one are
                // ignored instead of dismissing.
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                dismiss();
            }
        });

        // The adapter starts with position 0 highlighted.
        mSort2Adapter = new SearchTaoPopAdapter(R.layout.search_tao_pop_item, mLvSortData, 0);
        prlist1.setAdapter(mSort2Adapter);
        prlist1.setLayoutManager(new LinearLayoutManager(mActivity));

        mSort2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap does not even move the highlight, because
                // setSelected runs only inside this check.
                if (onSequencingClickListener != null) {
                    TaoPopItemData taoPopItemData = setSelected(position);
                    // setSelected returns null for a position past the end of the adapter's list;
                    // no callback is made then.
                    if (taoPopItemData != null) {
                        String selectId = taoPopItemData.get_id();
                        String textName = taoPopItemData.getName();

                        onSequencingClickListener.onSequencingClick(position, selectId, textName);
                    }
                }
            }
        });
    }

    public void showPop() {

        int[] outLocation = new int[2];
        mView.getLocationOnScreen(outLocation);
        int rawY = outLocation[1];
        Log.e(TAG, "rawY === " + rawY);

        if (Build.VERSION.SDK_INT == 24) {
            showAtLocation(mView, Gravity.NO_GRAVITY, 0, rawY + mView.getHeight());
        } else {
            //适配安卓7.1以上的系统
            if (Build.VERSION.SDK_INT >= 25) {
                // With a visible navigation bar its height is also subtracted, e.g. screen 1920,
                // rawY 300, anchor 120, bar 126 gives 1920 - 300 - 120 - 126 = 1374 px.
                if (ScreenUtil.isNavigationBarVisible(mActivity)) {
                    setHeight(Utils.getScreenSize(mActivity)[1] - rawY - mView.getHeight() - ScreenUtil.getNavigationBarHeight(mActivity));
                } else {
                    setHeight(Utils.getScreenSize(mActivity)[1] - rawY - mView.getHeight());
                }
            }

            showAsDropDown(mView);
        }
    }

    /**
     * Same as showPop(), but it uses the caller's y in place of the anchor's on-screen y in every
     * calculation.
     */
    public void showPop(int y) {

        int[] outLocation = new int[2];
        mView.getLocationOnScreen(outLocation);
        Log.e(TAG, "rawY === " + y);

        int rawY = y;

        if (Build.VERSION.SDK_INT == 24) {
            showAtLocation(mView, Gravity.NO_GRAVITY, 0, rawY + mView.getHeight());
        } else {
            //适配安卓7.1以上的系统
            if (Build.VERSION.SDK_INT >= 25) {
                if (ScreenUtil.isNavigationBarVisible(mActivity)) {
                    setHeight(Utils.getScreenSize(mActivity)[1] - rawY - mView.getHeight() - ScreenUtil.getNavigationBarHeight(mActivity));
                } else {
                    setHeight(Utils.getScreenSize(mActivity)[1] - rawY - mView.getHeight());
                }
            }

            // On every version except 24 this overload places the popup with showAtLocation; the y
            // offset also adds the navigation bar height when the bar is visible, e.g. 300 + 120 +
            // 126 = 546.
            if (ScreenUtil.isNavigationBarVisible(mActivity)) {
                showAtLocation(mView, Gravity.NO_GRAVITY, 0, rawY + mView.getHeight() + ScreenUtil.getNavigationBarHeight(mActivity));
            } else {
                showAtLocation(mView, Gravity.NO_GRAVITY, 0, rawY + mView.getHeight());
            }
        }
    }

    /**
     * This moves the highlight only; no listener is called.
     */
    public void setAdapter(int pos) {
        mSort2Adapter.setNotifyCurpo(pos);
    }


    public List<TaoPopItemData> getLvSortData() {
        return mLvSortData;
    }

    public interface OnSequencingClickListener {
        void onSequencingClick(int pos, String id, String name);
    }

    /**
     * 设置选中
     */
    public TaoPopItemData setSelected(int pos) {
        // The adapter is told the position even when it is out of range and null is returned.
        mSort2Adapter.setNotifyCurpo(pos);

        List<TaoPopItemData> list = mSort2Adapter.getTaoPopItemData();
        if (pos < list.size()) {
            return list.get(pos);
        }

        return null;
    }

    public void setOnSequencingClickListener(OnSequencingClickListener onSequencingClickListener) {
        this.onSequencingClickListener = onSequencingClickListener;
    }

}
