/*
 * Binds twelve views from a NewsListActivity layout into the activity's fields and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * accepts any root, and both fill every field in one pass. unbind may be called only once after
 * binding; it drops the stored target and nulls each field the constructor set.
 */
package com.dorrora.satan.dorrora.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private NewsListActivity target;

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // The decor view is the root of the whole activity window, so every id in the content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
    this.target = target;

    // viewV is looked up without a type check because the field is a plain View; the quoted
    // description appears in the exception Butter Knife throws when the id is absent.
    target.viewV = Utils.findRequiredView(source, R.id.viewV, "field 'viewV'");
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // change must keep these ids and view types.
    target.baseLeftTextView = Utils.findRequiredViewAsType(source, R.id.baseLeftTextView, "field 'baseLeftTextView'", TextView.class);
    target.baseLeftToolbar = Utils.findRequiredViewAsType(source, R.id.baseLeftToolbar, "field 'baseLeftToolbar'", RelativeLayout.class);
    target.baseRightImageView = Utils.findRequiredViewAsType(source, R.id.baseRightImageView, "field 'baseRightImageView'", ImageView.class);
    target.baseRightTextView = Utils.findRequiredViewAsType(source, R.id.baseRightTextView, "field 'baseRightTextView'", TextView.class);
    target.baseRightToolbar = Utils.findRequiredViewAsType(source, R.id.baseRightToolbar, "field 'baseRightToolbar'", RelativeLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.baseTitle, "field 'baseTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    target.llNoContect = Utils.findRequiredViewAsType(source, R.id.ll_no_contect, "field 'llNoContect'", LinearLayout.class);
    target.lvNewsList = Utils.findRequiredViewAsType(source, R.id.lvNewsList, "field 'lvNewsList'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity target = this.target;
    // A second unbind on the same instance throws instead of running again, because the first call
    // already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields ends the activity's references to the bound views once unbinding is done.
    target.viewV = null;
    target.baseLeftTextView = null;
    target.baseLeftToolbar = null;
    target.baseRightImageView = null;
    target.baseRightTextView = null;
    target.baseRightToolbar = null;
    target.baseTitle = null;
    target.toolbarLayout = null;
    target.llNoContect = null;
    target.lvNewsList = null;
    target.smartRefresh = null;
    target.ivNoData = null;
  }
}
