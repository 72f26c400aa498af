/*
 * Pages a fixed list of prebuilt views in a ViewPager and uses each view itself as the page key.
 * The same view instance is added to the container when its page is created and removed when the
 * page is destroyed.
 */
package com.module.commonview.view;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DropDownMultiPagerAdapter extends PagerAdapter {
    private List<View> list;

    DropDownMultiPagerAdapter(List<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is tagged with its position and returned as the key, which isViewFromObject
        // then matches by identity.
        View view=list.get(position);
        Log.e("DropDownMultiAdapter", "position ==" + position);
        view.setTag(position);
        container.addView(view,0);
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view itself, so it can be removed directly.
        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
