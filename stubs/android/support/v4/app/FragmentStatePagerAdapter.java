// Stands in for the support library's android.support.v4.app.FragmentStatePagerAdapter (not served
// by any registry): each page is a Fragment added to the pager (by its id) through the given
// manager; a page that leaves is removed, and getItem makes it anew when it comes back.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction transaction;
    private Fragment primary;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (fragments.size() > position && fragments.get(position) != null) {
            return fragments.get(position);
        }
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        // The support library also calls setMenuVisibility(false) here.
        fragment.setUserVisibleHint(false);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        if (fragments.size() > position) {
            fragments.set(position, null);
        }
        // The page's state is dropped, unlike the support library, which saves it with
        // saveFragmentInstanceState and restores it into the fragment getItem makes again.
        transaction.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setUserVisibleHint(true);
            }
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
