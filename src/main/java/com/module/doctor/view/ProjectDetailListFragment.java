/*
 * Shows a list of group entries fetched from the server for a given id, records which entry
 * matches a second id, and passes taps to a registered listener. onActivityCreated reads the "id"
 * and "z_id" arguments, builds a main-thread Handler, then calls lodGroupData, which sends the
 * request from a new thread. When the result code is "1", the callback replaces lvGroupData and
 * posts message 1. The handler then works out the static mmPosition and attaches the adapter. A
 * static instance is shared through getInstance and cleared in onDestroy.
 */
package com.module.doctor.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.module.base.api.BaseCallBackListener;
import com.module.doctor.controller.adapter.ProjectHlistAdpter;
import com.module.doctor.model.api.LodGroupDataApi;
import com.module.doctor.model.bean.GroupDiscData;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.xinxuan.R;
import com.nordarel.xinxuan.interfaces.Project2ListSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectDetailListFragment extends ListFragment {

    /**
     * Replaced as a whole by the network callback; the click listener indexes it by list position,
     * so it has to stay the same list the adapter was built from.
     */
    private List<GroupDiscData> lvGroupData = new ArrayList<GroupDiscData>();
    private GroupDiscData itemData = new GroupDiscData();
    /**
     * Created lazily by getInstance; onDestroy clears it only when the destroyed fragment is this
     * same object, so a newer instance is not lost.
     */
    private static ProjectDetailListFragment instance = null;
    private ProjectHlistAdpter discAdapter;
    private LoadingProgress mDialog;
    private Project2ListSelectListener menuViewOnSelectListener;
    private ListView mlist;
    private String pid;
    private String z_pid;

    /**
     * 单例，返回一个实例
     */
    public static ProjectDetailListFragment getInstance() {
        if (instance == null) {
            instance = new ProjectDetailListFragment();
        }
        return instance;
    }


    /**
     * Index of the entry whose id equals z_pid, or -1 when none matches; being static, it keeps
     * its last value across instances and is untouched when the loaded list is empty.
     */
    public static int mmPosition;

    public static final String TAG = "ProjectDetailList";


    /**
     * 用来初始化Fragment并且返回的View对象
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ffragment_list, null);
    }


    /**
     * 该方法在onCreateView返回时被调用
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mlist = getListView();
        mDialog = new LoadingProgress(getActivity());
        // Arguments are read only while attached; pid becomes the request id and z_pid is only
        // used to choose mmPosition.
        if (isAdded()) {
            pid = getArguments().getString("id");// 获取id
            z_pid = getArguments().getString("z_id");
        }
        // The handler has to exist before lodGroupData runs, because the network callback posts
        // its result through mHandler.
        mHandler = getHandler();
        lodGroupData();

        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position maps straight into lvGroupData because the adapter was built from
                // that same list.
                itemData = lvGroupData.get(position);
                if (menuViewOnSelectListener != null) {
                    menuViewOnSelectListener.getValue(itemData);
                }
            }
        });
    }

    private Handler mHandler;


    /**
     * 设置OnSelectListener
     */
    public void setCascadingMenuViewOnSelectListener(
            Project2ListSelectListener menuViewOnSelectListener) {
        this.menuViewOnSelectListener = menuViewOnSelectListener;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The request always sends type "3" with pid as id; any result code other than "1" leaves the
     * list unchanged and posts nothing.
     */
    void lodGroupData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> mHashMap = new HashMap<String, Object>();
                mHashMap.put("id", pid);
                mHashMap.put("type", "3");
                LodGroupDataApi mLodGroupDataApi = new LodGroupDataApi();
                mLodGroupDataApi.getCallBack(getActivity(), mHashMap, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData data) {
                        if ("1".equals(data.code)) {
                            lvGroupData = JSONUtil.jsonToArrayList(data.data, GroupDiscData.class);
                            // Hands off to the main thread, since the list view and dialog may
                            // only be touched there.
                            mHandler.obtainMessage(1).sendToTarget();
                        }
                    }
                });

            }
        }).start();
    }


    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends
        // the message.
        return new Handler(Looper.getMainLooper()) {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (lvGroupData != null && lvGroupData.size() > 0) {
                        mDialog.stopLoading();

                        // Example: ids ["a","b","c"] with z_pid "b" sets -1 at i=0, then 1 at i=1
                        // and stops; with no match, the last iteration leaves -1.
                        for (int i = 0; i < lvGroupData.size(); i++) {
                            String group_id = lvGroupData.get(i).get_id();
                            if (z_pid.equals(group_id)) {
                                mmPosition = i;
                                break;
                            } else {
                                mmPosition = -1;
                            }
                        }

                        try {
                            // Once the fragment is detached, getActivity returns null, so the
                            // adapter is only built while attached.
                            if (getActivity() != null) {
                                discAdapter = new ProjectHlistAdpter(getActivity(), lvGroupData);
                                mlist.setAdapter(discAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        mDialog.stopLoading();
                    }
                }
            }
        };
    }

}
