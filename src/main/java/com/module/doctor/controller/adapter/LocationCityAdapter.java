/*
 * Shows up to two recently visited cities as fixed-width name rows. The constructor filters and
 * trims the list once: entries whose name equals the located province are dropped, and only the
 * first two are kept. getCount then uses the show flag to decide whether all kept entries or at
 * most one appear. getView forces each name TextView to the width given at construction.
 */
package com.module.doctor.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.doctor.model.bean.RecentVisitCityData;
import com.nordarel.xinxuan.R;

import java.util.List;

public class LocationCityAdapter extends BaseAdapter {
    private final String TAG = "LocationCityAdapter";
    private Context mContext;
    List<RecentVisitCityData> mList;
    private LayoutInflater inflater;
    private String mIsShowLocation;
    private String mProvinceLocation;
    private int mItemWidth;
    ViewHolder viewHolder;

    public LocationCityAdapter(Context pContext, List<RecentVisitCityData> list, int itemWidth, String isShowLocation, String provinceLocation) {
        mContext = pContext;
        this.mList=list;
        this.mIsShowLocation=isShowLocation;
        this.mItemWidth = itemWidth;
        mProvinceLocation = provinceLocation;
        //去重
        if (!TextUtils.isEmpty(mProvinceLocation) && !mProvinceLocation.equals("失败")) {
            // Runs only when a province was located, that is, the value is neither empty nor the
            // literal "失败". Walking from the end means remove(i) shifts only entries already
            // checked, so no index is skipped. Entries are removed from the caller's list itself.
            for (int i = mList.size()-1; i >=0; i--) {
                if (mList.get(i).getName().equals(mProvinceLocation)) {
                    mList.remove(i);
                }
            }
        }
        //截取集合
        if (mList.size() != 0 && mList.size() > 2) {
            // subList returns a view of the first two entries backed by the list, e.g. five cities
            // A, B, C, D, E become A, B. Lists of two or fewer are kept whole.
            mList =mList.subList(0,2);
        }
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // "0" shows every kept entry. Any other value shows a single row, the first entry, or
        // none when there is no recent city.
        if (mIsShowLocation.equals("0")) {
            return mList.size();
        } else {
            return Math.min(1, mList.size());
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View pConvertView, ViewGroup pParent) {
        if (pConvertView == null) {
            pConvertView = inflater.inflate(R.layout.item_pop_home_xiala2, null);
            viewHolder = new ViewHolder();
            viewHolder.groupNameTV = (TextView) pConvertView.findViewById(R.id.home_pop_part_name_tv);
            pConvertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) pConvertView.getTag();
        }
        // The cast requires the name TextView's parent in the row layout to be a LinearLayout, or
        // a ClassCastException is thrown. The width is in pixels and is applied on every bind, so
        // reused rows keep mItemWidth too.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)viewHolder.groupNameTV.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = mItemWidth;// 控件的宽强制设成mItemWidth
        viewHolder.groupNameTV.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中
        viewHolder.groupNameTV.setText(mList.get(position).getName());

        return pConvertView;
    }

    class ViewHolder {
        public TextView groupNameTV;
    }

}
