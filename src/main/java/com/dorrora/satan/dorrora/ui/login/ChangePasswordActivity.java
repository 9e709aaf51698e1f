/*
 * Password screen serving two flows chosen by the launching Intent's "type" extra: "isLogin"
 * changes the signed-in user's password, and any other value resets a forgotten one. initView
 * stores the Intent and hides the old-password row outside the signed-in flow. The submit listener
 * validates the two new-password fields and then posts to the server. A success code shows the
 * server message; the change flow then closes the screen, and the reset flow returns to
 * LoginActivity.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.widget.listener.OnClickListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.tvSumbit)
    TextView tvSumbit;
    @BindView(R.id.rlChangePassword)
    RelativeLayout rlChangePassword;
    @BindView(R.id.view1)
    View view1;
    /**
     * Saved in initView and read again by the submit listener and by findPassWord, so initView
     * must run before either of them.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initView();
        tvSumbit.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks run in order and stop at the first failure: a new password under 6
                // characters, then a confirmation under 6, then a mismatch. For example, "abc123"
                // with "abc124" passes both length checks and stops at the mismatch toast.
                if (etNewPassword.getText().length() < 6) {
                    ToastUtil.showToastBottomShort("密码最少6位");
                } else if (etConfirmPassword.getText().length() < 6) {
                    ToastUtil.showToastBottomShort("确认密码最少6位");
                } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    ToastUtil.showToastBottomShort("两次输入密码不一致");
                } else {
                    // The "type" extra must be present, since equals is called on it directly;
                    // initView makes the same test, so the visible fields match the request that
                    // is sent.
                    if (intent.getStringExtra("type").equals("isLogin")) {
                        changePassWord();
                    } else {
                        findPassWord();
                    }
                }
            }
        });
    }

    private void initView() {
        intent = getIntent();
        if (intent.getStringExtra("type").equals("isLogin")) {
            // The old-password row is shown only in the signed-in flow, because only
            // changePassWord sends an old password.
            rlChangePassword.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        } else {
            rlChangePassword.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
        setTitleText("修改密码");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
    }

    /**
     * 在登录状态下修改密码
     */
    private void changePassWord() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("password", etOldPassword.getText().toString());
        // The confirmation text is sent as the new password; the earlier equality check makes it
        // identical to the new-password field.
        loginMap.put("newPassword", etConfirmPassword.getText().toString());
        loginMap.put("userId", AppSession.getUserId());
        HttpUtils.post("https://followup.example/mobile/app/updatePassword", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // Only a response code equal to AppContent.OK shows the server message and closes
                // the screen.
                if (AppContent.OK.equals(response.getCode())) {
                    ToastUtil.showToastBottomShort(response.getMessage());
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * 在未登录状态下找回密码
     */
    private void findPassWord() {
        Map<String, String> loginMap = new HashMap<>();
        // The reset request carries no old password; phone and code come from the Intent extras
        // rather than from fields on this screen.
        loginMap.put("userType", "2");
        loginMap.put("phone",intent.getStringExtra("phone"));
        loginMap.put("code",intent.getStringExtra("code"));
        loginMap.put("password",etConfirmPassword.getText().toString());
        HttpUtils.post("https://followup.example/mobile/app/findPassWord", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // As in the change flow, only AppContent.OK leads to the toast and the jump back
                // to LoginActivity.
                if (AppContent.OK.equals(response.getCode())) {
                    ToastUtil.showToastBottomShort(response.getMessage());
                    Intent intent = new Intent();
                    intent.setClass(ChangePasswordActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清空除Login页外的其他Activity
                    toActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }
}
