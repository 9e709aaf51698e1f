/*
 * Binds HomeFragment's annotated fields to views of an inflated layout and releases them again.
 * The constructor resolves each id inside the source view and assigns it to the matching field of
 * the target. unbind sets those same fields to null and may be called only once per binding.
 */
package com.dorrora.satan.dorrora.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrora.satan.dorrora.R;
import com.privenix.widget.widget.BottomScrollView;
import com.privenix.widget.widget.NoScrollListView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // Kept so that unbind can find the fragment whose fields it must clear.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source view or has a
        // different type, so a layout missing any of these fourteen views fails during binding
        // instead of later.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tvTeach, "field 'tvTeach'", TextView.class);
        target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tvWrite, "field 'tvWrite'", TextView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
        target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", TextView.class);
        target.lvNews = Utils.findRequiredViewAsType(source, R.id.lvNews, "field 'lvNews'", NoScrollListView.class);
        target.llNoContect = Utils.findRequiredViewAsType(source, R.id.ll_no_contect, "field 'llNoContect'", LinearLayout.class);
        target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", BottomScrollView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
        target.tvReload = Utils.findRequiredViewAsType(source, R.id.tvReload, "field 'tvReload'", TextView.class);
        target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", ImageView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    }

    /**
     * The second call throws because target is set to null before the fields are cleared, which
     * makes a repeated unbind detectable.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, HomeFragment's view fields read as null, and its network callbacks test
        // mainScrollView to stop early.
        target.banner = null;
        target.tvTeach = null;
        target.tvWrite = null;
        target.tvReport = null;
        target.ivEnd = null;
        target.lvNews = null;
        target.llNoContect = null;
        target.mainScrollView = null;
        target.tvMore = null;
        target.rlMore = null;
        target.tvReload = null;
        target.llNoNet = null;
        target.ivFirst = null;
        target.ivNoData = null;
    }
}
