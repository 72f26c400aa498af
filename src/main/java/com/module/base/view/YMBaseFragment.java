/*
 * Base fragment that captures the host activity and helpers in onAttach, inflates getLayoutId()
 * and binds ButterKnife fields in onCreateView, then runs initView and initData in that order from
 * onViewCreated. Subclasses therefore see bound views and a ready mContext, mFunctionManager and
 * mDialog in both init hooks. The empty onClick lets subclasses override one handler and route
 * views to it through setMultiOnClickListener.
 */
package com.module.base.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.module.home.view.LoadingProgress;
import com.nordarel.util.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 基类的 fragment：加载 getLayoutId() 的布局并绑定 ButterKnife，然后依次 initView、initData
 */
public abstract class YMBaseFragment extends Fragment implements View.OnClickListener {
    protected final static String TAG = YMBaseFragment.class.getSimpleName();

    protected Activity mContext;
    protected LayoutInflater mInflater;
    protected FunctionManager mFunctionManager;
    protected LoadingProgress mDialog;//等待框
    protected int windowsWight;
    protected int windowsHeight;
    protected int statusbarHeight;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the activity for later use. Every helper below is rebuilt from it on each attach.
        mContext = activity;
        mInflater = LayoutInflater.from(activity);
        mFunctionManager = new FunctionManager(activity);
        mDialog = new LoadingProgress(activity);
        // Index 0 is read as width and index 1 as height. These values are measured once per
        // attach and are not refreshed on rotation.
        int[] size = Utils.getScreenSize(activity);
        windowsWight = size[0];
        windowsHeight = size[1];
        statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the view is returned, so @BindView fields are already set when
        // onViewCreated calls initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initData runs after initView, so it can rely on views configured there.
        initData(view);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 为控件设置监听
     */
    protected void setMultiOnClickListener(View... views) {
        for (View view : views) {
            // Every view goes to this fragment's onClick. A null entry in the array throws
            // NullPointerException.
            view.setOnClickListener(this);
        }
    }

    /**
     * 在 fragment 里的 id 图层放一个子 fragment
     */
    protected void setActivityFragment(int id, Fragment fragment) {
        // replace removes any fragment already in that container. commit is asynchronous, so the
        // child is not attached yet when this returns.
        getChildFragmentManager().beginTransaction().replace(id, fragment).commit();
    }

    /**
     * @return 界面的 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化 控件
     */
    protected abstract void initView(View view);

    /**
     * 初始化 界面的 数据
     */
    protected abstract void initData(View view);
}
