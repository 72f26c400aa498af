/*
 * Shows a city picker whose single list is built in stages: initHotCity first puts four fixed rows
 * in lvPart4Data, then asks InitHotCity for the hot cities. Only from that success callback does
 * loadCityData ask LoadCityApi for the full list. The adapter and click listener are set in that
 * last callback, so nothing is shown or selectable until both requests succeed. Rows with id "a"
 * act as labels and are ignored on click. Any other pick is saved under "dw_city" and, when the
 * caller passed type "2", returned with result code 4.
 */
package com.module.other.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.adapter.TaoPopAdapter;
import com.module.doctor.model.api.LoadCityApi;
import com.module.home.controller.activity.HomeActivity;
import com.module.other.module.api.InitHotCity;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 城市选择
 */

public class MainCitySelectActivity extends BaseActivity {

    @BindView(id = R.id.write_que_back)
    private RelativeLayout back;
    @BindView(id = R.id.pop_list_tao_project_list)
    private ListView prlist;// 城市列表
    @BindView(id = R.id.main_city_title)
    private TextView title;

    private Context mContext;
    /**
     * Cities of the full-list reply, without a header row.
     */
    private List<TaoPopItemData> lvPart6Data = new ArrayList<>();
    /**
     * The "全部" header followed by lvPart6Data.
     */
    private List<TaoPopItemData> lvPart2Data = new ArrayList<>();
    /**
     * Gets the "热门省市" header and the hot cities, then has lvPart2Data appended.
     */
    private List<TaoPopItemData> lvPart3Data = new ArrayList<>(); //热门
    /**
     * The list the adapter shows and the click handler indexes. It starts with the four fixed rows
     * and finally receives lvPart3Data, so ListView positions match indexes here.
     */
    private List<TaoPopItemData> lvPart4Data = new ArrayList<>(); //自动定位、全国
    /**
     * Hot cities of the reply without the header.
     */
    private List<TaoPopItemData> lvPart5Data = new ArrayList<>();//热门城市
    private TaoPopAdapter mPart2Adapter;

    /**
     * partId and partName are read only when type is "3"; dwCity and dwCityId come from saved
     * settings and fill the located-city row.
     */
    private String partId, partName, cityStr, dwCity, dwCityId;

    /**
     * Caller mode from the "type" extra: "2" returns the pick as a result, and "1" only saves it.
     */
    private String type;


    @Override
    public void setRootView() {
        setContentView(R.layout.acty_main_city_select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Intent intent = getIntent();
        cityStr = intent.getStringExtra("curcity");
        type = intent.getStringExtra("type");
        // type is compared in every mode, so the caller must pass the "type" extra.
        if (type.equals("3")) {
            partId = intent.getStringExtra("partId");
            partName = intent.getStringExtra("partName");
        }
        title.setText("当前所选-" + cityStr);

        dwCity = Cfg.loadStr(mContext, "city_dw", "");
        dwCityId = Cfg.loadStr(mContext, "city_id", "");
        initHotCity();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 热门城市，
     */
    void initHotCity() {
        TaoPopItemData taoPopItemData1 = new TaoPopItemData();
        taoPopItemData1.set_id("a");
        taoPopItemData1.setName("自动定位");

        TaoPopItemData taoPopItemData2 = new TaoPopItemData();
        // With no stored located city, this row shows a failure text and gets id "b".
        if (dwCity.length() > 0) {// 有定位结果
            taoPopItemData2.set_id(dwCityId);
            taoPopItemData2.setName(dwCity);
        } else {
            taoPopItemData2.set_id("b");
            taoPopItemData2.setName("获取位置失败");
        }
        TaoPopItemData taoPopItemData3 = new TaoPopItemData();
        taoPopItemData3.set_id("a");
        taoPopItemData3.setName("全国");

        // There are two "全国" rows: the one with id "a" is an unclickable label, and the one with
        // id "0" is a selectable whole-country entry.
        TaoPopItemData taoPopItemData4 = new TaoPopItemData();
        taoPopItemData4.set_id("0");
        taoPopItemData4.setName("全国");

        lvPart4Data.add(taoPopItemData1);
        lvPart4Data.add(taoPopItemData2);
        lvPart4Data.add(taoPopItemData3);
        lvPart4Data.add(taoPopItemData4);

        InitHotCity initToBackUp = new InitHotCity();
        Map<String, Object> maptoBack = new HashMap<>();
        initToBackUp.getCallBack(mContext, maptoBack, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                // The "热门省市" header row, then the hot cities of the reply.
                TaoPopItemData topPopItemData = new TaoPopItemData();
                topPopItemData.set_id("a");
                topPopItemData.setName("热门省市");
                // lvPart5Data is empty on this first pass, so adding the header and removing index
                // 0 leaves it empty. It ends up holding only the reply's cities, while lvPart3Data
                // keeps the header in front.
                lvPart3Data.add(topPopItemData);
                lvPart5Data.add(topPopItemData);
                lvPart5Data.remove(0);
                lvPart5Data.addAll(JSONUtil.jsonToArrayList(serverData.data, TaoPopItemData.class));
                lvPart3Data.addAll(lvPart5Data);

                // The full list is requested only after the hot list arrives, so the two blocks
                // are always appended in this order.
                loadCityData();
            }
        });
    }


    /**
     * 加载全国城市
     */
    void loadCityData() {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "1");
        LoadCityApi cityApi = new LoadCityApi();
        cityApi.getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                // The "全部" header row, then the cities of the reply.
                TaoPopItemData topPopItemData = new TaoPopItemData();
                topPopItemData.set_id("a");
                topPopItemData.setName("全部");
                lvPart2Data.add(topPopItemData);

                lvPart6Data.addAll(JSONUtil.jsonToArrayList(serverData.data, TaoPopItemData.class));
                lvPart2Data.addAll(lvPart6Data);

                // Chaining the lists gives the shown order: four fixed rows, "热门省市", hot cities,
                // "全部", all cities. With 5 hot cities and 30 cities in all, the list has
                // 4+1+5+1+30 = 41 rows, and position 5 is the first hot city.
                lvPart3Data.addAll(lvPart2Data);
                lvPart4Data.addAll(lvPart3Data);

                mPart2Adapter = new TaoPopAdapter(MainCitySelectActivity.this, lvPart4Data, -1);
                prlist.setAdapter(mPart2Adapter);

                prlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // position indexes lvPart4Data directly because that same list backs the
                        // adapter.
                        String _id = lvPart4Data.get(position).get_id();
                        String city = lvPart4Data.get(position).getName();

                        // Header and label rows carry id "a" and do nothing when tapped.
                        if (!_id.equals("a")) {
                            Cfg.saveStr(mContext, "dw_city", city);
                            // Runs for every non-label pick, whatever the type.
                            Utils.getCityOneToHttp(mContext, "1");
                            if (type.equals("1")) {

                            } else if (type.equals("2")) {// 返回所选城市
                                Intent intent = new Intent();
                                intent.putExtra("city", city);
                                intent.setClass(mContext, HomeActivity.class);
                                // Result code 4, with the city name under "city".
                                setResult(4, intent);
                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

}
