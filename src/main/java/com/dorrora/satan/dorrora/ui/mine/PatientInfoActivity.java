/*
 * Shows three AppSession values as read-only text: getImAppName as the patient name, getIDCard and
 * getPhone. onCreate sets the layout, binds the fields with ButterKnife, sets up the toolbar, then
 * copies the three values into their text views. The bind must come before any field is used.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.satan.dorrora.R;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.util.string.StringUtil;

/**
 * 名称：我的就诊人信息
 */
public class PatientInfoActivity extends BaseActivity {
    @BindView(R.id.viewV)
    View viewV;
    @BindView(R.id.baseLeftTextView)
    TextView baseLeftTextView;
    @BindView(R.id.baseLeftToolbar)
    RelativeLayout baseLeftToolbar;
    @BindView(R.id.baseRightImageView)
    ImageView baseRightImageView;
    @BindView(R.id.baseRightTextView)
    TextView baseRightTextView;
    @BindView(R.id.baseRightToolbar)
    RelativeLayout baseRightToolbar;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;
    @BindView(R.id.tvPatientName)
    TextView tvPatientName;
    @BindView(R.id.rlChangePassword)
    RelativeLayout rlChangePassword;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tvPatientIDCard)
    TextView tvPatientIDCard;
    @BindView(R.id.tvPatientPhone)
    TextView tvPatientPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_info);
        // The bound fields are null until this call, so initView and the setText calls below must
        // stay after it.
        ButterKnife.bind(this);
        initView();
        // When StringUtil.isEmpty reports a value empty, the view gets "" instead of the value
        // itself; the same pattern repeats for the ID card and the phone.
        if (!StringUtil.isEmpty(AppSession.getImAppName())) {
            tvPatientName.setText(AppSession.getImAppName());
        } else {
            tvPatientName.setText("");
        }
        if (!StringUtil.isEmpty(AppSession.getIDCard())) {
            tvPatientIDCard.setText(AppSession.getIDCard());
        } else {
            tvPatientIDCard.setText("");
        }
        if (!StringUtil.isEmpty(AppSession.getPhone())) {
            tvPatientPhone.setText(AppSession.getPhone());
        } else {
            tvPatientPhone.setText("");
        }

    }

    /**
     * Sets the title text, its colour, the back icon and finish-on-left-click through BaseActivity
     * helpers; runs once from onCreate, before the session values are shown.
     */
    private void initView() {

        setTitleText("患者信息");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
    }

}
