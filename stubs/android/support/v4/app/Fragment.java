// Stands in for the support library's android.support.v4.app.Fragment (not served by any registry).
// Each support Fragment rides on a platform android.app.Fragment (its Host): the activity's platform
// FragmentManager adds, shows and removes the Host and runs its lifecycle, and the Host hands every
// callback on to this Fragment. (The platform's getActivity() is final, so this cannot extend it.)
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    final Host host = new Host(this);
    private boolean userVisibleHint = true;

    /** The platform fragment the activity's FragmentManager holds for a support Fragment. */
    public static class Host extends android.app.Fragment {
        final Fragment owner;

        /** Only the platform calls this (restoring state, which FragmentActivity skips): an empty fragment. */
        public Host() {
            this.owner = new Fragment();
        }

        Host(Fragment owner) {
            this.owner = owner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // The support library calls onAttach(Context), whose default calls onAttach(Activity);
            // this stub has only the Activity form, so an onAttach(Context) in a subclass is never
            // called.
            owner.onAttach(getActivity());
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            owner.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            owner.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            owner.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            owner.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            owner.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            owner.onStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            owner.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            owner.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner.onDetach();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            owner.onLowMemory();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            owner.onHiddenChanged(hidden);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            owner.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Fragment() {
    }

    static Fragment of(android.app.Fragment fragment) {
        return fragment instanceof Host ? ((Host) fragment).owner : null;
    }

    // Lifecycle: the Host calls these in the platform's order.

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Pager adapters set this to tell the page in front from the others. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the flag is stored; in the support library a false hint given before the fragment
        // starts also defers its start until the hint turns true, which this stub never does.
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    // State and surroundings, read from the Host.

    public final FragmentActivity getActivity() {
        Activity activity = host.getActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public Context getContext() {
        return host.getContext();
    }

    public View getView() {
        return host.getView();
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    public final Bundle getArguments() {
        return host.getArguments();
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return host.getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return host.getText(resId);
    }

    /** The inflater for this fragment's views (the saved state plays no part in it). */
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        return host.getLayoutInflater();
    }

    public final int getId() {
        return host.getId();
    }

    public final String getTag() {
        return host.getTag() == null ? null : host.getTag().substring("support:".length());
    }

    public final boolean isAdded() {
        return host.isAdded();
    }

    public final boolean isResumed() {
        return host.isResumed();
    }

    public final boolean isHidden() {
        return host.isHidden();
    }

    public final FragmentManager getChildFragmentManager() {
        return FragmentManager.of(host.getChildFragmentManager());
    }

    public final Fragment getParentFragment() {
        return of(host.getParentFragment());
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }
}
