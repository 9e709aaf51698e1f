/*
 * Connects PushListActivity's four view fields, among them the list view and the
 * SmartRefreshLayout around it, to views found by id. unbind sets the same fields back to null. A
 * missing id or a wrong widget class makes the lookup throw with the field named.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushListActivity_ViewBinding implements Unbinder {
  private PushListActivity target;

  @UiThread
  public PushListActivity_ViewBinding(PushListActivity target) {
    // Searches from the window's decor view, so it works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushListActivity_ViewBinding(PushListActivity target, View source) {
    this.target = target;

    target.llNoContect = Utils.findRequiredViewAsType(source, R.id.ll_no_contect, "field 'llNoContect'", LinearLayout.class);
    target.lvPushList = Utils.findRequiredViewAsType(source, R.id.lvPushList, "field 'lvPushList'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushListActivity target = this.target;
    // Because target is nulled first, any later unbind call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoContect = null;
    target.lvPushList = null;
    target.smartRefresh = null;
    target.ivNoData = null;
  }
}
