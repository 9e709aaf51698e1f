/*
 * Settings screen that shows the cache size with a clear option, opens password change and toggles
 * push message receipt. onCreate binds the views, sets up the toolbar, sets the push switch from
 * the stored state, fills the cache label and then attaches the listeners. Toggling the switch
 * posts the requested state to the server. On reply the server's value sets both the switch and
 * AppSession, so the two differ only while a request is in flight or after a failed one briefly
 * shows the toggle. Actions that need an account send a logged-out user to LoginActivity instead.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.bean.mine.PushStateBean;
import com.dorrora.satan.dorrora.ui.login.ChangePasswordActivity;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.dorrora.satan.dorrora.util.CheckUserUtil;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.util.cache.DataCleanManager;
import com.privenix.util.glide.GlideCacheUtil;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.SwitchView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 名称：设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.rlChagePassword)
    RelativeLayout rlChagePassword;
    @BindView(R.id.tvClearCache)
    TextView tvClearCache;
    @BindView(R.id.rlClearCache)
    RelativeLayout rlClearCache;
    @BindView(R.id.soundSwitchView)
    SwitchView soundSwitchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();

        // Only the stored value "0" means off; "1" or any other string shows the switch as on.
        if (AppSession.getPushState().equals("0")) {
            soundSwitchView.setOpened(false);
        } else {
            soundSwitchView.setOpened(true);
        }
        initData();
        initListener();

    }

    /*
        初始化控件
     */
    private void initView() {
        setTitleText("设置");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
    }

    /*
        初始化数据
     */
    private void initData() {
        // The Glide cache size and the app's internal cache directory are passed together to
        // DataCleanManager, which produces the label text; if that throws, the stack trace is
        // printed and the label keeps its previous text.
        double glideSize = GlideCacheUtil.getInstance().getCacheSizeDouble(context);
        File file = new File(getCacheDir().getPath());
        try {
            tvClearCache.setText(DataCleanManager.getCacheSize(file, glideSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
        初始化监听
     */
    private void initListener() {
        rlChagePassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Logged-out users are sent to login; logged-in users open ChangePasswordActivity
                // with the extra "type" set to "isLogin".
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(SettingActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(SettingActivity.this, ChangePasswordActivity.class);
                    intent.putExtra("type", "isLogin");
                    toActivity(intent);
                }
            }
        });

        rlClearCache.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getClearCache();
            }
        });

        // Returning true while logged out consumes the touch, so the SwitchView never receives the
        // gesture and neither toggles nor raises the click below; logged-in users get false and
        // the switch behaves normally. Login is opened only on ACTION_DOWN, so one press opens it
        // once rather than on every move event.
        soundSwitchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (CheckUserUtil.isNotLogin()) {
                            toActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return CheckUserUtil.isNotLogin();
            }
        });

        soundSwitchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Sends "1" when the switch reports opened and "0" otherwise; the server's reply
                // then decides the final state.
                if (soundSwitchView.isOpened()) {
                    netChangePushState("1");
                } else {
                    netChangePushState("0");
                }
            }
        });
    }

    /*
        打开、关闭接收推送消息
     */
    private void netChangePushState(String state) {
        // The request carries the device registration number, the requested state and the user id
        // from AppSession.
        Map<String, String> loginMap = new HashMap<String, String>();
        loginMap.put("registrationID", AppSession.getDeviceNumber());
        loginMap.put("tszt", state);
        loginMap.put("userId", AppSession.getUserId());

        // Only a "200" reply changes the switch and the stored push state; any other code or an
        // error puts the switch back to the stored state.
        HttpUtils.post("https://push.example/mobile/app/getPushInfo", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                if (AppContent.OK.equals(response.getCode())) {
                    PushStateBean userInfoBean = new Gson().fromJson(
                            response.getObject(),
                            new TypeToken<PushStateBean>() {
                            }.getType());
                    // The state returned by the server wins over the one sent: "0" turns the
                    // switch off and any other value turns it on. The same value is stored, so the
                    // next onCreate restores it.
                    if ((userInfoBean.getTszt()).equals("0")) {
                        soundSwitchView.setOpened(false);
                    } else {
                        soundSwitchView.setOpened(true);
                    }
                    AppSession.setPushState(userInfoBean.getTszt());
                } else {
                    // A non-OK code, like onError below, resets the switch from the stored state
                    // and undoes the user's toggle; for example, a stored "0" gives
                    // setOpened(false).
                    soundSwitchView.setOpened(!AppSession.getPushState().equals("0"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                soundSwitchView.setOpened(!AppSession.getPushState().equals("0"));
            }
        });

    }


    /*
        清除缓存
     */
    public void getClearCache() {
        // Builds a confirmation dialog from an inflated layout; with both cancel flags off it
        // closes only through its two buttons, not by back or an outside touch.
        View v = LayoutInflater.from(this).inflate(R.layout.clear_search_history_dialog, null);
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.dialog);
        mDialogBuilder.setView(v);
        Dialog alert = mDialogBuilder.create();
        alert.show();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        Window dialogWindow = alert.getWindow();
        // 100 px of side padding on the decor view narrows the dialog, and lp.y offsets it
        // vertically by -100 from its gravity position.
        dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = -100;
        dialogWindow.setAttributes(lp);


        TextView dialogTitle = v.findViewById(R.id.dialogTitleTextView);
        TextView dialogContent = v.findViewById(R.id.dialogContentTextView);
        TextView positiveButton = v.findViewById(R.id.submitTextView);
        TextView negativeButton = v.findViewById(R.id.cancelTextView);

        dialogTitle.setText("提醒");
        // Quotes the current cache label, so the prompt shows the size from the last initData run.
        dialogContent.setText("清除缓存" + tvClearCache.getText().toString() + "?");
        positiveButton.setText("清除");
        negativeButton.setText("取消");

        positiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clears the Glide disk cache, then the internal and external caches, and
                // recomputes the label through initData so it shows the new size.
                GlideCacheUtil.getInstance().cleanCatchDisk(context);
                DataCleanManager.cleanInternalCache(getApplicationContext());
                DataCleanManager.cleanExternalCache(getApplicationContext());
                alert.dismiss();
                initData();
                ToastUtil.showToastBottomShort("缓存清除成功");
            }
        });
        negativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Cancel only closes the dialog; nothing is deleted.
                alert.dismiss();
            }
        });
    }
}
