/*
 * Serves one ViewPager page per element of a single list, chosen by mType: 0 for the SearchTao
 * list, 1 for the doctor list and 2 for the hospital list. getCount, getItem and getItemId switch
 * on the same mType, and the list fields are set only by the first constructor. Page ids come from
 * each element's hashCode, and getItemPosition returns POSITION_NONE, so notifyDataSetChanged
 * makes the pager drop its pages and look up fragments again by id.
 */
package com.module.home.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.module.doctor.model.bean.DocListData;
import com.module.doctor.model.bean.HosListData;
import com.module.home.fragment.MapModeFragment1;
import com.module.home.fragment.MapModeFragment2;
import com.module.home.fragment.MapModeFragment3;
import com.module.home.model.bean.SearchResultTaoData2;
import com.module.home.model.bean.SearchTao;
import com.nordarel.entity.SearchResultData4;
import com.nordarel.entity.SearchResultData5;

import java.util.List;

public class MapModeViewPagerAdapter extends FragmentPagerAdapter {

    private int mType;

    private List<SearchTao> skuList;
    private List<DocListData> docList;
    private List<HosListData> hosList;
    private SearchResultTaoData2 mSearchResultTaoData;
    private SearchResultData4 mSearchResultData4;
    private SearchResultData5 mSearchResultData5;
    /**
     * Passed only to the hospital pages, type 2.
     */
    private String hit_board_id;


    public MapModeViewPagerAdapter(FragmentManager fm, int type, List<SearchTao> skuList, List<DocListData> docList, List<HosListData> hosList, String hit_board_id) {
        super(fm);
        this.mType = type;
        this.skuList = skuList;
        this.docList = docList;
        this.hosList = hosList;
        this.hit_board_id=hit_board_id;
    }

    public MapModeViewPagerAdapter(FragmentManager fm, int type, SearchResultTaoData2 searchResultTaoData, SearchResultData4 searchResultData4, SearchResultData5 searchResultData5) {
        super(fm);
        this.mType = type;
        this.mSearchResultTaoData = searchResultTaoData;
        this.mSearchResultData4 = searchResultData4;
        this.mSearchResultData5 = searchResultData5;
    }

    @Override
    public int getCount() {
        switch (mType) {
            case 0:
                return skuList.size();
            case 1:
                return docList.size();
            case 2:
                return hosList.size();
        }
        return -1;
    }

    @Override
    public Fragment getItem(int position) {
        switch (mType) {
            case 0:
                // The page index goes to the fragment as a string, so position 3 becomes "3". Type
                // 0 passes the element's getTao() result rather than the SearchTao itself.
                return MapModeFragment1.newInstance(skuList.get(position).getTao(), position + "");
            case 1:
                return MapModeFragment2.newInstance(docList.get(position), position + "");
            case 2:
                return MapModeFragment3.newInstance(hosList.get(position),hit_board_id, position + "");
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        switch (mType) {
            case 0:
                // FragmentPagerAdapter tags each attached fragment with this id and reuses a
                // fragment found under it instead of calling getItem, so a page stays tied to its
                // list element rather than to its index.
                return skuList.get(position).hashCode();
            case 1:
                return docList.get(position).hashCode();
            case 2:
                return hosList.get(position).hashCode();
        }
        return 0;
    }

    /**
     * The getters return the lists the adapter reads, so edits made through them show once
     * notifyDataSetChanged is called.
     */
    public List<SearchTao> getSkuList() {
        return skuList;
    }

    public List<DocListData> getDocList() {
        return docList;
    }

    public List<HosListData> getHosList() {
        return hosList;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to rebuild its pages on
        // notifyDataSetChanged after a list has been edited in place.
        return PagerAdapter.POSITION_NONE;
    }
}
