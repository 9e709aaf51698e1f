/*
 * Shows one doctor's profile. onCreate binds the views, sets up the title bar and posts the
 * Intent's "id" extra to the server. If the response code equals AppContent.OK, the JSON object is
 * parsed into a DoctorInfoBean, which fills the photo, name, hospital, title, skill and
 * introduction views and sets the id and name fields. The chat button reads those two fields when
 * it is clicked, so before that response arrives it passes empty strings.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.bean.message.DoctorInfoBean;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DoctorInfoActivity extends BaseActivity {

    @BindView(R.id.rivInfoPic)
    RoundImageView rivInfoPic;
    @BindView(R.id.tvInfoName)
    TextView tvInfoName;
    @BindView(R.id.tvInfoHospital)
    TextView tvInfoHospital;
    @BindView(R.id.tvInfoWork)
    TextView tvInfoWork;
    @BindView(R.id.tvDocSkill)
    TextView tvDocSkill;
    @BindView(R.id.tvDocIntroduce)
    TextView tvDocIntroduce;
    @BindView(R.id.tvCommunicate)
    TextView tvCommunicate;

    /**
     * Set only by a successful info response and used as the chat target id; it stays ""
     * otherwise.
     */
    private String doctorId = "";
    private String doctorName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_info);
        // Binding has to come before the request and the click listener below, because both use
        // the annotated view fields, which are null until they are bound.
        ButterKnife.bind(this);
        initView();
        netDoctorInfo();
        tvCommunicate.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The fields are read when the click happens, not when the listener is set, so a
                // tap after the response uses the server's id and name.
                RongIM.getInstance().startPrivateChat(context,doctorId,doctorName);
            }
        });
    }


    private void initView(){
        setTitleText("医生简介");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
    }

    private void netDoctorInfo(){
        final Intent intent = getIntent();
        Map<String,String> docs = new HashMap<>();
        // A missing "id" extra gives null, and that null goes into the request map unchanged.
        docs.put("id",intent.getStringExtra("id"));
        HttpUtils.post("https://followup.example/mobile/app/patient/getDoctorInfo", docs, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // With any other code no view is changed and nothing is logged, so the layout
                // defaults stay on screen.
                if (AppContent.OK.equals(response.getCode())){
                    String strJson = response.getObject();
                    Gson gson = new Gson();
                    DoctorInfoBean doctorInfoBean = gson.fromJson(strJson,new TypeToken<DoctorInfoBean>(){}.getType());
                    doctorId = doctorInfoBean.getId();
                    doctorName = doctorInfoBean.getName();
                    // The bean's photo path is appended to a fixed base address, and Picasso loads
                    // that image into the round view.
                    Picasso.with(DoctorInfoActivity.this).
                            load("http://followup.example/sfxt/" + doctorInfoBean.getPhoto()).
                            into(rivInfoPic);
                    tvInfoName.setText(doctorInfoBean.getName());
                    // Hospital and department are joined with "|", so "A" and "B" show as "A|B". A
                    // null value shows as "null".
                    tvInfoHospital.setText(doctorInfoBean.getHospital() + "|" + doctorInfoBean.getKeshi());
                    // The left part comes from the caller's "type" extra, not from the response.
                    tvInfoWork.setText(intent.getStringExtra("type") + "|" + doctorInfoBean.getZhicheng());
                    tvDocSkill.setText(doctorInfoBean.getZhuanchang());
                    tvDocIntroduce.setText(doctorInfoBean.getJianjie());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // String.valueOf turns a null exception message into "null", so Log.e always gets
                // a non-null string.
                Log.e("onError",String.valueOf(e.getMessage()));
            }
        });
    }
}
