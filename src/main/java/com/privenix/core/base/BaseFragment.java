package com.privenix.core.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base fragment: setContentView inflates the layout into {@link #view}, which onCreateView returns.
 */
public class BaseFragment extends Fragment {

    protected View view;

    public void setContentView(int layout) {
        // The layout is inflated without a parent, so the layout_ params of its root are ignored.
        view = LayoutInflater.from(getActivity()).inflate(layout, null);
    }

    /**
     * Valid only after setContentView; before that, view is null.
     */
    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public void toActivity(Intent intent) {
        startActivity(intent);
    }
}
