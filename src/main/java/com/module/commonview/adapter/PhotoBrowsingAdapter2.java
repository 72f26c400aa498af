/*
 * Pages through a diary's photos and videos in a ViewPager, building a DiariesPhotoFragment when
 * is_video is "0" and a DiariesVideoFragment otherwise. Each position has a stable id in mItemIds,
 * and mFragmentIds records which id each created fragment was made for. After setImageUrls inserts
 * pages, getItemPosition finds each fragment's new index through its id, so existing fragments
 * move with their data instead of being rebuilt. destroyItem is empty, so a page's fragment stays
 * attached once created.
 */
package com.module.commonview.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.module.commonview.fragment.DiariesPhotoFragment;
import com.module.commonview.fragment.DiariesVideoFragment;
import com.module.commonview.module.bean.PhotoBrowsListPic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片 或  视频  的数据适配
 */
public class PhotoBrowsingAdapter2 extends FragmentPagerAdapter {

    private List<PhotoBrowsListPic> imageUrls;
    private String mDiaryId;
    /**
     * Kept parallel to imageUrls; ids come from the counter mNextId and are never reused, so an id
     * always names one item.
     */
    private final List<Long> mItemIds = new ArrayList<>();
    private final Map<Object, Long> mFragmentIds = new HashMap<>();
    private long mNextId;

    public PhotoBrowsingAdapter2(String diaryId, FragmentManager fm, List<PhotoBrowsListPic> imageUrls) {
        super(fm);
        mDiaryId = diaryId;
        this.imageUrls = imageUrls;
    }

    /**
     * FragmentPagerAdapter creates each page's fragment once per item id and then reuses it.
     */
    @Override
    public Fragment getItem(int position) {
        PhotoBrowsListPic str = imageUrls.get(position);
        Fragment fragment;
        if ("0".equals(str.getIs_video())) {
            fragment = DiariesPhotoFragment.newInstance(str);
        } else {
            fragment = DiariesVideoFragment.newInstance(str, mDiaryId);
        }
        // The id is recorded at creation so getItemPosition can relocate this fragment after later
        // insertions shift positions.
        mFragmentIds.put(fragment, getItemId(position));
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        syncItemIds();
        return mItemIds.get(position);
    }

    /**
     * Example: three pages get ids [0,1,2]; inserting two pages at 0 makes the ids [3,4,0,1,2], so
     * the fragment created for id 0 now reports index 2. A fragment with no recorded id returns
     * POSITION_NONE.
     */
    @Override
    public int getItemPosition(Object object) {
        Long id = mFragmentIds.get(object);
        int index = id == null ? -1 : mItemIds.indexOf(id);
        return index >= 0 ? index : POSITION_NONE;
    }

    /**
     * Lazily assigns ids to items that do not have one yet, such as the initial list. It only
     * appends, matching items to ids by position from the end of mItemIds.
     */
    private void syncItemIds() {
        while (mItemIds.size() < imageUrls.size()) {
            mItemIds.add(mNextId++);
        }
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    // 页面不销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Syncing first gives existing items their ids before the insert; new ids are inserted at the
     * same index as the new data so both lists stay aligned.
     */
    public void setImageUrls(int position, List<PhotoBrowsListPic> mData) {
        syncItemIds();
        for (int i = 0; i < mData.size(); i++) {
            mItemIds.add(position + i, mNextId++);
        }
        imageUrls.addAll(position, mData);
        notifyDataSetChanged();
    }

    public List<PhotoBrowsListPic> getImageUrls() {
        return imageUrls;
    }

}
