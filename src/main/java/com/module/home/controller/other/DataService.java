/*
 * Runs on an IntentService worker thread: startService packs a list of Tuijshare items and a
 * subtype string into an Intent under the keys "data" and "subtype", and onHandleIntent unpacks
 * them and hands them to handleGirlItemData. When the list is empty, the plain string "finish" is
 * posted on the default EventBus so subscribers waiting on this work can stop.
 */
package com.module.home.controller.other;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.module.home.model.bean.Tuijshare;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataService extends IntentService {

    public DataService() {
        super("DataService");
    }

    public DataService(String name) {
        super(name);
    }

    public static void  startService(Context context,ArrayList<Tuijshare> list, String subtype){
        Intent intent=new Intent(context,DataService.class);
        intent.putParcelableArrayListExtra("data",list);
        intent.putExtra("subtype",subtype);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;
        // These keys must match the ones written in startService.
        ArrayList<Tuijshare> list= intent.getParcelableArrayListExtra("data");
        String subtype=intent.getStringExtra("subtype");
        handleGirlItemData(list,subtype);
    }

    private void handleGirlItemData(List<Tuijshare> list,String subtype){
        // An empty list posts the "finish" event and returns at once.
        if(list.size()==0){
            EventBus.getDefault().post("finish");
            return;
        }

    }
}
