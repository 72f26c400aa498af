/*
 * Shows a channel page header with a title, description, effective time, reference price,
 * background image, a row of link buttons and an optional brand strip, all taken from one
 * ProjectDetailsData. The data arrives once through the "data" argument when the view is created,
 * and then again through setData on each refresh. Each tap on the header or a button sends its
 * event parameters to statistics before opening its URL.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.view.YMBaseFragment;
import com.module.base.view.YMRecyclerViewAdapter;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.home.controller.adapter.ChannelFourScrollAdapter;
import com.module.home.controller.adapter.ProjectBrandAdapter;
import com.module.home.model.bean.LabelEncyclopedia;
import com.module.home.model.bean.LabelEncyclopediaBtnList;
import com.module.home.model.bean.ProjectDetailsBrand;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.other.other.EmptyUtils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ChannelFourScrollFrament extends YMBaseFragment {

    @BindView(R.id.fragment_channel_four_top_click)          FrameLayout   mTopClick;
    @BindView(R.id.fragment_channel_four_top_recycler)       RecyclerView  mRecycler;
    @BindView(R.id.fragment_channel_four_top_image)          ImageView     mTopImage;
    @BindView(R.id.fragment_channel_four_top_title)          TextView      mTitle;
    @BindView(R.id.fragment_channel_four_top_desc)           TextView      mDesc;
    @BindView(R.id.fragment_channel_four_top_effective_time) TextView      mEffectiveTime;
    @BindView(R.id.fragment_channel_four_top_reference_price)TextView      mReferencePrice;

    @BindView(R.id.project_details_fragment_brand)           LinearLayout  mFragmentBrand;
    @BindView(R.id.project_details_fragment_brand_all)       TextView      mFragmentBrandAll;
    @BindView(R.id.project_details_fragment_brand_rec)       RecyclerView  mFragmentBrandRec;

    /**
     * The last label-encyclopedia and brand received. They are kept so that setData(null) redraws
     * with the previous content.
     */
    private LabelEncyclopedia     data;
    private ProjectDetailsBrand   brand;

    public static ChannelFourScrollFrament newInstance(ProjectDetailsData projectDetailsData){
        ChannelFourScrollFrament fragment = new ChannelFourScrollFrament();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",projectDetailsData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel_four_top;
    }

    @Override
    protected void initView(View view) {
        // The argument is read in initView, after views are bound, because setData writes to the
        // views straight away.
        if (getArguments() != null){
            ProjectDetailsData projectDetailsData = getArguments().getParcelable("data");
            if (projectDetailsData != null){
                data  = projectDetailsData.getLabelEncyclopedia();
                brand = projectDetailsData.getBrand();
            }
            setData(projectDetailsData);
        }
    }

    @Override
    protected void initData(View view) {
    }

    /**
     * The brand section is shown only for a non-empty brand list. The "all" link appears only when
     * isShowAllBtn is "1", and it opens a non-empty jumpUrl through WebViewUrlLoading. The brand
     * list scrolls horizontally.
     */
    private void setBrand(final ProjectDetailsBrand brand){
        if (brand != null && brand.getBrand_list() != null && brand.getBrand_list().size() != 0){
            mFragmentBrand.setVisibility(View.VISIBLE);
            mFragmentBrandRec.setVisibility(View.VISIBLE);
            if ("1".equals(brand.getIsShowAllBtn())){
                mFragmentBrandAll.setVisibility(View.VISIBLE);
                mFragmentBrandAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String jumpUrl = brand.getJumpUrl();
                        if (!TextUtils.isEmpty(jumpUrl)){
                            WebViewUrlLoading.getInstance().parserPagrms(jumpUrl);
                        }
                    }
                });
            }else{
                mFragmentBrandAll.setVisibility(View.GONE);
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
            mFragmentBrandRec.setLayoutManager(manager);
            ProjectBrandAdapter adapter = new ProjectBrandAdapter(mContext,brand.getBrand_list());
            mFragmentBrandRec.setAdapter(adapter);
        }else{
            mFragmentBrand.setVisibility(View.GONE);
            mFragmentBrandRec.setVisibility(View.GONE);
        }
    }

    /**
     * A null argument keeps the stored fields instead of clearing them. A null label encyclopedia
     * hides the header click area. A null brand skips setBrand, so the brand section keeps
     * whatever visibility it had before.
     */
    public void setData(ProjectDetailsData projectDetailsData){
        if (projectDetailsData != null) {
            data = projectDetailsData.getLabelEncyclopedia();
            brand = projectDetailsData.getBrand();
        }
        if (data != null){
            // The header can be tapped only when the label has an id. The click listener reads
            // data when tapped, so it follows the latest data.
            if (!EmptyUtils.isEmpty(data.getId())){
                mTopClick.setVisibility(View.VISIBLE);
            }else{
                mTopClick.setVisibility(View.GONE);
            }
            mTitle.setText(data.getTitle());
            mDesc.setText(data.getDesc());
            mEffectiveTime.setText(data.getEffective_time());
            mReferencePrice.setText(data.getReference_price());
            Log.e(TAG,"data.getBack_img() === " + data.getBack_img());
            if (!TextUtils.isEmpty(data.getBack_img())){
                mFunctionManager.setImageSrc(mTopImage,data.getBack_img());
            }
            mTopClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = data.getUrl();
                    YmStatistics.getInstance().tongjiApp(data.getEvent_params());
                    if (!TextUtils.isEmpty(url)){
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });

            List<LabelEncyclopediaBtnList> list = data.getBtn_list();
            if (!EmptyUtils.isEmpty(list)){
                mRecycler.setVisibility(View.VISIBLE);
                // Scrolling is switched off in the button row's layout manager, so the buttons
                // stay in a fixed strip. Each tap logs the button's event parameters and opens its
                // URL only when that URL is non-empty.
                ScrollLayoutManager manager = new ScrollLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
                manager.setScrollEnable(false);
                ChannelFourScrollAdapter adapter = new ChannelFourScrollAdapter(list);
                mRecycler.setLayoutManager(manager);
                mRecycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new YMRecyclerViewAdapter.OnItemClickListener<LabelEncyclopediaBtnList>() {
                    @Override
                    public void onItemClick(View view, int position, LabelEncyclopediaBtnList itemData) {
                        String url = itemData.getBtn_url();
                        YmStatistics.getInstance().tongjiApp(itemData.getEvent_params());
                        if (!TextUtils.isEmpty(url)){
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                        }
                    }
                });
            }else{
                mRecycler.setVisibility(View.GONE);
            }
        }else{
            mTopClick.setVisibility(View.GONE);
        }

        if (brand != null){
            setBrand(brand);
        }
    }
}
