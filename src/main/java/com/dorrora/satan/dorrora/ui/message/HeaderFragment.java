/*
 * Provides a header with a text button. The button opens the doctor list when a user is signed in
 * and the login screen when none is. onCreateView sets the layout through the base class, attaches
 * the click handler to the view it finds there, and returns the base class's view.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.dorrora.satan.dorrora.util.CheckUserUtil;
import com.privenix.core.base.BaseFragment;
import com.privenix.widget.listener.OnClickListener;

public class HeaderFragment extends BaseFragment {
    @BindView(R.id.viewV)
    View viewV;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.rlMyDoctor)
    RelativeLayout rlMyDoctor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.fragment_header);//设置资源r.layout.fragment_header
        TextView tvLook = (TextView) findViewById(R.id.tvLook);//注意这里是调用父类的方法来findViewById，局部findViewById
        tvLook.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The sign-in check runs on each tap, so signing in while the header is visible
                // takes effect on the next tap without rebuilding the view.
                if (CheckUserUtil.isNotLogin()){
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    toActivity(new Intent(getActivity(), DoctorListActivity.class));
                }
            }
        });
        // Returns the view that the base class holds after setContentView, the same root tvLook
        // was found in.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
