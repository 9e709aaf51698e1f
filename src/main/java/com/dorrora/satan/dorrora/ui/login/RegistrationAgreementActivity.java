/*
 * A static screen that sets the agreement layout and configures the base-class title bar with a
 * black title and a back icon, with no other logic.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.os.Bundle;

import com.dorrora.satan.dorrora.R;
import com.privenix.core.base.BaseActivity;

/**
 * 用户协议和隐私政策
 */
public class RegistrationAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_agreement);
        setTitleText("用户协议");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
    }
}
