/*
 * Switches between a doctor list and a hospital list, which are the two tabs of a TabHost, each
 * tab running its own activity. The starting tab comes from a "type" value, read from the query of
 * a VIEW intent's data or from an extra. A type of "1" opens the hospital tab, and any other value
 * opens the doctor tab. Two radio buttons and two underline views show the current tab, which is
 * tracked in mCurTab; that field also picks the search position and is replayed in onRestart. The
 * city field is refreshed from saved settings in onResume and from results with request code 4.
 */
package com.module.doctor.controller.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.model.bean.ProjectDetailsListData;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 医院医生的搜索切换
 */
public class TabDocAndHosListActivity extends TabActivity {
    private final String TAG = "TabDocAndHosList";
    public TabHost tabHost;
    TabHost.TabSpec tab1;
    TabHost.TabSpec tab2;
    private TabDocAndHosListActivity mContext;
    private RelativeLayout mBack, searchRly;
    private int mCurTab = 0;
    /**
     * Index 0 is the doctor button and index 1 the hospital button, matching the order in which
     * the tabs are added.
     */
    public RadioButton[] bnBottom = new RadioButton[2];
    public View docLine, hosLine;
    private ProjectDetailsListData screen;
    private String city = "全国";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tab_acty_doc_hos);
        mContext = this;
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        mBack = (RelativeLayout) findViewById(R.id.doc_back_search_rly);
        searchRly = (RelativeLayout) findViewById(R.id.doc_list_search_rly);
        docLine = findViewById(R.id.doc_view_line1);
        hosLine = findViewById(R.id.hos_view_line2);
        tab1 = tabHost.newTabSpec("tab1");
        tab2 = tabHost.newTabSpec("tab2");
        String type = "";
        String action = getIntent().getAction();
        // For a VIEW intent only type is read, so screen stays null and neither tab receives a
        // filter.
        if (!TextUtils.isEmpty(action) && "android.intent.action.VIEW".equals(action)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // getQueryParameter returns null for a missing key; "1".equals(null) is false, so
                // the doctor tab is chosen.
                type = uri.getQueryParameter("type");
            }
        } else {
            type = getIntent().getStringExtra("type");
            screen = getIntent().getParcelableExtra("screen");
        }

        // Each tab's content is an Intent for its own activity, and screen is attached only when
        // it was supplied.
        Intent intent1 = new Intent(mContext, TabDocListFragActivity.class);
        if (screen != null) {
            intent1.putExtra("screen", screen);
        }
        tab1.setIndicator("1").setContent(intent1);
        Intent intent2 = new Intent(mContext, TabHosListFragActivity.class);

        if (screen != null) {
            intent2.putExtra("screen", screen);
        }
        tab2.setIndicator("2").setContent(intent2);
        Log.e(TAG, "tabHost == " + tabHost);
        Log.e(TAG, "tab1 == " + tab1);
        tabHost.addTab(tab1);
        tabHost.addTab(tab2);
        bnBottom[0] = (RadioButton) findViewById(R.id.tab_doc_select_rbt);
        bnBottom[1] = (RadioButton) findViewById(R.id.tab_hos_select_rbt);
        Log.e(TAG, "type = " + type);
        // Example: type "1" selects tab index 1, checks the hospital button at 17sp bold, sets the
        // doctor button to 15sp normal, and shows hosLine.
        if ("1".equals(type)) {
            docLine.setVisibility(View.GONE);
            hosLine.setVisibility(View.VISIBLE);
            bnBottom[0].setChecked(false);
            bnBottom[1].setChecked(true);
            tabHost.setCurrentTab(1);
            bnBottom[1].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            bnBottom[1].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bnBottom[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bnBottom[0].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mCurTab = 1;
        } else {
            docLine.setVisibility(View.VISIBLE);
            hosLine.setVisibility(View.GONE);
            bnBottom[0].setChecked(true);
            bnBottom[1].setChecked(false);
            bnBottom[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            bnBottom[0].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bnBottom[1].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bnBottom[1].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabHost.setCurrentTab(0);
            mCurTab = 0;
        }

        for (int i1 = 0; i1 < 2; i1++) {
            // Copies the loop index into a final local so that each listener keeps its own tab
            // index.
            final int j = i1;
            bnBottom[i1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabHost.setCurrentTab(j);
                    mCurTab = j;
                    // Restyles both buttons on every click, so exactly one is checked, bold and
                    // 17sp.
                    for (int i = 0; i < 2; i++) {
                        if (i == mCurTab) {
                            bnBottom[i].setChecked(true);
                            bnBottom[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                            bnBottom[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            bnBottom[i].setChecked(false);
                            bnBottom[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            bnBottom[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }

                    if (mCurTab == 0) {
                        docLine.setVisibility(View.VISIBLE);
                        hosLine.setVisibility(View.GONE);
                    } else {
                        docLine.setVisibility(View.GONE);
                        hosLine.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the search screen is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, SearchAllActivity668.class);
                //搜索关键词
                if (mCurTab == 0) {
                    intent.putExtra("position", 3);
                } else {
                    intent.putExtra("position", 4);
                }
                startActivity(intent);
            }
        });
    }

    private static JoinPoint.StaticPart onCreateJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TabDocAndHosListActivity.java", TabDocAndHosListActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.doctor.controller.activity.TabDocAndHosListActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 59);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty default means "no saved city"; an empty value or "失败" falls back to "全国".
        city = Cfg.loadStr(mContext, "dw_city", "");
        if (city.length() > 0) {
            if (city.equals("失败")) {
                city = "全国";
            }
        } else {
            city = "全国";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 4 that carry data update city, with the same "失败" to "全国"
        // substitution.
        if (requestCode == 4) {
            if (data != null) {
                String city = data.getStringExtra("city");
                if (city.equals("失败")) {
                    city = "全国";
                }
                this.city = city;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("TabDocAndHosList", "mCurTab === " + mCurTab);
        // performClick reruns the button's listener, which switches the tab and restyles both
        // buttons. The lines after it set the same checked state, text size, typeface and
        // underline again for the current tab.
        bnBottom[mCurTab].performClick();
        bnBottom[mCurTab].setChecked(true);
        bnBottom[mCurTab].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        bnBottom[mCurTab].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (mCurTab == 0) {
            docLine.setVisibility(View.VISIBLE);
            hosLine.setVisibility(View.GONE);
        } else {
            docLine.setVisibility(View.GONE);
            hosLine.setVisibility(View.VISIBLE);
        }
    }
}
