/*
 * Shows a grid of group entries for one parent id taken from the fragment's "id" argument, and
 * opens a detail screen when an entry is tapped. onCreateView reads the id, starts the loading
 * indicator and calls lodGroupData, which sends the request from a new thread. The response
 * replaces lvGroupData and posts message 1 to mHandler. The handler then stops the loading
 * indicator and, if the list is non-empty and an activity is attached, binds the list to the grid
 * through a new ProjectAdpter. onDestroy clears the static instance that getInstance returns.
 */
package com.module.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.ProjectDetailActivity638;
import com.module.doctor.model.api.LodGroupDataApi;
import com.module.doctor.model.bean.GroupDiscData;
import com.module.home.view.LoadingProgress;
import com.module.other.adapter.ProjectAdpter;
import com.module.other.netWork.netWork.ServerData;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目分组
 */
public class ProjectGridFragment extends Fragment {
    /**
     * Reused one instance at a time: getInstance hands back this same fragment object until it is
     * destroyed, so every caller meanwhile shares its pid and loaded list.
     */
    private Handler mHandler;
    public static final String TAG = "ProjectGridFragment";
    private List<GroupDiscData> lvGroupData = new ArrayList<>();
    private ProjectAdpter discAdapter;
    private GridView mGrid;
    private LoadingProgress mDialog;

    private String pid = "";
    private static ProjectGridFragment instance = null;

    //这里单利使用
    public static ProjectGridFragment getInstance() {
        if (instance == null) {
            instance = new ProjectGridFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View localView = paramLayoutInflater.inflate(R.layout.fragment_project_grid, null);
        mGrid = (GridView) localView.findViewById(R.id.project_grid_flg);

        // The argument is read only while the fragment is attached; otherwise pid keeps its
        // earlier value, starting as the empty string, which leaves item taps disabled.
        if (isAdded()) {
            pid = getArguments().getString("id");
        }

        // The handler is built on the thread running onCreateView, so its messages are handled on
        // that thread's looper, and it must exist before lodGroupData can post to it.
        mHandler = getHandler();
        mDialog = new LoadingProgress(getActivity());
        mDialog.startLoading();

        lodGroupData();

        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                // Taps do nothing until a non-empty pid is known; position i indexes lvGroupData
                // directly because the adapter was built from that same list.
                if (pid.length() > 0) {
                    String _id = lvGroupData.get(i).get_id();
                    String cate_name = lvGroupData.get(i).getCate_name();

                    Intent it = new Intent(getActivity(), ProjectDetailActivity638.class);
                    it.putExtra("oneid", pid);
                    it.putExtra("twoid", _id);
                    // The third level is fixed, so pid "5" and a tapped entry with id "12" send
                    // oneid "5", twoid "12", threeid "0".
                    it.putExtra("threeid", "0");
                    it.putExtra("name", cate_name);
                    startActivity(it);
                }
            }
        });

        return localView;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this object, so destroying an
        // older fragment does not drop a newer shared one.
        if (instance == this) {
            instance = null;
        }
    }


    void lodGroupData() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                HashMap<String, Object> maps = new HashMap<>();
                // pid is read when the thread runs, so the request carries the value onCreateView
                // stored; type is always 3.
                maps.put("id", pid);
                maps.put("type", 3);

                new LodGroupDataApi().getCallBack(getActivity(), maps, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        // Only code "1" replaces the list. Any other code leaves the list as it
                        // was; message 1 is posted either way.
                        if ("1".equals(serverData.code)) {

                            lvGroupData = JSONUtil.jsonToArrayList(serverData.data, GroupDiscData.class);

                        }
                        mHandler.obtainMessage(1).sendToTarget();

                    }
                });
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        Handler localHandler = new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            public void handleMessage(Message paramAnonymousMessage) {
                super.handleMessage(paramAnonymousMessage);
                switch (paramAnonymousMessage.what) {
                    case 1:

                        if (lvGroupData.size() > 0 && lvGroupData != null) {
                            mDialog.stopLoading();
                            // The response can arrive after the fragment is detached, when
                            // getActivity returns null; then no adapter is made, though loading
                            // has already been stopped.
                            if (getActivity() != null) {
                                discAdapter = new ProjectAdpter(getActivity(), lvGroupData);
                                mGrid.setAdapter(discAdapter);
                            }
                        } else {
                            mDialog.stopLoading();
                        }
                        break;
                }
            }
        };
        return localHandler;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the calls in onPause under the same page name, so both analytics services
        // see the page start and end.
        StatService.onResume(getActivity());
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(getActivity());
        MobclickAgent.onPageEnd("MainScreen");
    }
}
