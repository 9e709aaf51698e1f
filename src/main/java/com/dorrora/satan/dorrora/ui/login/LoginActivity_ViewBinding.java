/*
 * Butter Knife binding for LoginActivity. It finds sixteen views in the root and stores each one
 * in the activity. For eight of them it also keeps its own reference and routes clicks through a
 * debouncing listener to the activity's single onViewClicked handler. unbind reverses all of this:
 * it nulls the activity fields, then removes each click listener so the views stop holding the
 * activity.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind clears it and uses that to refuse a second call.
   */
  private LoginActivity target;

  /**
   * These eight views received click listeners. They are held here so unbind can detach the
   * listeners after the activity fields are already nulled.
   */
  private View ivLoginCloseView;
  private View tvRegisterView;
  private View tvPhoneLoginView;
  private View tvAccountLoginView;
  private View tvForgetPasswordView;
  private View tvCodeNumView;
  private View tvWeiXinLoginView;
  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so call it only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports exactly which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ivLoginClose, "field 'ivLoginClose' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and names the field if it is not.
    target.ivLoginClose = Utils.castView(view, R.id.ivLoginClose, "field 'ivLoginClose'", ImageView.class);
    ivLoginCloseView = view;
    // A debouncing listener drops a click that follows another too closely. Every clickable view
    // calls the same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only needs a field and has no handler, so no extra view reference is kept for it.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginTitle, "field 'tvLoginTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccountLogin, "field 'tvAccountLogin' and method 'onViewClicked'");
    target.tvAccountLogin = Utils.castView(view, R.id.tvAccountLogin, "field 'tvAccountLogin'", TextView.class);
    tvAccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone and code inputs are bound as ClearEditText without handlers.
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cetPhone, "field 'cetPhone'", ClearEditText.class);
    target.cetCoreNum = Utils.findRequiredViewAsType(source, R.id.cetCoreNum, "field 'cetCoreNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCodeNum, "field 'tvCodeNum' and method 'onViewClicked'");
    target.tvCodeNum = Utils.castView(view, R.id.tvCodeNum, "field 'tvCodeNum'", TextView.class);
    tvCodeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetPassword = Utils.findRequiredViewAsType(source, R.id.cetPassword, "field 'cetPassword'", ClearEditText.class);
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tvOtherLogin, "field 'tvOtherLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWeiXinLogin, "field 'tvWeiXinLogin' and method 'onViewClicked'");
    // tvWeiXinLogin is checked as an ImageView despite its prefix, so the layout must declare it
    // as one.
    target.tvWeiXinLogin = Utils.castView(view, R.id.tvWeiXinLogin, "field 'tvWeiXinLogin'", ImageView.class);
    tvWeiXinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three layouts are bound as LinearLayout fields only, with no click handlers.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.llPhoneLogin, "field 'llPhoneLogin'", LinearLayout.class);
    target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.llPasswordLogin, "field 'llPasswordLogin'", LinearLayout.class);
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
    LoginActivity target = this.target;
    // A cleared target means unbind already ran, and repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginClose = null;
    target.tvLoginTitle = null;
    target.tvRegister = null;
    target.tvPhoneLogin = null;
    target.tvAccountLogin = null;
    target.tvForgetPassword = null;
    target.cetPhone = null;
    target.cetCoreNum = null;
    target.tvCodeNum = null;
    target.cetPassword = null;
    target.tvOtherLogin = null;
    target.tvWeiXinLogin = null;
    target.llLogin = null;
    target.llPhoneLogin = null;
    target.llPasswordLogin = null;
    target.tvLogin = null;

    // Listeners are removed through the stored views, because the activity fields that pointed at
    // them were nulled just above.
    ivLoginCloseView.setOnClickListener(null);
    ivLoginCloseView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    tvAccountLoginView.setOnClickListener(null);
    tvAccountLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvCodeNumView.setOnClickListener(null);
    tvCodeNumView = null;
    tvWeiXinLoginView.setOnClickListener(null);
    tvWeiXinLoginView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
