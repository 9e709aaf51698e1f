/*
 * Butter Knife binding for AddPatientInfoActivity: the constructor fills each annotated field from
 * the layout and attaches click listeners that forward to onViewClicked. The two clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are nulled. unbind may run only once per binding.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;
import com.privenix.widget.widget.ClearEditText;

public class AddPatientInfoActivity_ViewBinding implements Unbinder {
  private AddPatientInfoActivity target;

  /**
   * Held separately from target.tvCodeNum because unbind nulls the activity's field before it
   * removes the listener.
   */
  private View tvCodeNumView;

  private View tvAddInfoConfirmView;

  @UiThread
  public AddPatientInfoActivity_ViewBinding(AddPatientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPatientInfoActivity_ViewBinding(final AddPatientInfoActivity target, View source) {
    this.target = target;

    target.rbIDCard = Utils.findRequiredViewAsType(source, R.id.rbIDCard, "field 'rbIDCard'", RadioButton.class);
    target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rbPhone, "field 'rbPhone'", RadioButton.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", EditText.class);
    target.cetCoreNum = Utils.findRequiredViewAsType(source, R.id.cetCoreNum, "field 'cetCoreNum'", ClearEditText.class);
    // For a clickable view, one generic View is fetched, cast into the typed field, stored for
    // unbind and given the listener, so all four steps act on the same object.
    View view;
    view = Utils.findRequiredView(source, R.id.tvCodeNum, "field 'tvCodeNum' and method 'onViewClicked'");
    target.tvCodeNum = Utils.castView(view, R.id.tvCodeNum, "field 'tvCodeNum'", TextView.class);
    tvCodeNumView = view;
    // Butter Knife's debouncing listener calls doClick, which hands the clicked view to the
    // activity so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor parameter rather than this.target, which
        // is why that parameter is declared final.
        target.onViewClicked(p0);
      }
    });
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.llPhoneLogin, "field 'llPhoneLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddInfoConfirm, "field 'tvAddInfoConfirm' and method 'onViewClicked'");
    target.tvAddInfoConfirm = Utils.castView(view, R.id.tvAddInfoConfirm, "field 'tvAddInfoConfirm'", TextView.class);
    tvAddInfoConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgAddInfo = Utils.findRequiredViewAsType(source, R.id.rgAddInfo, "field 'rgAddInfo'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPatientInfoActivity target = this.target;
    // Calling unbind twice throws, because the first call clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbIDCard = null;
    target.rbPhone = null;
    target.etName = null;
    target.etPhone = null;
    target.etIDCard = null;
    target.cetCoreNum = null;
    target.tvCodeNum = null;
    target.llPhoneLogin = null;
    target.tvAddInfoConfirm = null;
    target.rgAddInfo = null;

    // Removing the listeners releases the anonymous classes that hold the activity, and nulling
    // the stored views ends this object's references to the layout.
    tvCodeNumView.setOnClickListener(null);
    tvCodeNumView = null;
    tvAddInfoConfirmView.setOnClickListener(null);
    tvAddInfoConfirmView = null;
  }
}
