/*
 * Assigns thirteen views of the patient info layout to PatientInfoActivity's fields and clears
 * them again on unbind. The constructor looks up each id under a root view. unbind nulls exactly
 * the fields the constructor set. No listeners are attached, so dropping the field references is
 * all unbind has to undo.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;

public class PatientInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is what makes a second
   * unbind fail.
   */
  private PatientInfoActivity target;

  @UiThread
  public PatientInfoActivity_ViewBinding(PatientInfoActivity target) {
    // Searches the whole window, so setContentView must have run first or the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientInfoActivity_ViewBinding(PatientInfoActivity target, View source) {
    this.target = target;

    // viewV and view1 are fetched as plain Views with no type check, while the other eleven are
    // cast to their declared widget types; a missing id throws an exception that quotes the field
    // description.
    target.viewV = Utils.findRequiredView(source, R.id.viewV, "field 'viewV'");
    target.baseLeftTextView = Utils.findRequiredViewAsType(source, R.id.baseLeftTextView, "field 'baseLeftTextView'", TextView.class);
    target.baseLeftToolbar = Utils.findRequiredViewAsType(source, R.id.baseLeftToolbar, "field 'baseLeftToolbar'", RelativeLayout.class);
    target.baseRightImageView = Utils.findRequiredViewAsType(source, R.id.baseRightImageView, "field 'baseRightImageView'", ImageView.class);
    target.baseRightTextView = Utils.findRequiredViewAsType(source, R.id.baseRightTextView, "field 'baseRightTextView'", TextView.class);
    target.baseRightToolbar = Utils.findRequiredViewAsType(source, R.id.baseRightToolbar, "field 'baseRightToolbar'", RelativeLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.baseTitle, "field 'baseTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rlChangePassword, "field 'rlChangePassword'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tvPatientIDCard, "field 'tvPatientIDCard'", TextView.class);
    target.tvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tvPatientPhone, "field 'tvPatientPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInfoActivity target = this.target;
    // Calling unbind a second time throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a newly bound field has to be added
    // to both lists.
    target.viewV = null;
    target.baseLeftTextView = null;
    target.baseLeftToolbar = null;
    target.baseRightImageView = null;
    target.baseRightTextView = null;
    target.baseRightToolbar = null;
    target.baseTitle = null;
    target.toolbarLayout = null;
    target.tvPatientName = null;
    target.rlChangePassword = null;
    target.view1 = null;
    target.tvPatientIDCard = null;
    target.tvPatientPhone = null;
  }
}
