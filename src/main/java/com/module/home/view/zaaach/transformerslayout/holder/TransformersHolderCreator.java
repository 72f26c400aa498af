/*
 * Pairs a layout resource id with a factory for its Holder.
 */
package com.module.home.view.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);
    int getLayoutId();
}
