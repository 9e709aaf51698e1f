/*
 * Registration form where the user requests an SMS code, then enters the code and a password
 * twice. Once every check passes, the phone number, code and password go as extras to
 * ConfirmationInfoActivity; no account request is sent from this screen. The SMS request and
 * countdown work as on the login screen, but the request sends type "0". Tapping the agreement
 * text opens RegistrationAgreementActivity.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.util.IDInfo.IDCardUtil;
import com.privenix.util.timer.DownTimerUtil;
import com.privenix.widget.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.ivLoginClose)
    ImageView ivLoginClose;
    @BindView(R.id.llPhoneLogin)
    LinearLayout llPhoneLogin;
    @BindView(R.id.cetPhone)
    ClearEditText cetPhone;
    @BindView(R.id.cetCoreNum)
    ClearEditText cetCoreNum;
    @BindView(R.id.cetPassword)
    ClearEditText cetPassword;
    @BindView(R.id.cetPasswordAgain)
    ClearEditText cetPasswordAgain;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvCodeNum)
    TextView tvCodeNum;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    private DownTimerUtil downTimerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // initView uses the bound tvAgreement, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        SpannableString spannableString = new SpannableString("注册代表您已同意《示例健康APP用户协议和隐私政策》");
        //《》内的协议名称着深色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A3A3A")), 8, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableString);
    }

    @OnClick({R.id.tvCodeNum, R.id.ivLoginClose, R.id.tvLogin, R.id.tvAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCodeNum:
                if ("".equals(cetPhone.getText().toString())) {
                    ToastUtil.showToastBottomShort("请输入手机号");
                } else {
                    if (!IDCardUtil.isMobileNO(cetPhone.getText().toString())) {
                        ToastUtil.showToastBottomShort("手机号码不正确");
                    } else {
                        //网络请求--发送短信验证码
                        netSendVerify();
                    }
                }
                break;
            case R.id.ivLoginClose:
                finish();
                break;
            case R.id.tvLogin:
                // The else-if chain reports only the first rule that fails: empty phone, invalid
                // phone, empty code, empty password, empty confirmation, either one shorter than
                // 6, then mismatch. For example, a 5-character password with an empty confirmation
                // shows the empty-confirmation message, not the length one.
                if ("".equals(cetPhone.getText().toString())) {
                    ToastUtil.showToastBottomShort("请输入手机号");
                } else if (!IDCardUtil.isMobileNO(cetPhone.getText().toString())) {
                    ToastUtil.showToastBottomShort("手机号码不正确");
                } else if ("".equals(cetCoreNum.getText().toString())) {
                    ToastUtil.showToastBottomShort("请输入短信验证码");
                } else if ("".equals(cetPassword.getText().toString())) {
                    ToastUtil.showToastBottomShort("请输入密码");
                } else if ("".equals(cetPasswordAgain.getText().toString())) {
                    ToastUtil.showToastBottomShort("请输入确认密码");
                } else if (cetPassword.getText().length() < 6) {
                    ToastUtil.showToastBottomShort("密码最少6位");
                } else if (cetPasswordAgain.getText().length() < 6) {
                    ToastUtil.showToastBottomShort("确认密码最少6位");
                } else if (!cetPassword.getText().toString().equals(cetPasswordAgain.getText().toString())) {
                    ToastUtil.showToastBottomShort("两次输入密码不一致");
                } else if (!cetPasswordAgain.getText().toString().equals(cetPassword.getText().toString())) {
                    ToastUtil.showToastBottomShort("两次输入密码不一致");
                } else {
                    //校验通过,进入信息确认页
                    Intent intent = new Intent(RegisterActivity.this, ConfirmationInfoActivity.class);
                    // Only these three values are handed to the next screen. The confirmation
                    // field can stand for the password because the checks above have already made
                    // the two equal.
                    intent.putExtra("phone", cetPhone.getText().toString());
                    intent.putExtra("code", cetCoreNum.getText().toString());
                    intent.putExtra("password", cetPasswordAgain.getText().toString());
                    toActivity(intent);
                }
                break;
            case R.id.tvAgreement:
                toActivity(new Intent(RegisterActivity.this, RegistrationAgreementActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 发送短信验证码
     */
    private void netSendVerify() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("phone", cetPhone.getText().toString());
        loginMap.put("type", "0");

        HttpUtils.post("https://server.example/mobile/app/sendSMSCode", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // The countdown starts only on an AppContent.OK response, so a refused request
                // leaves tvCodeNum clickable.
                if (AppContent.OK.equals(response.getCode())) {
                    messageTime();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * 短信验证码发送倒计时
     */
    public void messageTime() {
        if (downTimerUtil != null) {
            // Cancels any earlier countdown so only one timer updates tvCodeNum.
            downTimerUtil.cancel();
        }
        downTimerUtil = new DownTimerUtil(1000 * 60, 1000);
        downTimerUtil.start();
        downTimerUtil.setTimerCallBack(new DownTimerUtil.TimerCallBack() {
            @Override
            public void onFinish() {
                tvCodeNum.setText("重新发送");
                tvCodeNum.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvCodeNum.setClickable(false);
                // Shows whole seconds left, so 30999 ms remaining gives "30s". onFinish then sets
                // the resend text and makes tvCodeNum clickable again.
                tvCodeNum.setText(millisUntilFinished / 1000 + "s");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvCodeNum after the activity is destroyed;
        // the field is null if no code was requested.
        if (downTimerUtil != null) {
            downTimerUtil.cancel();
        }
    }
}
