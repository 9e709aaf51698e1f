/*
 * Shows the app name followed by " V" and the installed version name, under a black title bar with
 * a back icon.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.privenix.core.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleText("关于我们");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
        String version = "";
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // For example, versionName "1.2" gives " V1.2". A null version name, or a failed
            // package lookup, leaves only the app name.
            version = versionName == null ? "" : " V" + versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tvAppVersion)).setText(getString(R.string.app_name) + version);
    }
}
