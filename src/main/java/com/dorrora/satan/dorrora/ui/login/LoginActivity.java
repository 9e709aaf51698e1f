/*
 * Login screen with two modes, SMS-code login and account-password login, switched by tapping the
 * two tab views. phoneLogin and accountLogin set the type field and swap which input block and
 * links are shown. Tapping tvLogin reads type to choose which fields to check and which request to
 * send. A login whose response code equals AppContent.OK stores the returned user ID in
 * AppSession, starts MainActivity and closes this screen. Requesting an SMS code starts a
 * countdown on tvCodeNum, which is cancelled when the activity is destroyed.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.bean.LoginBean;
import com.dorrora.satan.dorrora.ui.MainActivity;
import com.dorrora.satan.dorrora.ui.mine.ForgetPasswordActivity;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.util.IDInfo.IDCardUtil;
import com.privenix.util.timer.DownTimerUtil;
import com.privenix.widget.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ivLoginClose)
    ImageView ivLoginClose;
    @BindView(R.id.tvLoginTitle)
    TextView tvLoginTitle;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvPhoneLogin)
    TextView tvPhoneLogin;
    @BindView(R.id.tvAccountLogin)
    TextView tvAccountLogin;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.cetPhone)
    ClearEditText cetPhone;
    @BindView(R.id.cetCoreNum)
    ClearEditText cetCoreNum;
    @BindView(R.id.tvCodeNum)
    TextView tvCodeNum;
    @BindView(R.id.cetPassword)
    ClearEditText cetPassword;
    @BindView(R.id.tvOtherLogin)
    TextView tvOtherLogin;
    @BindView(R.id.tvWeiXinLogin)
    ImageView tvWeiXinLogin;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.llPhoneLogin)
    LinearLayout llPhoneLogin;
    @BindView(R.id.llPasswordLogin)
    LinearLayout llPasswordLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    //登录类型
    private int type = 0;
    /**
     * Holds the single running countdown so messageTime can cancel a previous one and onDestroy
     * can stop it; it is null until the first code request succeeds.
     */
    private DownTimerUtil downTimerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks up the @BindView IDs in the layout
        // that was just set.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all eight listed views and branches on the clicked view's ID.
     */
    @OnClick({R.id.ivLoginClose, R.id.tvPhoneLogin, R.id.tvAccountLogin, R.id.tvCodeNum, R.id.tvLogin, R.id.tvRegister, R.id.tvWeiXinLogin, R.id.tvForgetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCodeNum:
                // Checks run in order: first an empty number, then a number that
                // IDCardUtil.isMobileNO rejects. Each failure shows only its own toast, and a
                // request goes out only when both checks pass.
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
                // Leaves the screen without logging in.
                finish();
                break;
            case R.id.tvPhoneLogin:
                //手机号快捷登录
                phoneLogin();
                break;
            case R.id.tvAccountLogin:
                //账号密码登录
                accountLogin();
                break;
            case R.id.tvLogin:
                // type stays 0 until accountLogin sets it to 1, so before either tab is tapped,
                // tvLogin checks and sends the SMS-code login; any other value does nothing.
                switch (type) {
                    case 0://手机号快捷登录

                        if ("".equals(cetPhone.getText().toString())) {
                            ToastUtil.showToastBottomShort("请输入手机号");
                        } else {
                            if (!IDCardUtil.isMobileNO(cetPhone.getText().toString())) {
                                ToastUtil.showToastBottomShort("手机号码不正确");
                            } else {
                                if ("".equals(cetCoreNum.getText().toString())) {
                                    ToastUtil.showToastBottomShort("请输入短信验证码");
                                } else {
                                    netLoginCode();
                                }
                            }
                        }

                        break;
                    case 1:
                        //账号密码登录
                        if ("".equals(cetPhone.getText().toString())) {
                            ToastUtil.showToastBottomShort("请输入手机号");
                        } else {
                            if (!IDCardUtil.isMobileNO(cetPhone.getText().toString())) {
                                ToastUtil.showToastBottomShort("手机号码不正确");
                            } else {
                                if ("".equals(cetPassword.getText().toString())) {
                                    ToastUtil.showToastBottomShort("请输入密码");
                                } else {
                                    netLogin();
                                }
                            }
                        }

                        break;

                    default:
                        break;

                }
                break;
            case R.id.tvRegister:
                toActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tvForgetPassword:
                toActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            default:
                break;
        }

    }


    /**
     * 手机验证码登录
     */
    private void netLoginCode() {
        // Sends the number and the SMS code with userType "2"; on the device the code is only
        // checked for being non-empty.
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("phone", cetPhone.getText().toString());
        loginMap.put("code", cetCoreNum.getText().toString());
        loginMap.put("userType", "2");
        HttpUtils.post("https://server.example/mobile/phone/login", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // Only a response whose code equals AppContent.OK is parsed; for any other code
                // this callback does nothing.
                if (AppContent.OK.equals(response.getCode())) {
                    Gson gson = new Gson();
                    // The response object is parsed as a LoginBean, and its user ID becomes the
                    // session's user ID before MainActivity starts.
                    LoginBean userInfoBean = gson.fromJson(response.getObject(), new TypeToken<LoginBean>() {
                    }.getType());
                    AppSession.setUserId(userInfoBean.getUserId());
                    // Set before the start call, so the value is already in AppSession when
                    // MainActivity is launched.
                    AppSession.setHomeIntent("toHome");
                    toActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 账号密码登录
     */
    private void netLogin() {
        Map<String, String> loginMap = new HashMap<>();
        // Same flow as netLoginCode, but posts username and password to a different endpoint;
        // success handling is identical.
        loginMap.put("username", cetPhone.getText().toString());
        loginMap.put("password", cetPassword.getText().toString());
        loginMap.put("userType", "2");
        HttpUtils.post("https://server.example/mobile/app/login", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                if (AppContent.OK.equals(response.getCode())) {
                    Gson gson = new Gson();
                    LoginBean userInfoBean = gson.fromJson(response.getObject(), new TypeToken<LoginBean>() {
                    }.getType());
                    AppSession.setUserId(userInfoBean.getUserId());
                    AppSession.setHomeIntent("toHome");
                    toActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }


    @SuppressLint("ResourceAsColor")
    private void phoneLogin() {
        type = 0;
        // The active tab is drawn at 21sp in loginTextBlack and the inactive one at 16sp in
        // loginTextGray; accountLogin mirrors these values.
        tvPhoneLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        tvPhoneLogin.setTextColor(getResources().getColor(R.color.loginTextBlack));
        tvAccountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvAccountLogin.setTextColor(getResources().getColor(R.color.loginTextGray));
        // Phone mode shows the register link and the code input block. The forgot-password link
        // and password block are hidden with GONE, so they take no layout space.
        tvRegister.setVisibility(View.VISIBLE);
        tvForgetPassword.setVisibility(View.GONE);
        llPhoneLogin.setVisibility(View.VISIBLE);
        llPasswordLogin.setVisibility(View.GONE);
    }

    @SuppressLint("ResourceAsColor")
    private void accountLogin() {
        type = 1;
        tvAccountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        tvAccountLogin.setTextColor(getResources().getColor(R.color.loginTextBlack));
        tvPhoneLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvPhoneLogin.setTextColor(getResources().getColor(R.color.loginTextGray));
        tvForgetPassword.setVisibility(View.VISIBLE);
        tvRegister.setVisibility(View.GONE);
        llPasswordLogin.setVisibility(View.VISIBLE);
        llPhoneLogin.setVisibility(View.GONE);
    }


    /**
     * 发送短信验证码
     */
    private void netSendVerify() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("phone", cetPhone.getText().toString());
        // Sends type "2" here, while RegisterActivity sends "0" to the same endpoint.
        loginMap.put("type", "2");

        HttpUtils.post("https://server.example/mobile/app/sendSMSCode", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                if (AppContent.OK.equals(response.getCode())) {
                    // The countdown starts only after the server accepts the request, so a refused
                    // request leaves tvCodeNum clickable.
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
            // Cancelling the old timer before replacing it keeps two countdowns from writing to
            // tvCodeNum at the same time.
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
                // Integer division shows whole seconds left, so 59500 ms remaining displays "59s".
                // Each tick also disables clicks, keeping the button off for the whole count until
                // onFinish restores it with the resend text.
                tvCodeNum.setText(millisUntilFinished / 1000 + "s");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested. Cancelling stops its callbacks from
        // touching the views of a destroyed activity.
        if (downTimerUtil != null) {
            downTimerUtil.cancel();
        }
    }
}
