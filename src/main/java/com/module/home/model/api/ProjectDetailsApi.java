/*
 * Requests "channel"/"channel" and, for a reply coded "1", parses the data into ProjectDetailsData
 * for the listener. It also keeps a String-valued parameter map that callers fill through addData.
 */
package com.module.home.model.api;

import android.content.Context;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

public class ProjectDetailsApi implements BaseCallBackApi {

    /**
     * Created once in the constructor and returned as-is by getProjectDetailsHashMap, so every
     * caller reads and changes the same map. getCallBack reads its argument, not this field.
     */
    private final HashMap<String,Object> mProjectDetailsHashMap;
    private String TAG = "ProjectDetailsApi";

    public ProjectDetailsApi() {
        mProjectDetailsHashMap = new HashMap<>();

    }

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap1, final BaseCallBackListener listener) {
        NetWork.getInstance().call("channel", "channel", hashMap1, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                if ("1".equals(serverData.code)){
                    // No try block surrounds this parse, so if it throws, the listener is not
                    // called and the exception leaves this callback.
                    ProjectDetailsData ProjectDetailsData = JSONUtil.TransformSingleBean(serverData.data, ProjectDetailsData.class);
                    listener.onSuccess(ProjectDetailsData);
                }
            }
        });


    }

    public HashMap<String, Object> getProjectDetailsHashMap() {
        return mProjectDetailsHashMap;
    }

    public void addData(String key,String values){
        mProjectDetailsHashMap.put(key, values);
    }
}
