/*
 * Drops down a two-column category picker below an anchor view. The left RecyclerView lists the
 * top-level MakeTagData entries. The right ListView shows the lower levels of the entry at
 * mOnePos. setOneid, setTwoid and setThreeid turn ids into positions and must be called in that
 * order, because each one reads the position found by the one before. A tap on a left row moves
 * mOnePos and rebuilds the right list. Picking a right item passes its name and id to the listener
 * and dismisses the popup.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.module.commonview.adapter.ProjectRightListAdapter;
import com.module.other.adapter.MakeLeftAdapter;
import com.module.other.module.bean.MakeTagData;
import com.module.other.module.bean.MakeTagListData;
import com.module.other.module.bean.MakeTagListListData;
import com.nordarel.util.ScreenUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class BaseProjectPopupwindows extends PopupWindow {

    private final View mView;
    private final Activity mActivity;
    private final String mOneid;
    private String TAG = "BaseProjectPopupwindows";
    private RecyclerView mLeftRecy;
    private ListView rightList;
    private int mOnePos = 0;
    /**
     * A value of -1 means no second-level or third-level match has been found. setThreeid relies
     * on this to skip its search.
     */
    private int mTwoPos = -1, mThreePos = -1;
    private List<MakeTagData> mServerData;
    private MakeLeftAdapter leftListAdapter;
    private ProjectRightListAdapter rightListAdapter;
    private RelativeLayout otherRly;
    private final int windowsHeight;
    /**
     * Passed to the right adapter as a MakeTagListListData, which marks the chosen item. It
     * changes only when setThreeid runs with a found second level.
     */
    private String threeid = "";

    public BaseProjectPopupwindows(final Activity context, View v, List<MakeTagData> serverData, final String oneid) {
        mActivity = context;
        mView = v;
        mOneid = oneid;
        mServerData = serverData;
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取屏幕高度
        windowsHeight = dm.heightPixels;

        initView();
        // The lists are filled here with mOnePos still 0. Positions set later through setOneid
        // take effect only when setLeftView or setRightView is called again. When oneid is "0",
        // the right column stays empty until a left row is tapped.
        if (null != mServerData && mServerData.size() > 0) {
            setLeftView();
            if (!"0".equals(mOneid)) {
                setRightView(mOnePos);
            }
        }
    }

    private void initView() {
        View view = View.inflate(mActivity, R.layout.pop_show_project, null);

        setAnimationStyle(R.style.AnimTopPop);
        mLeftRecy = (RecyclerView) view.findViewById(R.id.pop_project_listview);
        rightList = (ListView) view.findViewById(R.id.pop_project_listview2);
        otherRly = (RelativeLayout) view.findViewById(R.id.ly_content_ly1);
        otherRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //7.1以下版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            Log.e(TAG, "7.1以下系统");
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        update();
    }

    public void setLeftView() {
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mLeftRecy.setLayoutManager(linearLayoutManager);//设置布局管理器（必要步骤）
        DefaultItemAnimator animator = (DefaultItemAnimator) mLeftRecy.getItemAnimator();
        // Change animations are turned off so that the two single-row rebinds below redraw the
        // selection without a crossfade.
        animator.setSupportsChangeAnimations(false);
        Log.e(TAG, "mPos == " + mOnePos);
        leftListAdapter = new MakeLeftAdapter(mActivity, mServerData, mOnePos, !"0".equals(mOneid), Utils.dip2px(mActivity, 41));
        mLeftRecy.setAdapter(leftListAdapter);
        leftListAdapter.setOnItemClickListener(new MakeLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Tapping the row that is already selected does nothing. Otherwise only the old
                // and the new rows are rebound before the right list is rebuilt.
                if (mOnePos != postion) {
                    int i = mOnePos;
                    mOnePos = postion;
                    leftListAdapter.setmPos(mOnePos);
                    leftListAdapter.notifyItemChanged(mOnePos);
                    leftListAdapter.notifyItemChanged(i);
                    setRightView(postion);
                }
            }
        });

    }

    public void showPop() {
        int[] location = new int[2];        // 获取锚点View在屏幕上的位置
        mView.getLocationOnScreen(location);
        int y = location[1];
        Log.e(TAG, "rawY === " + y);

        // On API 24 the popup is placed at the anchor's bottom edge in screen coordinates. Other
        // versions use showAsDropDown. Example for API 25 and up: a screen height of 1920, anchor
        // y = 200, anchor height 100 and a visible 130px navigation bar give a height of 1920 -
        // 200 - 100 - 130 = 1490.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            showAtLocation(mView, Gravity.NO_GRAVITY, 0, y + mView.getHeight());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (ScreenUtil.isNavigationBarVisible(mActivity)) {//home bar显示状态
                    setHeight(Utils.getScreenSize(mActivity)[1] - y - mView.getHeight() - ScreenUtil.getNavigationBarHeight(mActivity));
                } else {
                    setHeight(Utils.getScreenSize(mActivity)[1] - y - mView.getHeight());
                }
            }
            showAsDropDown(mView);
        }
    }

    public void setRightView(int pos) {

        // A new adapter is built for each call, carrying the current threeid. Earlier right-column
        // state is not kept.
        rightListAdapter = new ProjectRightListAdapter(mActivity, mServerData, pos, new MakeTagListListData(threeid));
        rightList.setAdapter(rightListAdapter);
        rightListAdapter.setOnItemSelectedClickListener(new ProjectRightListAdapter.OnItemSelectedClickListener() {
            @Override
            public void onItemSelectedClick(String name, String id) {
                // setOnItemSelectedClickListener must have been called before a right item is
                // picked, because the listener is invoked here directly.
                onItemSelectedClickListener.onItemSelectedClick(name, id);
                dismiss();
            }
        });
    }

    public ProjectRightListAdapter getRightListAdapter() {
        return rightListAdapter;
    }

    /**
     * Only replaces the list. The adapters keep their old data until setLeftView or setRightView
     * is called again.
     */
    public void setmServerData(List<MakeTagData> serverData) {
        mServerData = serverData;
    }

    /**
     * Linear search by id, stopping at the first match. On an empty id or no match, mOnePos keeps
     * its previous value. mServerData must be non-null.
     */
    public void setOneid(String oneid) {
        Log.e(TAG, "oneid == " + oneid);
        if (!TextUtils.isEmpty(oneid)) {
            for (int i = 0; i < mServerData.size(); i++) {
                Log.e(TAG, "mServerData.get(i).getId() == " + mServerData.get(i).getId());
                if (oneid.equals(mServerData.get(i).getId())) {
                    this.mOnePos = i;
                    break;
                }
            }
        }
    }

    /**
     * Searches the second level of the entry at mOnePos, so setOneid must run first. On no match,
     * mTwoPos stays at its previous value, -1 by default.
     */
    public void setTwoid(String twoid) {
        Log.e(TAG, "mOnePos == " + mOnePos);
        Log.e(TAG, "mServerData == " + mServerData.size());
        List<MakeTagListData> list = mServerData.get(mOnePos).getList();

        Log.e(TAG, "twoid == " + twoid);

        if (!TextUtils.isEmpty(twoid)) {
            for (int i = 0; i < list.size(); i++) {
                if (twoid.equals(list.get(i).getId())) {
                    this.mTwoPos = i;
                    break;
                }
            }
        }
    }

    /**
     * Does nothing unless a second level was found. threeid is stored even when no third-level
     * item matches it.
     */
    public void setThreeid(String threeid) {

        if (mTwoPos >= 0) {
            this.threeid = threeid;
            Log.e(TAG, "threeid == " + threeid);
            List<MakeTagListListData> list = mServerData.get(mOnePos).getList().get(mTwoPos).getList();
            if (!TextUtils.isEmpty(threeid)) {
                for (int i = 0; i < list.size(); i++) {
                    if (threeid.equals(list.get(i).getId())) {
                        this.mThreePos = i;
                        break;
                    }
                }
            }
        }
    }

    public int getmPos() {
        return mOnePos;
    }

    public void setmPos(int mPos) {
        this.mOnePos = mPos;
    }

    public int getmTwoPos() {
        return mTwoPos;
    }

    public void setmTwoPos(int mTwoPos) {
        this.mTwoPos = mTwoPos;
    }

    public int getmThreePos() {
        return mThreePos;
    }

    public void setmThreePos(int mThreePos) {
        this.mThreePos = mThreePos;
    }

    public RecyclerView getmLeftRecy() {
        return mLeftRecy;
    }

    public ListView getRightList() {
        return rightList;
    }

    private OnItemSelectedClickListener onItemSelectedClickListener;

    public void setOnItemSelectedClickListener(OnItemSelectedClickListener onItemSelectedClickListener) {
        Log.e("null", "onItemSelectedClickListener222 == " + onItemSelectedClickListener);
        this.onItemSelectedClickListener = onItemSelectedClickListener;
    }

    public interface OnItemSelectedClickListener {
        public void onItemSelectedClick(String name, String id);
    }
}
