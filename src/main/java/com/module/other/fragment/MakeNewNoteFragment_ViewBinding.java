/*
 * ButterKnife binding for MakeNewNoteFragment. The constructor looks up the time row and the month
 * and day labels and stores them in the fragment's fields; unbind sets them back to null. The
 * lookups throw if an id is missing or has another type.
 */
package com.module.other.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class MakeNewNoteFragment_ViewBinding implements Unbinder {
  private MakeNewNoteFragment target;

  @UiThread
  public MakeNewNoteFragment_ViewBinding(MakeNewNoteFragment target, View source) {
    this.target = target;

    target.experienceTime = Utils.findRequiredViewAsType(source, R.id.note_fragment_time, "field 'experienceTime'", LinearLayout.class);
    target.experienceMonths = Utils.findRequiredViewAsType(source, R.id.note_fragment_months, "field 'experienceMonths'", TextView.class);
    target.experienceDay = Utils.findRequiredViewAsType(source, R.id.note_fragment_day, "field 'experienceDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeNewNoteFragment target = this.target;
    // The target is cleared first, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.experienceTime = null;
    target.experienceMonths = null;
    target.experienceDay = null;
  }
}
