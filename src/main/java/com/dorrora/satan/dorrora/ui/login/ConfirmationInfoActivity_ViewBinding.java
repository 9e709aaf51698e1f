/*
 * Looks up the activity's views by ID inside a root view and stores them in the activity's fields.
 * Clicks on the tvConfirmImg and tvConfirm views go to the activity's onViewClicked, and unbind
 * later undoes all of it. The two View fields keep the clickable views so unbind can still detach
 * their listeners after the activity's fields are nulled.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;

public class ConfirmationInfoActivity_ViewBinding implements Unbinder {
  private ConfirmationInfoActivity target;

  private View tvConfirmImgView;
  private View tvConfirmView;

  @UiThread
  public ConfirmationInfoActivity_ViewBinding(ConfirmationInfoActivity target) {
    // Uses the window's decor view as the root, so every ID is searched for across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationInfoActivity_ViewBinding(final ConfirmationInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes these lookups fail here at bind time rather
    // than later at first use.
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
    target.tvConfirmAge = Utils.findRequiredViewAsType(source, R.id.tvConfirmAge, "field 'tvConfirmAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirmImg, "field 'tvConfirmImg' and method 'onViewClicked'");
    target.tvConfirmImg = Utils.castView(view, R.id.tvConfirmImg, "field 'tvConfirmImg'", ImageView.class);
    tvConfirmImgView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationInfoActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNum = null;
    target.tvConfirmAge = null;
    target.tvConfirmImg = null;
    target.tvConfirm = null;

    // The listeners hold a reference to target; removing them lets the activity be released.
    tvConfirmImgView.setOnClickListener(null);
    tvConfirmImgView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
