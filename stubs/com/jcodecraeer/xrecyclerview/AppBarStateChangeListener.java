// Stand-in for XRecyclerView's (com.jcodecraeer.xrecyclerview) AppBarStateChangeListener: tells when an AppBarLayout expands or collapses.
package com.jcodecraeer.xrecyclerview;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State current = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state = offset == 0 ? State.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != current) {
            current = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /** Called each time the state changes. */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
