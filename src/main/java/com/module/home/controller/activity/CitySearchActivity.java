/*
 * Lets the user type a city name, sends each non-empty edit to the city search API and lists the
 * matches. Choosing a listed city, or pressing search when exactly one city matched, saves the
 * name under "dw_city", calls Utils.getCityOneToHttp, posts a CitySearchEvent and closes the page.
 * For type "6" it then reports "1" to the static select listener and clears it; the close button
 * reports an empty string instead. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.module.home.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.Listener.OnCitySelectListener;
import com.module.doctor.controller.adapter.CitySearchAdapter;
import com.module.doctor.model.api.SearchCityApi;
import com.module.doctor.model.bean.CityDocDataitem;
import com.module.event.CitySearchEvent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitySearchActivity extends YMBaseActivity{
    private ImageView iv_close;
    private LinearLayout ll_search;
    private EditText search_edit;
    private ImageView search_title_colse;
    private ListView lv;
    /**
     * Latest non-empty search result; list item clicks index into it by position.
     */
    private List<CityDocDataitem> mCityList;
    private String type;
    /**
     * Set by each search reply. It is true only when exactly one city came back, and that city's
     * name is kept in onlyOneCityString for the keyboard search action.
     */
    private boolean isOnlyOneCity=false;
    private String onlyOneCityString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_search;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");

        iv_close = (ImageView) findViewById(R.id.iv_close);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        search_edit = (EditText) findViewById(R.id.search_edit);
        search_title_colse = (ImageView) findViewById(R.id.search_title_colse);
        lv = (ListView) findViewById(R.id.lv);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without a choice reports an empty string, then clears the static
                // listener so it is notified at most once.
                if (mOnCitySelectListener != null) {
                    mOnCitySelectListener.onCitySelectResult("");
                    setOnCitySelectListener(null);
                }

                finish();
            }
        });

        Utils.showSoftInputFromWindow(mContext,search_edit);

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change to non-empty text starts a new request with the trimmed text, so
                // text of only spaces sends an empty key. Each reply overwrites the list and the
                // single-match state.
                if (s.length() == 0) {
                    search_title_colse.setVisibility(View.GONE);
                    lv.setVisibility(View.GONE);
                } else {
                    search_title_colse.setVisibility(View.VISIBLE);
                    String searchKey = search_edit.getText().toString().trim();
                    sendSearchKey(searchKey);
                }

            }

        });

        search_title_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_edit.setText("");
                lv.setVisibility(View.GONE);
            }
        });
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty query shows a prompt toast and returns false, so the action is not
                // consumed. With several matches the action only hides the keyboard and returns
                // true, and the user must tap a list item.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(search_edit.getText().toString().trim())) {
                        MyToast.makeTextToast2(mContext,"请输入" ,1000).show();
                        return false;
                    }
                    if (mContext instanceof Activity) {
                        Utils.hideSoftKeyboard(mContext);
                    }
                    if (isOnlyOneCity) {
                        // Type "6" differs only in notifying the select listener with "1" after
                        // finish and then clearing it.
                        if(!TextUtils.isEmpty(type)&&type.equals("6")){
                            Cfg.saveStr(mContext, "dw_city", onlyOneCityString);
                            Utils.getCityOneToHttp(mContext,"1");
                            EventBus.getDefault().post(new CitySearchEvent<>(1));
                            finish();
                            if (mOnCitySelectListener != null) {
                                mOnCitySelectListener.onCitySelectResult("1");
                                setOnCitySelectListener(null);
                            }
                        }else {
                            Cfg.saveStr(mContext, "dw_city", onlyOneCityString);
                            Utils.getCityOneToHttp(mContext,"1");
                            EventBus.getDefault().post(new CitySearchEvent<>(1));
                            finish();
                        }
                    }
                    return true;
                }
                return false;
            }});
    }

    /**
     * Static, so it outlives any single activity instance. Whoever sets it before opening the page
     * receives the result, and each path that reports a result sets it back to null.
     */
    private static OnCitySelectListener mOnCitySelectListener;

    public static void setOnCitySelectListener(OnCitySelectListener mOnCitySelectListener) {
        CitySearchActivity.mOnCitySelectListener = mOnCitySelectListener;
    }

    private void sendSearchKey(String searchKey) {
        SearchCityApi api=new SearchCityApi();
        // The request map is cleared first so that only the current search_key is sent.
        api.getHashMap().clear();
        api.addData("search_key",searchKey);
        api.getCallBack(mContext, api.getHashMap(), new BaseCallBackListener<List<CityDocDataitem>>() {
            @Override
            public void onSuccess(List<CityDocDataitem> cityDocDataitems) {
                // An empty or null result hides the list, shows a toast and clears the
                // single-match state.
                if(cityDocDataitems!=null&&cityDocDataitems.size()>0) {
                    // A single match enables the keyboard search shortcut; several matches disable
                    // it but still show the list.
                    if(cityDocDataitems.size() == 1){
                        isOnlyOneCity = true;
                        onlyOneCityString = cityDocDataitems.get(0).getName();
                    }else {
                        isOnlyOneCity = false;
                    }
                    lv.setVisibility(View.VISIBLE);
                    mCityList = cityDocDataitems;
                    // A new adapter is built for each reply rather than updating the previous one.
                    CitySearchAdapter mCitySearchAdapter = new CitySearchAdapter(mContext, mCityList);
                    lv.setAdapter(mCitySearchAdapter);
                }else {
                    isOnlyOneCity = false;
                    lv.setVisibility(View.GONE);
                    MyToast.makeTextToast2(mContext,"抱歉,未找到相关城市,请重试" ,1000).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Same handling as the keyboard shortcut, except the name comes from the tapped
                // row of mCityList.
                if(!TextUtils.isEmpty(type)&&type.equals("6")){
                    Cfg.saveStr(mContext, "dw_city", mCityList.get(position).getName());
                    Utils.getCityOneToHttp(mContext,"1");
                    EventBus.getDefault().post(new CitySearchEvent<>(1));
                    finish();
                    if (mOnCitySelectListener != null) {
                        mOnCitySelectListener.onCitySelectResult("1");
                        setOnCitySelectListener(null);
                    }
                }else {
                    Cfg.saveStr(mContext, "dw_city", mCityList.get(position).getName());
                    Utils.getCityOneToHttp(mContext,"1");
                    EventBus.getDefault().post(new CitySearchEvent<>(1));
                    finish();
                }
            }
        });
    }
    /**
     * Starts the page with the given type; type "6" turns on the select listener callback.
     */
    public static void invoke(Context mContext,String type) {
        Intent intent = new Intent(mContext, CitySearchActivity.class);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers at most once per instance, because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CitySearchEvent event) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the destroyed page stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
