/*
 * Hosts three fragments (home, messages, mine) in one container and switches between them by
 * hiding and showing, never replacing, so each fragment keeps its views. onCreate adds all three
 * with only the first visible. showTab swaps visibility and the current index, and setTabColor
 * recolours the tab labels from that index. On resume, a one-shot home intent read from AppSession
 * decides whether to reload the patient profile and return to the first tab.
 */
package com.dorrora.satan.dorrora.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.app.AppUrl;
import com.dorrora.satan.dorrora.bean.mine.UserInfoBean;
import com.dorrora.satan.dorrora.ui.home.HomeFragment;
import com.dorrora.satan.dorrora.ui.message.MessageAllFragment;
import com.dorrora.satan.dorrora.ui.mine.MineFragment;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 主页：首页、消息、我的三个标签
 */
public class MainActivity extends BaseActivity {
    /**
     * Array positions line up with tabs: 0 home, 1 messages, 2 mine. netUserInfo relies on index 0
     * being the HomeFragment when it casts.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * Index of the fragment currently shown. Both showTab and setTabColor read it.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{new HomeFragment(), new MessageAllFragment(), new MineFragment()};
        tabs = new TextView[]{(TextView) findViewById(R.id.tvTabHome),
                (TextView) findViewById(R.id.tvTabMessage), (TextView) findViewById(R.id.tvTabMine)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.flContent, fragments[i]);
            // Only the first fragment stays visible. Adding all three up front means later
            // switches only toggle visibility.
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        // Must match the one fragment left visible above, because showTab hides fragments[current]
        // before showing the new one.
        current = 0;
        setTabColor();
        for (int i = 0; i < tabs.length; i++) {
            // A per-iteration copy of i for the anonymous listener to capture, since the loop
            // variable itself is not effectively final.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String homeIntent = AppSession.getHomeIntent();
        // For example, "toHome" fetches the profile and shows the home tab, while "quitHome" only
        // shows the home tab. Any other value changes nothing.
        if ("toHome".equals(homeIntent)) {
            netUserInfo();
            showTab(0);
        } else if ("quitHome".equals(homeIntent)) {
            showTab(0);
        }
        // Resets the intent to a single space, so the same request is not acted on again at the
        // next resume.
        AppSession.setHomeIntent(" ");
    }

    private void showTab(int index) {
        // Re-selecting the visible tab does nothing, so no transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[current]);
        transaction.show(fragments[index]);
        transaction.commit();
        current = index;
        setTabColor();
    }

    private void setTabColor() {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets the black colour and every other tab gets the grey one.
            tabs[i].setTextColor(getResources().getColor(i == current ? R.color.loginTextBlack : R.color.loginTextGray));
        }
    }

    /**
     * 登录后获取患者信息并连接融云
     */
    private void netUserInfo() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("id", AppSession.getUserId());
        HttpUtils.post(AppUrl.USER_INFO, loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                if (AppContent.OK.equals(response.getCode())) {
                    // Only an OK code reaches this point. Non-OK codes and errors leave the cached
                    // session untouched. The name is stored twice, as nickname and as IM name, and
                    // the IM token is cached before being handed to the home fragment.
                    UserInfoBean userInfoBean = new Gson().fromJson(response.getObject(), UserInfoBean.class);
                    AppSession.setPhone(userInfoBean.getPhone());
                    AppSession.setNickName(userInfoBean.getName());
                    AppSession.setImAppName(userInfoBean.getName());
                    AppSession.setIDCard(userInfoBean.getIDCard());
                    AppSession.setHeadUrl(userInfoBean.getHeadUrl());
                    AppSession.setImToken(userInfoBean.getImToken());
                    ((HomeFragment) fragments[0]).connect(userInfoBean.getImToken());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }
}
