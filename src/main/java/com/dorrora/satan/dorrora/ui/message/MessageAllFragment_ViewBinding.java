/*
 * Binds eleven views of a message fragment's layout to the fragment's fields, and clears them
 * again. The constructor looks up each id inside the given source view and assigns the view to the
 * matching field, cast to the widget class named beside it. unbind nulls the same eleven fields,
 * so the fragment no longer holds those views. The constructor must run first, and unbind works
 * only once for each instance.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;

public class MessageAllFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how the binding knows it
   * was already cleared.
   */
  private MessageAllFragment target;

  @UiThread
  public MessageAllFragment_ViewBinding(MessageAllFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.flNoDate = Utils.findRequiredViewAsType(source, R.id.flNoDate, "field 'flNoDate'", LinearLayout.class);
    target.rongContent = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'rongContent'", FrameLayout.class);
    target.baseLeftTextView = Utils.findRequiredViewAsType(source, R.id.baseLeftTextView, "field 'baseLeftTextView'", TextView.class);
    target.baseLeftToolbar = Utils.findRequiredViewAsType(source, R.id.baseLeftToolbar, "field 'baseLeftToolbar'", RelativeLayout.class);
    target.baseRightImageView = Utils.findRequiredViewAsType(source, R.id.baseRightImageView, "field 'baseRightImageView'", ImageView.class);
    target.baseRightTextView = Utils.findRequiredViewAsType(source, R.id.baseRightTextView, "field 'baseRightTextView'", ImageView.class);
    target.baseRightToolbar = Utils.findRequiredViewAsType(source, R.id.baseRightToolbar, "field 'baseRightToolbar'", RelativeLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.baseTitle, "field 'baseTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    target.rcEmptyTv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rcEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAllFragment target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.flNoDate = null;
    target.rongContent = null;
    target.baseLeftTextView = null;
    target.baseLeftToolbar = null;
    target.baseRightImageView = null;
    target.baseRightTextView = null;
    target.baseRightToolbar = null;
    target.baseTitle = null;
    target.toolbarLayout = null;
    target.rcEmptyTv = null;
  }
}
