/*
 * Attaches five views from a fragment layout, among them the title, tvLook and rlMyDoctor, to the
 * fragment's fields; unbind sets the same five fields back to null. As with the other binding
 * classes, calling unbind twice throws.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.baseRightImageView = Utils.findRequiredViewAsType(source, R.id.baseRightImageView, "field 'baseRightImageView'", ImageView.class);
    target.baseRightTextView = Utils.findRequiredViewAsType(source, R.id.baseRightTextView, "field 'baseRightTextView'", ImageView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.baseTitle, "field 'baseTitle'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.rlMyDoctor = Utils.findRequiredViewAsType(source, R.id.rlMyDoctor, "field 'rlMyDoctor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRightImageView = null;
    target.baseRightTextView = null;
    target.baseTitle = null;
    target.tvLook = null;
    target.rlMyDoctor = null;
  }
}
