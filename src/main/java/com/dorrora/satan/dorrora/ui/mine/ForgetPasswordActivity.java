/*
 * Forgot-password screen that collects a phone number and an SMS code and passes both on. The
 * send-code button checks the phone and posts it to the send-code endpoint. On an OK reply code it
 * starts a 60-second countdown that relabels the button and makes it unclickable. The next button
 * checks the phone again, requires a non-empty code and opens ChangePasswordActivity with type
 * "forget", the phone and the code as extras. downTimerUtil is the one timer shared by messageTime
 * and onDestroy.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.app.AppUrl;
import com.dorrora.satan.dorrora.ui.login.ChangePasswordActivity;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.util.IDInfo.IDCardUtil;
import com.privenix.util.timer.DownTimerUtil;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 忘记密码：手机号 + 短信验证码
 */
public class ForgetPasswordActivity extends BaseActivity {
    private ClearEditText cetPhone;
    private ClearEditText cetCoreNum;
    private TextView tvCodeNum;
    /**
     * The running countdown. It is null until the first successful send and is replaced on each
     * later send.
     */
    private DownTimerUtil downTimerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar helpers below, because BaseActivity looks
        // their views up in the current content view.
        setContentView(R.layout.activity_forget_password);
        setTitleText("忘记密码");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
        cetPhone = (ClearEditText) findViewById(R.id.cetPhone);
        cetCoreNum = (ClearEditText) findViewById(R.id.cetCoreNum);
        tvCodeNum = (TextView) findViewById(R.id.tvCodeNum);

        tvCodeNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // checkPhone shows its own toast when it fails, so nothing more is needed here.
                if (checkPhone()) {
                    netSendVerify();
                }
            }
        });
        findViewById(R.id.tvNext).setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!checkPhone()) {
                    return;
                }
                // The code is only checked for being empty here; a code of blanks passes.
                if ("".equals(cetCoreNum.getText().toString())) {
                    ToastUtil.showToastBottomShort("请输入短信验证码");
                } else {
                    Intent intent = new Intent(ForgetPasswordActivity.this, ChangePasswordActivity.class);
                    intent.putExtra("type", "forget");
                    intent.putExtra("phone", cetPhone.getText().toString());
                    intent.putExtra("code", cetCoreNum.getText().toString());
                    toActivity(intent);
                }
            }
        });
    }

    /**
     * Returns false after a toast for an empty number or one failing isMobileNO; for example,
     * "12345678901" fails because its second digit is 2.
     */
    private boolean checkPhone() {
        if ("".equals(cetPhone.getText().toString())) {
            ToastUtil.showToastBottomShort("请输入手机号");
            return false;
        }
        if (!IDCardUtil.isMobileNO(cetPhone.getText().toString())) {
            ToastUtil.showToastBottomShort("手机号码不正确");
            return false;
        }
        return true;
    }

    /**
     * 发送短信验证码
     */
    private void netSendVerify() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("phone", cetPhone.getText().toString());
        loginMap.put("type", "1");
        HttpUtils.post(AppUrl.SEND_Code, loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // Only an OK reply code starts the countdown. Other codes and network errors leave
                // the button as it was, so the user can tap again.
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
    private void messageTime() {
        // Cancelling the earlier timer keeps two countdowns from writing to the same button.
        if (downTimerUtil != null) {
            downTimerUtil.cancel();
        }
        // Counts down 60,000 ms in 1,000 ms steps.
        downTimerUtil = new DownTimerUtil(1000 * 60, 1000);
        downTimerUtil.start();
        downTimerUtil.setTimerCallBack(new DownTimerUtil.TimerCallBack() {
            @Override
            public void onFinish() {
                // When the countdown ends, the button is relabeled and can be tapped again.
                tvCodeNum.setText("重新发送");
                tvCodeNum.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvCodeNum.setClickable(false);
                // Integer division drops the fraction, so 42,700 ms left shows as "42s".
                tvCodeNum.setText(millisUntilFinished / 1000 + "s");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the view after the screen is gone. The timer is null
        // if no code was ever sent successfully.
        if (downTimerUtil != null) {
            downTimerUtil.cancel();
        }
    }
}
