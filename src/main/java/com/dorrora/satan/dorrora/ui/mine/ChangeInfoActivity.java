/*
 * Edits one profile field: the name when the "type" extra is "name", the ID card number otherwise.
 * The field is prefilled from AppSession and posted together with the user id on save. On an OK
 * response, the new value is written back to AppSession before the screen closes.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.app.AppUrl;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改姓名（type "name"）或身份证号（type "card"）
 */
public class ChangeInfoActivity extends BaseActivity {
    private ClearEditText cetInfo;
    /**
     * Set once in onCreate and read by both the save click and the response callback. It decides
     * the title, the prefill, the request key and which cached value is updated.
     */
    private boolean isName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        // Any other type, including a missing extra, selects ID card mode.
        isName = "name".equals(getIntent().getStringExtra("type"));
        setTitleText(isName ? "修改姓名" : "修改身份证号");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
        cetInfo = (ClearEditText) findViewById(R.id.cetInfo);
        cetInfo.setText(isName ? AppSession.getNickName() : AppSession.getIDCard());
        findViewById(R.id.tvSave).setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Input that is empty or only whitespace counts as empty and just shows a prompt.
                if ("".equals(cetInfo.getText().toString().trim())) {
                    ToastUtil.showToastBottomShort(isName ? "请输入姓名" : "请输入身份证号");
                } else {
                    // The trimmed text is what gets sent, so " abc " is saved as "abc".
                    netSave(cetInfo.getText().toString().trim());
                }
            }
        });
    }

    /**
     * value is final because the response callback reads it to update the session.
     */
    private void netSave(final String value) {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("id", AppSession.getUserId());
        // The request key depends on the mode: "name" or "IDCard".
        loginMap.put(isName ? "name" : "IDCard", value);
        HttpUtils.post(AppUrl.updateUserInfo, loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // Only an OK code updates the session and closes the screen. Otherwise the screen
                // stays open with the input intact.
                if (AppContent.OK.equals(response.getCode())) {
                    if (isName) {
                        // A new name is cached twice, as nickname and as IM name, matching what
                        // MainActivity stores after fetching the profile.
                        AppSession.setNickName(value);
                        AppSession.setImAppName(value);
                    } else {
                        AppSession.setIDCard(value);
                    }
                    ToastUtil.showToastBottomShort(response.getMessage());
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }
}
