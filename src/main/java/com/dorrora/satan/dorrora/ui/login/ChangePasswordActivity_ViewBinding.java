/*
 * Butter Knife binding for ChangePasswordActivity. The constructor finds six views in the given
 * root and assigns them to the activity's fields, and it throws if a required id is absent. unbind
 * clears those fields once and rejects a second call.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The one-argument form binds against the window's decor view, so it must run after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both locates the view and checks its class, naming the field in the
    // error on a miss or mismatch.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tvSumbit, "field 'tvSumbit'", TextView.class);
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rlChangePassword, "field 'rlChangePassword'", RelativeLayout.class);
    // view1 is kept as a plain View, so no type check applies to it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target doubles as the "still bound" flag. Because the next line clears it, any second unbind
    // throws instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.tvSumbit = null;
    target.rlChangePassword = null;
    target.view1 = null;
  }
}
