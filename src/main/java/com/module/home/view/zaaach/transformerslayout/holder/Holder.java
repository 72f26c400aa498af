/*
 * Base RecyclerView holder that runs initView on its item view while being constructed, and lets
 * subclasses fill that view for one position through onBind.
 */
package com.module.home.view.zaaach.transformerslayout.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(@NonNull View itemView) {
        super(itemView);
        // Runs before any subclass field initializers, which would overwrite fields set in
        // initView.
        initView(itemView);
    }
    protected abstract void initView(View itemView);
    public abstract void onBind(Context context, List<T> datas, @Nullable T t, int position);
}
