/*
 * Binds the views of a MineFragment's layout to the fragment's fields and sends clicks on twelve
 * of those views to the fragment's single onViewClicked method. The constructor looks up each view
 * by id in the source view, casts it, stores it in the fragment and, for clickable views, also
 * keeps it in a field here and attaches a debouncing listener. unbind reverses this: it clears the
 * fragment's 19 view fields, then removes each stored listener. The constructor must run before
 * any of the fragment's view fields are read, and unbind may run only once.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;
import com.privenix.widget.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind can still remove its
   * listener after the fragment's own fields have been cleared.
   */
  private View rivHeadPicView;
  private View tvNameView;
  private View tvLoginView;
  private View tvNoCardView;
  private View tvAddCardView;
  private View rlFeedBackView;
  private View rlSettingView;
  private View rlAboutUsView;
  private View tvQuitView;
  private View rlPatientView;
  private View ivPersonInfoView;
  private View rlMyCardListView;

  /**
   * findRequiredView throws IllegalStateException with the quoted description when the id is
   * absent from source, and castView throws when the view is not of the expected class, so a
   * layout missing any of these ids fails here instead of leaving a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rivHeadPic, "field 'rivHeadPic' and method 'onViewClicked'");
    target.rivHeadPic = Utils.castView(view, R.id.rivHeadPic, "field 'rivHeadPic'", RoundImageView.class);
    rivHeadPicView = view;
    // The anonymous listener captures target and passes the clicked view on, so the fragment's one
    // handler can tell the twelve clickable views apart; DebouncingOnClickListener drops rapid
    // repeat clicks before doClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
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
    view = Utils.findRequiredView(source, R.id.tvNoCard, "field 'tvNoCard' and method 'onViewClicked'");
    target.tvNoCard = Utils.castView(view, R.id.tvNoCard, "field 'tvNoCard'", TextView.class);
    tvNoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not stored here,
    // because there is no listener to remove for them later.
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.llPersonInfo, "field 'llPersonInfo'", LinearLayout.class);
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tvMyCard, "field 'tvMyCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMyCardList, "field 'rlMyCardList' and method 'onViewClicked'");
    target.rlMyCardList = Utils.castView(view, R.id.rlMyCardList, "field 'rlMyCardList'", RelativeLayout.class);
    rlMyCardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCard, "field 'tvAddCard' and method 'onViewClicked'");
    target.tvAddCard = Utils.castView(view, R.id.tvAddCard, "field 'tvAddCard'", TextView.class);
    tvAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFeedBack, "field 'rlFeedBack' and method 'onViewClicked'");
    target.rlFeedBack = Utils.castView(view, R.id.rlFeedBack, "field 'rlFeedBack'", RelativeLayout.class);
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSetting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAboutUs, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rlAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tvQuit, "field 'tvQuit'", TextView.class);
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    // viewV is bound as a plain View, so no cast is made and any view type in the layout is
    // accepted.
    target.viewV = Utils.findRequiredView(source, R.id.viewV, "field 'viewV'");
    view = Utils.findRequiredView(source, R.id.ivPersonInfo, "field 'ivPersonInfo' and method 'onViewClicked'");
    target.ivPersonInfo = Utils.castView(view, R.id.ivPersonInfo, "field 'ivPersonInfo'", ImageView.class);
    ivPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPatient, "field 'rlPatient' and method 'onViewClicked'");
    target.rlPatient = Utils.castView(view, R.id.rlPatient, "field 'rlPatient'", RelativeLayout.class);
    rlPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super; the target is cleared first, so a second call
   * throws instead of running into the already-nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHeadPic = null;
    target.tvName = null;
    target.tvLogin = null;
    target.tvNoCard = null;
    target.llPersonInfo = null;
    target.tvMyCard = null;
    target.rlMyCardList = null;
    target.tvAddCard = null;
    target.tvFeedBack = null;
    target.rlFeedBack = null;
    target.tvSetting = null;
    target.rlSetting = null;
    target.tvAboutUs = null;
    target.rlAboutUs = null;
    target.tvQuit = null;
    target.toolbarLayout = null;
    target.viewV = null;
    target.ivPersonInfo = null;
    target.rlPatient = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, which the views
    // would otherwise keep referencing through them.
    rivHeadPicView.setOnClickListener(null);
    rivHeadPicView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvNoCardView.setOnClickListener(null);
    tvNoCardView = null;
    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    rlPatientView.setOnClickListener(null);
    rlPatientView = null;
    ivPersonInfoView.setOnClickListener(null);
    ivPersonInfoView = null;
    rlMyCardListView.setOnClickListener(null);
    rlMyCardListView = null;
  }
}
