/*
 * Shows a full-width drop-down popup with two linked lists: the left list holds the top-level
 * PartAskData entries and the right list shows the entries under the selected one. The constructor
 * reads the display height, builds the views, and fills both lists only when data is present.
 * Tapping a left row moves mOnePos, redraws the old and new rows, and rebuilds the right list.
 * Tapping a right row stores its id, reports an id and name to OnItemSelectedClickListener, and
 * dismisses. A listener must be set before any right row is tapped, because the click handler
 * calls it directly.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.module.doctor.model.bean.PartAskData;
import com.module.doctor.model.bean.PartAskDataList;
import com.module.other.adapter.MakeLeftAdapter2;
import com.module.other.adapter.ProjectRightListAdapter2;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 项目筛选 popwindows（左右双列表）
 */

public class BaseProjectPopupwindows2 extends PopupWindow {

    private RecyclerView mLeftRecy, mRightRecy;
    private ProjectRightListAdapter2 rightListAdapter;
    private MakeLeftAdapter2 leftListAdapter2;
    private RelativeLayout otherRly;
    private Activity mActivity;
    private List<PartAskData> mData;
    /**
     * Index of the selected left row; it starts at 0, so the first entry's children show on open.
     */
    private int mOnePos = 0;
    /**
     * Id of the last chosen right row; it is null until the first pick and is handed to every new
     * right adapter so that adapter can mark the choice.
     */
    private String mTwoId;
    private final View mView;

    private String TAG = "BaseProject2";

    public BaseProjectPopupwindows2(Activity mActivity, View mView, List<PartAskData> data) {
        this.mActivity = mActivity;
        this.mView = mView;
        this.mData = data;

        DisplayMetrics outMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // This assigns the final windowsHeight field declared further down; showPop uses it on API
        // 25 and above.
        windowsHeight = outMetrics.heightPixels;


        initView();

        // A null or empty list leaves both RecyclerViews without adapters; setmData only replaces
        // the field, so the lists change only when setLeftView or setRightView is called.
        if (mData != null && mData.size() > 0) {
            setLeftView();
            setRightView(mOnePos);
        }


    }

    private void initView() {
        View popupView2 = View.inflate(mActivity, R.layout.pop_show_project2, null);
        setAnimationStyle(R.style.AnimTopPop);
        mLeftRecy = (RecyclerView) popupView2.findViewById(R.id.left_project_listview);
        mRightRecy = (RecyclerView) popupView2.findViewById(R.id.right_project_listview);

        otherRly = (RelativeLayout) popupView2.findViewById(R.id.ly_content_ly2);

        // Change animations are turned off on both lists so notifyItemChanged redraws the
        // selection without a cross-fade; the cast assumes the default item animator is still in
        // place.
        mLeftRecy.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        ((DefaultItemAnimator) mLeftRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRightRecy.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        ((DefaultItemAnimator) mRightRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRightRecy.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Below API 25 the popup fills its parent; on 25 and above the height is set in showPop
        // from the anchor's position instead.
        if (Build.VERSION.SDK_INT < 25) {
            Log.e(TAG, "7.1以下系统");
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // A non-null background lets outside touches and the back key dismiss the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(popupView2);
        this.update();


        otherRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setLeftView() {

        Log.e(TAG, "mPos == " + mOnePos);

        // The left row height is given as 41dp and converted to pixels for the adapter.
        leftListAdapter2 = new MakeLeftAdapter2(mActivity, mData, mOnePos, Utils.dip2px(mActivity, 41));
        mLeftRecy.setAdapter(leftListAdapter2);

        leftListAdapter2.setOnItemClickListener(new MakeLeftAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击已选中的项时不做处理
                if (mOnePos != position) {
                    // The old index is kept so both rows get redrawn, e.g. moving from 0 to 3 sets
                    // 3 and then refreshes rows 3 and 0.
                    int oppos = mOnePos;
                    mOnePos = position;
                    leftListAdapter2.setmPos(mOnePos);
                    leftListAdapter2.notifyItemChanged(mOnePos);
                    leftListAdapter2.notifyItemChanged(oppos);

                    mLeftRecy.smoothScrollToPosition(mOnePos);

                    // The right list is rebuilt for the new entry; a click on the already selected
                    // row returns early and keeps the current right list.
                    setRightView(mOnePos);
                }
            }
        });

    }

    private final int windowsHeight;

    public void showPop() {

        int[] outLocation = new int[2];
        mView.getLocationOnScreen(outLocation);
        int rawY = outLocation[1];
        Log.e(TAG, "rawY === " + rawY);

        // On API 24 the popup is placed at an absolute y just under the anchor, e.g. anchor top
        // 200 and height 48 give y 248.
        if (Build.VERSION.SDK_INT == 24) {
            showAtLocation(mView, Gravity.NO_GRAVITY, 0, rawY + mView.getHeight());
        } else {
            //适配安卓7.1以上的系统
            if (Build.VERSION.SDK_INT >= 25) {
                // The height is set so the popup runs from the anchor's bottom to the screen
                // bottom, e.g. 1920 - 200 - 48 = 1672 px.
                setHeight(windowsHeight - rawY - mView.getHeight());
            }
            showAsDropDown(mView);
        }
    }

    public void setRightView(final int mOffPos) {
        // A new adapter is created on every call from the left index and the current mTwoId,
        // replacing the earlier one and its listener.
        rightListAdapter = new ProjectRightListAdapter2(mActivity, mData, mOffPos, mTwoId);
        mRightRecy.setAdapter(rightListAdapter);

        rightListAdapter.setOnItemClickListener(new ProjectRightListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PartAskData oneData, PartAskDataList twoData) {

                mTwoId = twoData.get_id();
                rightListAdapter.setmTwoPos(mTwoId);                    //返回的项目id

                // The parent is reported when the child id is empty, when the parent id is "0", or
                // when the child id equals the parent id (for example both "5"); otherwise the
                // child's id and name are reported.
                if (TextUtils.isEmpty(twoData.get_id()) || "0".equals(oneData.get_id()) || twoData.get_id().equals(oneData.get_id())) {
                    Log.e(TAG, "oneData.get_id() == " + oneData.get_id());
                    Log.e(TAG, "oneData.getName() == " + oneData.getName());

                    onItemSelectedClickListener.onItemSelectedClick(oneData.get_id(), oneData.getName());
                } else {
                    Log.e(TAG, "twoData.get_id() == " + twoData.get_id());
                    Log.e(TAG, "twoData.getName() == " + twoData.getName());

                    onItemSelectedClickListener.onItemSelectedClick(twoData.get_id(), twoData.getName());
                }

                // The popup closes after every right-row pick, once the callback has returned.
                dismiss();

            }
        });

    }

    public int getmOnePos() {
        return mOnePos;
    }


    public List<PartAskData> getmData() {
        return mData;
    }

    public void setmData(List<PartAskData> mData) {
        this.mData = mData;
    }

    public interface OnItemSelectedClickListener {
        void onItemSelectedClick(String itemId, String itemName);
    }

    /**
     * Only the right-list click handler reads this field.
     */
    private OnItemSelectedClickListener onItemSelectedClickListener;

    public void setOnItemSelectedClickListener(OnItemSelectedClickListener onItemSelectedClickListener) {
        Log.e("null", "onItemSelectedClickListener222 == " + onItemSelectedClickListener);
        this.onItemSelectedClickListener = onItemSelectedClickListener;
    }


}
