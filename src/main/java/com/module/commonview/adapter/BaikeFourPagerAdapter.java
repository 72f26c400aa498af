/*
 * Feeds a caller-supplied list of fragments to a pager and builds a matching icon-and-label tab
 * view for each position. getItem and getCount read the list directly, while getTabView indexes
 * two fixed arrays of seven entries, so the list should not hold more pages than there are titles.
 * destroyItem is overridden with an empty body, so pages that leave the window are not detached
 * the way the FragmentPagerAdapter base would do it.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.base.view.YMBaseFragment;
import com.nordarel.xinxuan.R;

import java.util.List;

public class BaikeFourPagerAdapter extends FragmentPagerAdapter {

    private List<YMBaseFragment> fragmentList;
    private Context mContext;
    /**
     * Titles and tab drawables are paired by index; both arrays hold seven entries in the same
     * order.
     */
    private String[] titles = new String[]{"项目介绍", "相关日记", "常见问题", "相关商品", "相关医生", "相关医院", "科普问答"};
    private int[] imageViews = new int[]{R.drawable.baike_three_tab_choose1,
            R.drawable.baike_three_tab_choose2,
            R.drawable.baike_three_tab_choose3,
            R.drawable.baike_three_tab_choose4,
            R.drawable.baike_three_tab_choose5,
            R.drawable.baike_three_tab_choose6,
            R.drawable.baike_three_tab_choose7
    };

    public BaikeFourPagerAdapter(Context mContext, FragmentManager fm,
                                 List<YMBaseFragment> fragmentList) {
        super(fm);
        this.mContext = mContext;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public View getTabView(int position) {
        // Inflating with a null parent means the root layout attributes of the tab item are not
        // applied when it is created here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.baike_four_tab_item, null);
        ImageView imageView = view.findViewById(R.id.baike_three_tab_image);
        TextView textView = view.findViewById(R.id.baike_three_tab_text);
        // A position of 7 or more throws ArrayIndexOutOfBoundsException, even when fragmentList is
        // longer.
        textView.setText(titles[position]);
        imageView.setBackgroundResource(imageViews[position]);
        return view;
    }
}
