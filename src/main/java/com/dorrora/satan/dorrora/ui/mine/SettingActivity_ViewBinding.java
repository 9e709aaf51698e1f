/*
 * Binds the four views that SettingActivity uses to its fields, looking them up from a given root
 * view, and clears the fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root. findRequiredViewAsType throws when an id is missing or its view has
 * another class.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;
import com.privenix.widget.widget.SwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.rlChagePassword = Utils.findRequiredViewAsType(source, R.id.rlChagePassword, "field 'rlChagePassword'", RelativeLayout.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tvClearCache, "field 'tvClearCache'", TextView.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rlClearCache, "field 'rlClearCache'", RelativeLayout.class);
    target.soundSwitchView = Utils.findRequiredViewAsType(source, R.id.soundSwitchView, "field 'soundSwitchView'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind may run only once. The target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object itself
    // lives on.
    target.rlChagePassword = null;
    target.tvClearCache = null;
    target.rlClearCache = null;
    target.soundSwitchView = null;
  }
}
