/*
 * Connects DoctorInfoActivity's seven view fields to the views in its layout and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id in the given source and casts the result to the field's type.
 * unbind() clears the target reference before it nulls the fields, so a second call throws rather
 * than running twice.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.satan.dorrora.R;
import com.privenix.widget.widget.RoundImageView;

public class DoctorInfoActivity_ViewBinding implements Unbinder {
    private DoctorInfoActivity target;

    @UiThread
    public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
        // The decor view is the root of the whole window, so this only finds the views after
        // setContentView has put the layout in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is missing or has a
        // different view type, so the layout and the field types must match.
        target.rivInfoPic = Utils.findRequiredViewAsType(source, R.id.rivInfoPic, "field 'rivInfoPic'", RoundImageView.class);
        target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tvInfoName, "field 'tvInfoName'", TextView.class);
        target.tvInfoHospital = Utils.findRequiredViewAsType(source, R.id.tvInfoHospital, "field 'tvInfoHospital'", TextView.class);
        target.tvInfoWork = Utils.findRequiredViewAsType(source, R.id.tvInfoWork, "field 'tvInfoWork'", TextView.class);
        target.tvDocSkill = Utils.findRequiredViewAsType(source, R.id.tvDocSkill, "field 'tvDocSkill'", TextView.class);
        target.tvDocIntroduce = Utils.findRequiredViewAsType(source, R.id.tvDocIntroduce, "field 'tvDocIntroduce'", TextView.class);
        target.tvCommunicate = Utils.findRequiredViewAsType(source, R.id.tvCommunicate, "field 'tvCommunicate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorInfoActivity target = this.target;
        // A null target means unbind already ran; this throws IllegalStateException instead of
        // writing to a stale activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivInfoPic = null;
        target.tvInfoName = null;
        target.tvInfoHospital = null;
        target.tvInfoWork = null;
        target.tvDocSkill = null;
        target.tvDocIntroduce = null;
        target.tvCommunicate = null;
    }
}
