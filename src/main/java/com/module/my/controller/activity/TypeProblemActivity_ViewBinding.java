/*
 * Binds the four views of the question category page into TypeProblemActivity and wires its back
 * button to the activity's onClick. Both constructors end in the two-argument one, which needs the
 * layout already in place because each lookup is required and throws if its view is missing.
 * unbind clears the fields and the back button's listener, and may be called only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class TypeProblemActivity_ViewBinding implements Unbinder {
    private TypeProblemActivity target;

    /**
     * Holds the back button so that unbind can remove its listener.
     */
    private View view2131756101;

    @UiThread
    public TypeProblemActivity_ViewBinding(TypeProblemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TypeProblemActivity_ViewBinding(final TypeProblemActivity target, View source) {
        this.target = target;

        View view;
        target.mBackground = Utils.findRequiredViewAsType(source, R.id.type_problem_background, "field 'mBackground'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.type_problem_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.type_problem_back, "field 'mBack'", FrameLayout.class);
        view2131756101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is discarded because the target's onClick takes no argument.
                target.onClick();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.type_problem_title, "field 'mTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.type_problem_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeProblemActivity target = this.target;
        // Throws on a second unbind because target was already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackground = null;
        target.mBack = null;
        target.mTitle = null;
        target.mRecycler = null;

        view2131756101.setOnClickListener(null);
        view2131756101 = null;
    }
}
