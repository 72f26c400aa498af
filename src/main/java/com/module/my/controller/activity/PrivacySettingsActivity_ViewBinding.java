/*
 * Fills a PrivacySettingsActivity's view fields from its layout and clears them again. No click
 * listeners are set here, so the activity must attach its own. It looks up twenty-nine views: a
 * back image, one RelativeLayout, and for each of nine privacy rows a container, a status text and
 * a rule text. Construction must come after the layout is in place, and unbind must be called
 * exactly once afterwards.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. Its being null is what makes a second unbind throw.
   */
  private PrivacySettingsActivity target;

  /**
   * Uses the activity's window decor view as the search root, so setContentView must already have
   * run.
   */
  @UiThread
  public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment below is a required lookup. A missing id, or a view of another class, throws
   * with the field name in the message and leaves the later fields unset.
   */
  @UiThread
  public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target, View source) {
    this.target = target;

    // The lookups do not follow row order: for example, the notice rule text comes before the
    // location, camera and album rule texts. Each lookup is independent, so the order only decides
    // which failure is reported first.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_camera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    target.ll_album = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'll_album'", LinearLayout.class);
    target.tv_album = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tv_album'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.tv_notice_rule = Utils.findRequiredViewAsType(source, R.id.tv_notice_rule, "field 'tv_notice_rule'", TextView.class);
    target.tv_location_rule = Utils.findRequiredViewAsType(source, R.id.tv_location_rule, "field 'tv_location_rule'", TextView.class);
    target.tv_camera_rule = Utils.findRequiredViewAsType(source, R.id.tv_camera_rule, "field 'tv_camera_rule'", TextView.class);
    target.tv_album_rule = Utils.findRequiredViewAsType(source, R.id.tv_album_rule, "field 'tv_album_rule'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_call_rule = Utils.findRequiredViewAsType(source, R.id.tv_call_rule, "field 'tv_call_rule'", TextView.class);
    target.ll_audio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'll_audio'", LinearLayout.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    target.tv_audio_rule = Utils.findRequiredViewAsType(source, R.id.tv_audio_rule, "field 'tv_audio_rule'", TextView.class);
    target.ll_more_ask = Utils.findRequiredViewAsType(source, R.id.ll_more_ask, "field 'll_more_ask'", LinearLayout.class);
    target.tv_more_ask = Utils.findRequiredViewAsType(source, R.id.tv_more_ask, "field 'tv_more_ask'", TextView.class);
    target.tv_more_ask_rule = Utils.findRequiredViewAsType(source, R.id.tv_more_ask_rule, "field 'tv_more_ask_rule'", TextView.class);
    target.ll_calendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'll_calendar'", LinearLayout.class);
    target.tv_calendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
    target.tv_calendar_rule = Utils.findRequiredViewAsType(source, R.id.tv_calendar_rule, "field 'tv_calendar_rule'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll_directional_push = Utils.findRequiredViewAsType(source, R.id.ll_directional_push, "field 'll_directional_push'", LinearLayout.class);
    target.tv_directional_push = Utils.findRequiredViewAsType(source, R.id.tv_directional_push, "field 'tv_directional_push'", TextView.class);
    target.tv_directional_push_rule = Utils.findRequiredViewAsType(source, R.id.tv_directional_push_rule, "field 'tv_directional_push_rule'", TextView.class);
  }

  /**
   * Clears target before the fields, so a repeated call throws instead of nulling the fields
   * again. Subclasses that override it must call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views from this layout. Code that runs later,
    // such as a pending callback, must expect these fields to be null.
    target.iv_back = null;
    target.ll_location = null;
    target.tv_location = null;
    target.ll_camera = null;
    target.tv_camera = null;
    target.ll_album = null;
    target.tv_album = null;
    target.ll_notice = null;
    target.tv_notice_rule = null;
    target.tv_location_rule = null;
    target.tv_camera_rule = null;
    target.tv_album_rule = null;
    target.tv_notice = null;
    target.ll_call = null;
    target.tv_call = null;
    target.tv_call_rule = null;
    target.ll_audio = null;
    target.tv_audio = null;
    target.tv_audio_rule = null;
    target.ll_more_ask = null;
    target.tv_more_ask = null;
    target.tv_more_ask_rule = null;
    target.ll_calendar = null;
    target.tv_calendar = null;
    target.tv_calendar_rule = null;
    target.rl = null;
    target.ll_directional_push = null;
    target.tv_directional_push = null;
    target.tv_directional_push_rule = null;
  }
}
