/*
 * Screen for adding a patient by either ID card number or phone. Two radio buttons switch which
 * input fields are visible and record the chosen mode in type. The confirm button opens a modal
 * notice that the patient information was not found. Butter Knife binding in onCreate must run
 * after setContentView and before the radio listeners touch the bound fields.
 */
package com.dorrora.satan.dorrora.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrora.satan.dorrora.R;
import com.privenix.core.base.BaseActivity;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.ClearEditText;

public class AddPatientInfoActivity extends BaseActivity {

    @BindView(R.id.rbIDCard)
    RadioButton rbIDCard;
    @BindView(R.id.rbPhone)
    RadioButton rbPhone;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etIDCard)
    EditText etIDCard;
    @BindView(R.id.cetCoreNum)
    ClearEditText cetCoreNum;
    @BindView(R.id.tvCodeNum)
    TextView tvCodeNum;
    @BindView(R.id.llPhoneLogin)
    LinearLayout llPhoneLogin;
    @BindView(R.id.tvAddInfoConfirm)
    TextView tvAddInfoConfirm;
    @BindView(R.id.rgAddInfo)
    RadioGroup rgAddInfo;
    /**
     * 0 while the ID card mode is selected, which is the starting state; 1 after the phone button
     * is tapped.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patient_info);
        // Binding needs the inflated layout; calling it before setContentView would leave the
        // required views unfound and throw.
        ButterKnife.bind(this);
        initView();
        rbIDCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                type = 0;
                // ID card mode shows only the ID card field and hides both the phone field and the
                // phone-login row.
                etIDCard.setVisibility(View.VISIBLE);
                llPhoneLogin.setVisibility(View.GONE);
                etPhone.setVisibility(View.GONE);
            }
        });
        rbPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                type = 1;
                etIDCard.setVisibility(View.GONE);
                // Phone mode is the mirror image: the ID card field is hidden, and the phone field
                // and its row are shown.
                etPhone.setVisibility(View.VISIBLE);
                llPhoneLogin.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        setTitleText("添加患者");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
    }

    @OnClick({R.id.tvCodeNum, R.id.tvAddInfoConfirm})
    public void onViewClicked(View view) {
        // Both bound ids are routed here; the tvAddInfoConfirm case opens the notice dialog.
        switch (view.getId()) {
            case R.id.tvAddInfoConfirm:
                Confirmdialog();
                break;
        }
    }

    /**
     * 展示患者信息不存在的提示Dialog
     */
    private void Confirmdialog() {
        // Inflated with a null parent because the builder's setView attaches the view to the
        // dialog.
        View v = LayoutInflater.from(this).inflate(R.layout.clear_search_history_dialog, null);//加载我们自定义的布局
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.dialog);//創建一個AlertDialog.Builder的對象
        mDialogBuilder.setView(v);
        final Dialog alert = mDialogBuilder.create();
        alert.show();
        // Together these make the notice modal: neither outside taps nor the back key close it, so
        // a button is the only way out.
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        Window dialogWindow = alert.getWindow();
        // Pads the window 100 pixels left and right, which narrows the content; lp.y then shifts
        // the dialog 100 pixels up from its gravity position.
        dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = -100;//  设置Dialog的纵向偏移
        dialogWindow.setAttributes(lp);
        TextView dialogTitle = (TextView) v.findViewById(R.id.dialogTitleTextView);
        TextView dialogContent = (TextView) v.findViewById(R.id.dialogContentTextView);
        TextView positiveButton = (TextView) v.findViewById(R.id.submitTextView);
        TextView negativeButton = (TextView) v.findViewById(R.id.cancelTextView);
        dialogTitle.setText("提示");
        dialogContent.setText("患者信息不存在，请您重新输入或更换其他方式添加");
        // With the positive button hidden, the relabelled cancel view is the single visible
        // button, and its listener dismisses the dialog.
        positiveButton.setVisibility(View.GONE);
        negativeButton.setText("确定");
        negativeButton.setTextColor(getResources().getColor(R.color.loginTextBlack));
        positiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                alert.dismiss();
            }
        });
        negativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                alert.dismiss();
            }
        });
    }
}
