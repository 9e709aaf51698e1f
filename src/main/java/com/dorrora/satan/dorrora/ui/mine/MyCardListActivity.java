/*
 * Shows the card list screen, setting up only its title bar: a black title, a back icon that
 * finishes the activity, and an add icon that opens AddPatientInfoActivity.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.ui.login.AddPatientInfoActivity;
import com.privenix.core.base.BaseActivity;
import com.privenix.widget.listener.OnClickListener;

public class MyCardListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_list);
        initView();
    }

    private void initView() {
        setTitleText("就诊卡");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        // The left icon closes the screen, and the right icon opens the screen that adds a card.
        setLeftOnClickFinish();
        setRightIcon(R.mipmap.icon_add_card);
        setRightOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the add screen through BaseActivity's toActivity with an explicit intent
                // that carries no extras.
                toActivity(new Intent(MyCardListActivity.this, AddPatientInfoActivity.class));
            }
        });
    }
}
