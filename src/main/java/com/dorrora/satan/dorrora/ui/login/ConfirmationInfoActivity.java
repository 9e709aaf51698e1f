/*
 * Patient information confirmation step of registration. The user types a name into etCardNum and
 * fills tvConfirmAge, either by typing or through a date picker opened from tvConfirmImg.
 * tvConfirm then posts both values together with the phone, code and password extras from the
 * launching Intent. A success code shows the server message and returns to LoginActivity; any
 * other code opens a modal notice that the patient was not found.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.util.A2bigA;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.util.project.dialog.DateUtil;
import com.privenix.util.project.dialog.IOSPickerUtil;
import com.privenix.widget.listener.OnClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ConfirmationInfoActivity extends BaseActivity {
    /**
     * Rebuilt on each tap of tvConfirmImg, so it always holds the most recently opened picker.
     */
    private TimePickerView dataPickerView;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.tvConfirmAge)
    EditText tvConfirmAge;
    @BindView(R.id.tvConfirmImg)
    ImageView tvConfirmImg;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_info);
        ButterKnife.bind(this);
        initView();
        // A TransformationMethod changes only how the field's text is displayed; getText still
        // returns what was typed or picked, and that is what netRegister sends.
        tvConfirmAge.setTransformationMethod(new A2bigA());
    }

    private void initView() {
        setTitleText("确认患者信息");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
    }

    @OnClick({R.id.tvConfirmImg, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirmImg:
                Calendar defaultDate = Calendar.getInstance();
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                //date 默认选中时间 start  date最小时间  end date最大时间
                defaultDate.setTime(DateUtil.parseString(DateUtil.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd")); //默认显示
                start.setTime(DateUtil.parseString("1900-12-31", "yyyy-MM-dd")); //开始时间
                end.setTime(DateUtil.parseString("2122-12-31", "yyyy-MM-dd")); //结束时间
                dataPickerView = IOSPickerUtil.getDatePickerBuilder(
                        this, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The chosen date replaces the field's text in "yyyy-MM-dd" form;
                                // picking 5 March 2001 writes "2001-03-05".
                                String selectDay = DateUtil.formatDate(date, "yyyy-MM-dd");
                                tvConfirmAge.setText(selectDay);
                            }
                        }, "") //标题
                        .setRangDate(start, end)//起始终止年月日设定
                        .build();
                // Because setDate runs after every build, each opening starts on today rather than
                // on the previous selection.
                dataPickerView.setDate(defaultDate);
                //展示dataPickerView
                dataPickerView.show();
                break;
            case R.id.tvConfirm:
                netRegister();
                break;
        }
    }

    /**
     * 网络请求--注册
     */
    private void netRegister() {
        Intent intent = getIntent();
        Map<String, String> loginMap = new HashMap<>();
        // Fields are sent as they stand with no local checks; the text of tvConfirmAge goes out
        // under the key "idCard" and the text of etCardNum under "name".
        loginMap.put("idCard", tvConfirmAge.getText().toString());
        // The phone, code and password values are read directly from the launching Intent, so that
        // Intent must carry these extras.
        loginMap.put("phone", intent.getStringExtra("phone"));
        loginMap.put("code", intent.getStringExtra("code"));
        loginMap.put("password", intent.getStringExtra("password"));
        loginMap.put("name", etCardNum.getText().toString());
        HttpUtils.post("https://followup.example/mobile/app/patient/verificationInfo", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // Every code other than AppContent.OK, not only a not-found result, leads to the
                // same notice dialog.
                if (AppContent.OK.equals(response.getCode())) {
                    ToastUtil.showToastBottomShort(response.getMessage());
                    Intent intent = new Intent();
                    intent.setClass(ConfirmationInfoActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清空除Login页外的其他Activity
                    toActivity(intent);
                } else {
                    Confirmdialog();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * 展示患者信息不存在的提示Dialog
     */
    private void Confirmdialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.clear_search_history_dialog, null);//加载我们自定义的布局
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.dialog);//創建一個AlertDialog.Builder的對象
        mDialogBuilder.setView(v);
        final Dialog alert = mDialogBuilder.create();
        alert.show();
        // Neither outside taps nor the back key can close the notice, so the visible button is the
        // only way to dismiss it.
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        Window dialogWindow = alert.getWindow();
        // The 100-pixel left and right padding narrows the dialog; the negative lp.y then lifts it
        // 100 pixels above its gravity position.
        dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = -100;//  设置Dialog的纵向偏移
        dialogWindow.setAttributes(lp);
        TextView dialogTitle = (TextView) v.findViewById(R.id.dialogTitleTextView);
        TextView dialogContent = (TextView) v.findViewById(R.id.dialogContentTextView);
        TextView positiveButton = (TextView) v.findViewById(R.id.submitTextView);
        TextView negativeButton = (TextView) v.findViewById(R.id.cancelTextView);
        dialogTitle.setText("提示");
        dialogContent.setText("患者信息不存在，请您重新输入");
        positiveButton.setText("添加患者");
        // The positive button is labelled and then hidden, so "确定" is the only button shown.
        positiveButton.setVisibility(View.GONE);
        negativeButton.setText("确定");
        negativeButton.setTextColor(getResources().getColor(R.color.loginTextBlack));
        negativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                alert.dismiss();
            }
        });
    }


}
