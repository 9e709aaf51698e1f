/*
 * Connects the four views of the push category screen to PushClassificationActivity's fields, and
 * in unbind sets them back to null. The one-argument constructor searches the activity's whole
 * window, so it works only after setContentView has placed the layout there.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;

public class PushClassificationActivity_ViewBinding implements Unbinder {
  private PushClassificationActivity target;

  @UiThread
  public PushClassificationActivity_ViewBinding(PushClassificationActivity target) {
    // The window's decor view contains the content layout, so every id below is searched within
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushClassificationActivity_ViewBinding(PushClassificationActivity target, View source) {
    this.target = target;

    target.ivNewTeach = Utils.findRequiredViewAsType(source, R.id.ivNewTeach, "field 'ivNewTeach'", ImageView.class);
    target.llPropaganda = Utils.findRequiredViewAsType(source, R.id.llPropaganda, "field 'llPropaganda'", LinearLayout.class);
    target.ivNewFollow = Utils.findRequiredViewAsType(source, R.id.ivNewFollow, "field 'ivNewFollow'", ImageView.class);
    target.llFollowUp = Utils.findRequiredViewAsType(source, R.id.llFollowUp, "field 'llFollowUp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushClassificationActivity target = this.target;
    // Throws on a repeated unbind because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewTeach = null;
    target.llPropaganda = null;
    target.ivNewFollow = null;
    target.llFollowUp = null;
  }
}
