/*
 * Abstract base activity that sets up shared state in onCreate and then calls initTitle, initView
 * and initData in that order. Subclasses can therefore use mContext, mInflater, mDialog,
 * mFunctionManager and the measured sizes inside those hooks. Each subclass supplies its layout
 * through getLayoutId. Every instance registers itself with ActivityManager, and onCreate and
 * onDestroy report to two aspects through prebuilt join points. onStop records whether the app
 * went to the background, and onRestart calls Utils.getInfo on the way back.
 */
package com.module.base.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.home.view.LoadingProgress;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordarel.util.Utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 基类的 activity
 */
@SuppressLint("Registered")
public abstract class YMBaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Screen width and height from Utils.getScreenSize. They are filled in during onCreate before
     * the init hooks run and stay zero until then.
     */
    protected int windowsWight;
    protected int windowsHeight;
    protected int statusbarHeight;

    protected YMBaseActivity mContext;
    protected final static String TAG = YMBaseActivity.class.getSimpleName();
    /**
     * Set in onStop from Utils.isBackground, then read and cleared in onRestart, so getInfo runs
     * at most once for each return from the background.
     */
    private boolean isBackground = false;
    protected LayoutInflater mInflater;//加载xml布局文件的类
    protected FunctionManager mFunctionManager;
    protected LoadingProgress mDialog;//等待框
    /**
     * Static descriptors built once in the static initializer and shared by every instance's
     * onCreate and onDestroy reports.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("YMBaseActivity.java", YMBaseActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.base.view.YMBaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.module.base.view.YMBaseActivity", "", "", "", "void"), 104);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The aspects are notified before super.onCreate, so at that point no layout or field of
        // this activity has been set yet.
        JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up views in
        // the inflated layout.
        int resId = this.getLayoutId();
        this.setContentView(resId);
        this.mContext = this;
        ButterKnife.bind(this.mContext);
        ActivityManager.getInstance().add(this.mContext);
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mDialog = new LoadingProgress(this.mContext);
        QMUIStatusBarHelper.translucent(mContext);//透明不需要 去设置状态栏的颜色了
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);//设置状态栏的 字体颜色为灰色
        statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        int[] size = Utils.getScreenSize(mContext);
        windowsWight = size[0];
        windowsHeight = size[1];
        // Built with this activity as its context, so FunctionManager can read the screen size
        // through the window manager.
        mFunctionManager = new FunctionManager(mContext);
        // The hooks run last, after every field above is ready; moving them earlier would leave
        // those fields null or zero inside them.
        this.initTitle();
        this.initView();
        this.initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onRestart() {
        super.onRestart();
        if (isBackground) {
            Utils.getInfo(mContext);
            isBackground = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isBackground = Utils.isBackground(mContext);
    }

    @Override
    protected void onDestroy() {
        // The aspects receive the destroy event before super.onDestroy runs.
        JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
        AspectJPath.aspectOf().methodDestroy(point);
        PushStatistical.aspectOf().methodDestroy(point);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 为控件设置监听
     */
    protected void setMultiOnClickListener(View... views) {
        // Each view gets this activity as its click listener, so clicks arrive in onClick, which
        // subclasses override and branch on by view.
        for (View view : views) {
            view.setOnClickListener(mContext);
        }
    }

    /**
     * @return 界面的 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始 标题
     */
    protected void initTitle() {
    }

    /**
     * 初始化 控件
     */
    protected abstract void initView();

    /**
     * 初始化 界面的 数据
     */
    protected abstract void initData();

    /**
     * 为Activity 设置 Fragment
     *
     * @param id       Fragment放置的 图层
     * @param fragment fragment 数据
     */
    protected void setActivityFragment(int id, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one; commit is
        // asynchronous and throws if it is called after the state has been saved.
        transaction.replace(id, fragment);
        transaction.commit();
    }

    public void removeCurrentActivity() {
        ActivityManager.getInstance().removeCurrent();
    }

    public void removeAll() {
        ActivityManager.getInstance().removeAll();
    }

    static {
        // Runs once when the class loads, so the join points exist before any onCreate or
        // onDestroy uses them.
        initJoinPoints();
    }
}
