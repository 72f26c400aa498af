/*
 * Shows a list of community groups received in the launching intent and opens a group detail
 * screen when one is tapped. The list comes from the "listobj" parcelable extra, is shown through
 * BBsHeadPartAdapter_, and is the same list the click handler reads from. Each tap is reported to
 * YmStatistics before QuanziDetailActivity starts. onResume and onPause forward lifecycle events
 * to three analytics SDKs.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.module.community.model.bean.HomeCommunityPartsData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.my.controller.activity.QuanziDetailActivity;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.adpter.BBsHeadPartAdapter_;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.ui.activity.BaseActivity;

public class MoreQuanZiActivity extends BaseActivity {

    private Context mContext ;

    private final String TAG = "MoreQuanZiActivity";

    private ListView groupGV;

    private BBsHeadPartAdapter_ discAdapter;

    /**
     * Starts as an empty list, but onCreate replaces it with the intent extra, which is null when
     * the extra is absent.
     */
    private List<HomeCommunityPartsData> lvGroupData = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_more_quanzi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = MoreQuanZiActivity.this ;
        groupGV = (ListView) findViewById(R.id.quanzi_grid_view);
        lvGroupData = getIntent().getParcelableArrayListExtra("listobj");
        // With a missing or empty list, no adapter or click listener is set, so the screen shows
        // an empty ListView.
        if(lvGroupData!=null&&lvGroupData.size()>0){
            discAdapter = new BBsHeadPartAdapter_(mContext,lvGroupData);
            groupGV.setAdapter(discAdapter);
            groupGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The statistics value is the 1-based row number as text, so the third row
                // (position 2) sends "3". The tapped group's url_name is passed to
                // QuanziDetailActivity under the key "url_name".
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //统计用户点击信息
                    YmStatistics.getInstance().tongjiApp(new EventParamData("bbs_huaticlick",(position+1)+""));
                    Intent it = new Intent();
                    it.putExtra("url_name", lvGroupData.get(position).getUrl_name());
                    it.setClass(mContext, QuanziDetailActivity.class);
                    startActivity(it);
                }
            });

        }

    }

    /**
     * The three analytics calls here are paired with the matching onPause calls below, so they
     * must be added or removed together.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
