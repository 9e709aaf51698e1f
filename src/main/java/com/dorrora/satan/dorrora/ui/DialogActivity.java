/*
 * Shows a modal notice that the account has signed in on another device. Tapping OK opens the
 * login screen and closes the notice.
 */
package com.dorrora.satan.dorrora.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.privenix.core.base.BaseActivity;
import com.privenix.widget.listener.OnClickListener;

/**
 * 账号在其他设备登录的提示框
 */
public class DialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Touches outside the window do not close it, which keeps the user on the OK path.
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.tvDialogMessage)).setText("您的账号已在其他设备登录，请重新登录");
        findViewById(R.id.tvDialogOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(new Intent(DialogActivity.this, LoginActivity.class));
                // Finishing after starting login removes this notice from the back stack, so going
                // back from login does not show it again.
                finish();
            }
        });
    }
}
