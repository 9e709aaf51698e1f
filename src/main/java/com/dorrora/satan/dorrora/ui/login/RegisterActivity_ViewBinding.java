/*
 * Butter Knife binding for RegisterActivity. It finds nine views in the root and assigns them to
 * the activity. Four of them (close, agreement, code and submit) also get a debouncing click
 * listener that forwards to onViewClicked. unbind clears the fields, detaches those four
 * listeners, and throws if called twice.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;
import com.privenix.widget.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind checks it and clears it to block a repeat.
   */
  private RegisterActivity target;

  /**
   * The four clickable views are kept so their listeners can be removed after the activity fields
   * are nulled.
   */
  private View ivLoginCloseView;
  private View tvAgreementView;
  private View tvCodeNumView;
  private View tvLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Both the lookup and the cast report the field name if the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.ivLoginClose, "field 'ivLoginClose' and method 'onViewClicked'");
    target.ivLoginClose = Utils.castView(view, R.id.ivLoginClose, "field 'ivLoginClose'", ImageView.class);
    ivLoginCloseView = view;
    // Rapid repeat taps are dropped by the debouncing listener. All four handlers share
    // onViewClicked, which distinguishes them by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five input and layout views get fields only, with no handlers.
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.llPhoneLogin, "field 'llPhoneLogin'", LinearLayout.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cetPhone, "field 'cetPhone'", ClearEditText.class);
    target.cetCoreNum = Utils.findRequiredViewAsType(source, R.id.cetCoreNum, "field 'cetCoreNum'", ClearEditText.class);
    target.cetPassword = Utils.findRequiredViewAsType(source, R.id.cetPassword, "field 'cetPassword'", ClearEditText.class);
    target.cetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.cetPasswordAgain, "field 'cetPasswordAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCodeNum, "field 'tvCodeNum' and method 'onViewClicked'");
    target.tvCodeNum = Utils.castView(view, R.id.tvCodeNum, "field 'tvCodeNum'", TextView.class);
    tvCodeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginClose = null;
    target.llPhoneLogin = null;
    target.cetPhone = null;
    target.cetCoreNum = null;
    target.cetPassword = null;
    target.cetPasswordAgain = null;
    target.tvAgreement = null;
    target.tvCodeNum = null;
    target.tvLogin = null;

    // Detaching listeners through the stored views removes the captured references to the
    // activity.
    ivLoginCloseView.setOnClickListener(null);
    ivLoginCloseView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvCodeNumView.setOnClickListener(null);
    tvCodeNumView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
