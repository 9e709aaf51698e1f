/*
 * Connects MyPersonInfoActivity's view fields to the views of a layout and sends clicks on five
 * RelativeLayout rows to the activity's one onViewClicked handler. The constructor finds each id
 * under the given root, casts it to the field's type and stores it in the activity. For each
 * clickable row it also keeps the plain View in a field of its own. unbind uses those kept
 * references to detach the listeners, so the constructor and unbind must cover the same rows.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;
import com.privenix.widget.widget.RoundImageView;

public class MyPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also the sign that the bindings were already cleared.
   */
  private MyPersonInfoActivity target;

  /**
   * Row views are kept here only so unbind can still remove their click listeners after the
   * activity's own fields have been nulled.
   */
  private View rlPersonView;

  private View rlNameView;

  private View rlIDCardView;

  private View rlGenderView;

  private View rlAgeView;

  @UiThread
  public MyPersonInfoActivity_ViewBinding(MyPersonInfoActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the content
    // view; calling this before setContentView makes the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPersonInfoActivity_ViewBinding(final MyPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException that quotes the description string when
    // the id is absent, so a layout change shows up here at bind time.
    target.rivHeadPic = Utils.findRequiredViewAsType(source, R.id.rivHeadPic, "field 'rivHeadPic'", RoundImageView.class);
    // The row is fetched once as a plain View, then cast for the field and reused for the
    // listener, so the field, the kept reference and the listener all share one instance.
    view = Utils.findRequiredView(source, R.id.rlPerson, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rlPerson, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    // The debouncing listener drops any click that arrives before the re-enable posted by the
    // previous click has run; all five rows call the same method, which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlName, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlIDCard, "field 'rlIDCard' and method 'onViewClicked'");
    target.rlIDCard = Utils.castView(view, R.id.rlIDCard, "field 'rlIDCard'", RelativeLayout.class);
    rlIDCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvGenderMore = Utils.findRequiredViewAsType(source, R.id.tvGenderMore, "field 'tvGenderMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlGender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rlGender, "field 'rlGender'", RelativeLayout.class);
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgeMore = Utils.findRequiredViewAsType(source, R.id.tvAgeMore, "field 'tvAgeMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAge, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rlAge, "field 'rlAge'", RelativeLayout.class);
    rlAgeView = view;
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
    MyPersonInfoActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHeadPic = null;
    target.rlPerson = null;
    target.tvName = null;
    target.rlName = null;
    target.tvIDCard = null;
    target.rlIDCard = null;
    target.tvPhoneNum = null;
    target.tvGenderMore = null;
    target.rlGender = null;
    target.tvAgeMore = null;
    target.rlAge = null;

    // Listeners are removed as well as references dropped, since each anonymous listener holds the
    // activity and would otherwise keep calling onViewClicked on it.
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlIDCardView.setOnClickListener(null);
    rlIDCardView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
  }
}
