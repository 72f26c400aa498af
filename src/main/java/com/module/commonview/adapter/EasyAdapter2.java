package com.module.commonview.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * EasyAdapter whose single choice is cleared by tapping it again.
 */
public abstract class EasyAdapter2<VH extends RecyclerView.ViewHolder> extends EasyAdapter<VH> {

    public EasyAdapter2() {
        // Inherited flag; turning it on is this subclass's only change.
        cancelableSingle = true;
    }
}
