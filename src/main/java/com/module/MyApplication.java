package com.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.danikula.videocache.HttpProxyCacheServer;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.x;

/**
 * 应用：记下在前台的 Activity，提供全局 Context 和视频缓存代理
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    // The page statistics watch every Activity.onCreate and onDestroy (the build's weaving); pages
    // whose sources hold the woven calls are told twice, which the aspects take as once.
    private static final JoinPoint.StaticPart ON_CREATE_PART;
    private static final JoinPoint.StaticPart ON_DESTROY_PART;

    static {
        // Generic descriptions of Activity.onCreate and onDestroy; the concrete activity is passed
        // as this and target in each join point.
        Factory factory = new Factory("Activity.java", Activity.class);
        ON_CREATE_PART = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
                "android.app.Activity", "android.os.Bundle", "savedInstanceState", "", "void"), 0);
        ON_DESTROY_PART = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy",
                "android.app.Activity", "", "", "", "void"), 0);
    }

    /**
     * toString() of the Activity in front, set on every resume. AspectJPath matches it against the
     * page addresses it keeps.
     */
    public static String activityAddress;

    // 本次进程里是否经过了启动页（或推送打开页）
    private static boolean started;

    private Activity currentActivity;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // xUtils (DensityUtil and the rest) read the application from x.app()
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String name = activity.getClass().getName();
                // Matched by full class name: renaming or moving either class stops setting
                // "started", and abnormalStart then restarts every page.
                if (name.equals("com.module.SplashActivity") || name.equals("com.module.OpenClickActivity")) {
                    // Set before the aspects are told, so abnormalStart, called as the page is
                    // created, already sees it for the start page itself.
                    started = true;
                }
                JoinPoint point = Factory.makeJP(ON_CREATE_PART, activity, activity, savedInstanceState);
                AspectJPath.aspectOf().methodCreate(point);
                PushStatistical.aspectOf().methodCreate(point);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                // Keeps the last resumed page; pause and destroy leave it unchanged.
                activityAddress = activity.toString();
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                JoinPoint point = Factory.makeJP(ON_DESTROY_PART, activity, activity);
                AspectJPath.aspectOf().methodDestroy(point);
                PushStatistical.aspectOf().methodDestroy(point);
                // A page destroyed while another is in front leaves currentActivity alone.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 视频边下边播的缓存代理，整个应用一个
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The context must belong to this application, or the cast fails. The proxy is created on
        // the first call and reused after that.
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    /**
     * Called as each page is created (PushStatistical). A page created in a process that never
     * went through the start page was restored by the system after the process was killed: the
     * app starts again from its launcher page and this page closes.
     */
    public static void abnormalStart(Activity activity) {
        if (started) {
            return;
        }
        // With no launcher intent, the restored page stays open. NEW_TASK with CLEAR_TASK drops
        // the restored task, so the launcher page starts alone.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
