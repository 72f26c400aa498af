/*
 * Test activity that inflates the lgallery layout and binds its pager and number indicator through
 * ButterKnife; mIndicatorImage has no binding and stays null.
 */
package com.module.my.controller.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordarel.xinxuan.R;

public class CeshiActivity extends AppCompatActivity {


    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tvNumIndicator)
    TextView mTvNumIndicatorVideo;
    LinearLayout mIndicatorImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lgallery);
       // Binding must follow setContentView, because the binding looks the views up in the
       // window's decor view.
       ButterKnife.bind(this);
    }



}
