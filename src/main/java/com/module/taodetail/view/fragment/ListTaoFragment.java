/*
 * Shows one part's list of Tao items inside a scrollable host. newInstance stores city and partId
 * as arguments, and onCreateView reads them back. When online it fetches the list through
 * LoadDataAapi; when offline it reuses the JSON cached under a key built from partId. Both paths
 * end in dataToview, which parses the JSON, binds a TaoAdpter623 and sends item taps to analytics
 * and then TaoDetailActivity. getScrollableView hands the same list to the scroll helper.
 */
package com.module.taodetail.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.mobstat.StatService;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.adapter.TaoAdpter623;
import com.module.home.view.fragment.ScrollAbleFragment;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.api.LoadDataAapi;
import com.module.taodetail.model.bean.HomeTaoData;
import com.tendcloud.tenddata.TCAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.utils.SystemTool;

import simplecache.ACache;

public class ListTaoFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer {
    private String partId;
    private DropDownListView mListview;
    private List<HomeTaoData> lvHotIssueData=new ArrayList<HomeTaoData>();
    private TaoAdpter623 hotAdpter;
    private String city;
    private ACache mCache;

    /**
     * The values travel in the arguments Bundle so that they are restored if Android re-creates
     * the fragment.
     */
    public static ListTaoFragment newInstance(String city_params, String partId_params) {
        ListTaoFragment fragment = new ListTaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("partId", partId_params);
        bundle.putString("city", city_params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list1, container, false);
        mListview = (DropDownListView) view.findViewById(R.id.listview);
        // Paging is switched off: the list reports no further pages, and its bottom loader is
        // marked finished before any data arrives.
        mListview.setHasMore(false);
        mListview.onBottomComplete();
        mCache = ACache.get(getActivity());
        // The arguments are read only while the fragment is attached.
        if(isAdded()){
            city = getArguments().getString("city");
            partId = getArguments().getString("partId");
        }
        if (SystemTool.checkNet(getActivity())) {
            loadData();
        } else {
            // offline: fall back to the cached list
            String tagJson = mCache.getAsString("home_taolist_json" + partId);

            if (null != tagJson) {
                dataToview(tagJson);
            }
        }
        return view;
    }

    void loadData() {
        Map<String, Object> p=new HashMap<>();
        p.put("partId",partId);
        // The one-argument URLEncoder.encode uses the platform default charset to escape the city
        // name.
        p.put("city", URLEncoder.encode(city));
        new LoadDataAapi().getCallBack(getActivity(),p,new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // cache the response for one day
                mCache.put("home_taolist_json" + partId, serverData.data, 86400);
                // The body is rendered only for code "1"; the cache write above runs before this
                // check.
                if ("1".equals(serverData.code)) {
                    dataToview(serverData.data);
                }
            }
        });
    }

    void dataToview(String json) {
        try {
            // The field is replaced, so the click listener reads the list that was parsed last.
            // Row positions map straight to indexes in it.
            lvHotIssueData = JSONUtil.transHomeTaoData(json);
            // The network callback may arrive after the fragment has detached. At that point
            // getActivity() is null, so no adapter is built.
            if (getActivity() != null) {
                Log.e("TaoAdpter623","77777");
                hotAdpter = new TaoAdpter623(getActivity(), lvHotIssueData);
                mListview.setAdapter(hotAdpter);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        // Rapid repeat taps are dropped so that one tap opens a single detail
                        // screen.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        String id = lvHotIssueData.get(position).get_id();
                        String bmsid = lvHotIssueData.get(position).getBmsid();
                        // Every analytics call reports a 1-based position, so a tap on the first
                        // row (position 0) sends "1".
                        TCAgent.onEvent(getActivity(), "首页淘列表", partId + " " + (position + 1));
                        YmStatistics.getInstance().tongjiApp(new EventParamData("tao_tao_"+partId, (position + 1) + "", "tao"),
                                lvHotIssueData.get(position).getEvent_params(), new ActivityTypeData("20"));
                        StatService.onEvent(getActivity(),"070",""+(position+1), 1);
                        Intent it = new Intent(getActivity(), TaoDetailActivity.class);
                        it.putExtra("id", id);
                        it.putExtra("source","49");
                        it.putExtra("objid", "0");
                        startActivity(it);
                    }
                });
            }

        } catch (Exception e) {
            // A parse or binding failure is only logged, and the list keeps whatever adapter it
            // had before.
            e.printStackTrace();
        }
    }
    @Override
    public View getScrollableView() {
        // The same list view is returned to the scroll helper, which checks its scroll state while
        // coordinating with the enclosing scrollable layout.
        return mListview;
    }

}
