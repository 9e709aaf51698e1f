/*
 * Connects DoctorListActivity's four view fields to its layout and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, and the other searches a given root.
 * Each lookup needs the id to exist with the matching view type.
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

public class DoctorListActivity_ViewBinding implements Unbinder {
    private DoctorListActivity target;

    @UiThread
    public DoctorListActivity_ViewBinding(DoctorListActivity target) {
        // This works only after setContentView, because the decor view holds the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorListActivity_ViewBinding(DoctorListActivity target, View source) {
        this.target = target;

        // The layout id ll_no_contect is bound to the field llNoContect. If either name is renamed
        // without the other, this lookup fails at runtime.
        target.llNoContect = Utils.findRequiredViewAsType(source, R.id.ll_no_contect, "field 'llNoContect'", LinearLayout.class);
        target.lvDoctorList = Utils.findRequiredViewAsType(source, R.id.lvDoctorList, "field 'lvDoctorList'", ListView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorListActivity target = this.target;
        // unbind can run only once; a second call finds a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoContect = null;
        target.lvDoctorList = null;
        target.smartRefresh = null;
        target.ivNoData = null;
    }
}
