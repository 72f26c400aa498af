/*
 * Pages a fixed list of fragments in a ViewPager, with each page's title taken from a parallel
 * list at the same index. getTabView builds a custom tab view whose badge image is shown at most
 * once in a row for the same tab, tracked through a single key in Cfg. destroyItem is left empty,
 * so fragments are kept when paged out of range.
 */
package com.module.community.controller.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.base.view.YMBaseFragment;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class CommunityPagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager fm;
    private List<YMBaseFragment> fragmentList;
    private List<String> titleList;
    private Context mContext;
    private static final String COMMUNITY_TAB_HOT = "community_tab_hot";

    public CommunityPagerAdapter(Context context, FragmentManager fm,
                                 List<YMBaseFragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.mContext = context;
        this.fragmentList = fragmentList;
        this.titleList = mTitles;
        this.fm = fm;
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
    public CharSequence getPageTitle(int position) {
        // titleList must hold at least getCount() entries, or this throws
        // IndexOutOfBoundsException.
        return titleList.get(position);
    }

    public View getTabView(int position,int isNew) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comminoty_tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.comminoty_tab_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.comminoty_tab_hot);
        String title = titleList.get(position);
        textView.setText(title);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // Places the badge past the text: a 4-character title gives a left margin of 4 ×
        // dip2px(10), about 40dp.
        params.leftMargin = Utils.dip2px(10) * title.length();
        imageView.setLayoutParams(params);


        //如果是新来的格式为position+isNew 如果Cfg 存储的值格式是一样的 就不显示new
        String lastNew = Cfg.loadStr(mContext, COMMUNITY_TAB_HOT, "");
        // The key is the position followed by isNew; tab 2 with isNew 1 gives "21". The badge
        // shows when the stored key differs, and that key is then saved, so the next call for tab
        // 2 hides it. Showing another tab's badge overwrites the single stored key.
        if (isNew == 1 && (TextUtils.isEmpty(lastNew) || !lastNew.equals("" + position + isNew))) {
            imageView.setVisibility(View.VISIBLE);
            //保存已显示的状态
            Cfg.saveStr(mContext, COMMUNITY_TAB_HOT, "" + position + isNew);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * No super call, so pages leaving the offscreen range are not detached and keep their views
     * and state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
