/*
 * Fetches "channel"/"getpartalllabel" and logs every reply. For a reply coded "1", it turns the
 * data into an ArrayList of ProjectDetailsTag for the listener. It also owns a parameter map,
 * filled by addData and exposed by getHashMap.
 */
package com.module.home.model.api;

import android.content.Context;
import android.util.Log;

import com.module.base.api.BaseCallBackApi;
import com.module.base.api.BaseCallBackListener;
import com.module.home.model.bean.ProjectDetailsTag;
import com.module.other.netWork.netWork.NetWork;
import com.module.other.netWork.netWork.ServerCallback;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProjectDetailsTagApi implements BaseCallBackApi {


    /**
     * getCallBack sends its hashMap1 argument, so this map reaches the server only when a caller
     * passes getHashMap() there. A repeated key in addData overwrites the earlier value.
     */
    private HashMap<String,Object> mProjectDetailsTagHashMap;
    private String TAG = "ProjectDetailsTagApi";

    public ProjectDetailsTagApi() {
        mProjectDetailsTagHashMap = new HashMap<>();


    }

    @Override
    public void getCallBack(Context context, Map<String, Object> hashMap1, final BaseCallBackListener listener) {

        NetWork.getInstance().call("channel", "getpartalllabel", hashMap1, new ServerCallback() {
            @Override
            public void onServerCallback(ServerData serverData) {
                Log.e(TAG,serverData.toString());
                // The code check, parse and listener call share this try. An exception from any of
                // them is logged under TAG and printed instead of propagating, and after a parse
                // failure onSuccess is skipped.
                try {
                    if ("1".equals(serverData.code)){
                        ArrayList<ProjectDetailsTag> arrayList = JSONUtil.jsonToArrayList(serverData.data, ProjectDetailsTag.class);
                        listener.onSuccess(arrayList);
                    }
                } catch (Exception e) {

                    Log.e(TAG,"e == "+e.toString());
                    e.printStackTrace();
                }
            }
        });


    }

    public HashMap<String, Object> getHashMap() {
        return mProjectDetailsTagHashMap;
    }

    public void addData(String key,String values){
        mProjectDetailsTagHashMap.put(key, values);
    }
}
