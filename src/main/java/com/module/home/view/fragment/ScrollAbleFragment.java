/*
 * Base Fragment type for fragments that supply a scrollable view to ScrollableHelper.
 */
package com.module.home.view.fragment;

import android.support.v4.app.Fragment;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
}
