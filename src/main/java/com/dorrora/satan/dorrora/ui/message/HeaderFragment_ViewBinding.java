/*
 * Connects HeaderFragment's three view fields to the views under a given root and nulls them on
 * unbind. It has only the root-taking constructor, since a fragment has no window of its own.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;

public class HeaderFragment_ViewBinding implements Unbinder {
    private HeaderFragment target;

    @UiThread
    public HeaderFragment_ViewBinding(HeaderFragment target, View source) {
        this.target = target;

        // viewV is declared as a plain View, so the lookup only needs the id to exist and no cast
        // is made.
        target.viewV = Utils.findRequiredView(source, R.id.viewV, "field 'viewV'");
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
        target.rlMyDoctor = Utils.findRequiredViewAsType(source, R.id.rlMyDoctor, "field 'rlMyDoctor'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewV = null;
        target.tvLook = null;
        target.rlMyDoctor = null;
    }
}
