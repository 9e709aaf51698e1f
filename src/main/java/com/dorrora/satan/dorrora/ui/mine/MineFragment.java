/*
 * Shows the user's profile header (avatar, nickname, masked phone) or a guest header, sends taps
 * on the menu rows to other screens, lets the user replace the avatar, and logs the user out.
 * onResume and onHiddenChanged ask CheckUserUtil which header to draw, and isLogin fills it from
 * AppSession. The avatar runs as a chain of activity results: showPicDialog starts the camera or
 * the gallery, onActivityResult hands that image to startCut, and the crop result is decoded,
 * saved by saveBitmap and sent by netUploadHead. The fields mUri, uritempFile and bitmap carry
 * data between these asynchronous steps, so each must be set before its matching result or
 * callback arrives. Logout is confirmed in quitApp, and netQuit clears the session only after the
 * server accepts it.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.bean.mine.HeadPicBean;
import com.dorrora.satan.dorrora.ui.login.AddPatientInfoActivity;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.dorrora.satan.dorrora.util.AppCallBack;
import com.dorrora.satan.dorrora.util.CheckUserUtil;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.dorrora.satan.dorrora.util.Portrait_Utils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseBean;
import com.privenix.core.base.BaseFragment;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.util.string.StringUtil;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.BottomDialog;
import com.privenix.widget.widget.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MineFragment extends BaseFragment {


    /**
     * ButterKnife fills these view fields in onCreateView; they can be used only between that bind
     * and the unbind in onDestroyView.
     */
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.rivHeadPic)
    RoundImageView rivHeadPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNoCard)
    TextView tvNoCard;
    @BindView(R.id.ivPersonInfo)
    ImageView ivPersonInfo;
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.tvQuit)
    TextView tvQuit;
    @BindView(R.id.tvMyCard)
    TextView tvMyCard;
    @BindView(R.id.rlMyCardList)
    RelativeLayout rlMyCardList;
    @BindView(R.id.rlPatient)
    RelativeLayout rlPatient;
    @BindView(R.id.tvAddCard)
    TextView tvAddCard;
    @BindView(R.id.rlFeedBack)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rlAboutUs)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;
    @BindView(R.id.llPersonInfo)
    LinearLayout llPersonInfo;
    @BindView(R.id.viewV)
    View viewV;
    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    // 头像存放路径常量
    private String cameraUri = "/dinergate";
    /**
     * Both paths are relative to the public DCIM folder: camera shots go under cameraUri and saved
     * crops go under photoCutPath.
     */
    private String photoCutPath = "/dinergate/cut";
    // 选择图片功能Code
    private final int CAMERA_CODE = 1001;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so the three
     * values must stay distinct.
     */
    private final int PHOTO_CODE = 1002;
    private final int PHOTO_CUT_CODE = 1003;

    // 照相选择弹出框
    private BottomDialog dialog;
    /**
     * Set when the camera is launched and read again for CAMERA_CODE, because with EXTRA_OUTPUT
     * the camera writes the photo to this location rather than returning it in the intent.
     */
    private Uri mUri;
    // 剪切出的图片的Uri
    Uri uritempFile;
    // 剪切出的图片的绝对路径
    private String savePath;
    private String photoPath;
    /**
     * Decoded crop result. It is kept in a field so setImageToView can still reach it when the
     * upload callback fires later.
     */
    private Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.fragment_mine);

        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by hide/show does not get onResume, so the header is refreshed here
        // each time the fragment becomes visible again.
        if (!hidden) {
            if (!CheckUserUtil.isNotLogin()) {
                isLogin();
            } else {
                NoLogin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is rebuilt on every resume, so a login, logout or name change made on another
        // screen shows up when the user returns.
        if (!CheckUserUtil.isNotLogin()) {
            isLogin();
        } else {
            NoLogin();
        }
    }

    /**
     * Fills the header from AppSession. An empty head URL or nickname leaves the current avatar or
     * text as it was, and an empty phone hides tvNoCard.
     */
    private void isLogin() {
        Log.i("Satan", "我的页面头像回显" + AppSession.getHeadUrl());

        if (!StringUtil.isEmpty(AppSession.getHeadUrl())) {
            // Glide loads the image asynchronously and shows R.mipmap.head if the load fails.
            Glide.with(getActivity()).load(AppSession.getHeadUrl())
                    .error(R.mipmap.head)
                    .into(rivHeadPic);
        }

        if (!StringUtil.isEmpty(AppSession.getNickName())) {
            tvName.setText(AppSession.getNickName());
        }
        if (!StringUtil.isEmpty(AppSession.getPhone())) {
            tvNoCard.setVisibility(View.VISIBLE);
            tvNoCard.setText(hidePhoneNum(AppSession.getPhone()));
        } else {
            tvNoCard.setVisibility(View.GONE);
        }
        tvLogin.setVisibility(View.GONE);
        tvQuit.setVisibility(View.VISIBLE);
    }

    /**
     * Guest header: the default avatar, a welcome text, the login entry shown and the quit entry
     * hidden.
     */
    private void NoLogin() {
        rivHeadPic.setImageResource(R.mipmap.head);
        tvName.setText("你好，欢迎来到示例健康");
        tvNoCard.setVisibility(View.GONE);
        tvLogin.setVisibility(View.VISIBLE);
        tvQuit.setVisibility(View.GONE);
    }

    /**
     * 隐藏手机号中间4位
     */
    public static String hidePhoneNum(String phone) {
        // Needs 11 consecutive digits: "13812345678" becomes "138****5678". A shorter number is
        // returned unchanged. For "123456789012" the first 11 digits match, giving "123****89012".
        // phone must be non-null; callers check it with isEmpty first.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fields no longer point at the destroyed view
        // hierarchy.
        unbinder.unbind();
    }


    @OnClick({R.id.tvLogin, R.id.rivHeadPic, R.id.tvName, R.id.rlAboutUs, R.id.tvAddCard,
            R.id.rlPatient, R.id.rlFeedBack, R.id.rlSetting, R.id.tvQuit, R.id.tvNoCard, R.id.ivPersonInfo, R.id.rlMyCardList})
    public void onViewClicked(View view) {
        Intent intent;
        // Avatar, name, patient, feedback and person-info require login and send a guest to
        // LoginActivity. About, add card, settings and card list open directly. tvNoCard is bound
        // in the annotation but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.tvLogin:
                toActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.rivHeadPic:
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Runtime permissions exist only from API 23. On older versions the manifest
                    // grants apply and the dialog opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int REQUEST_CODE_CONTACT = 101;
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        //验证是否许可权限
                        for (String str : permissions) {
                            // At the first missing permission, both are requested and the method
                            // returns without a dialog. Nothing in this class reacts to the grant,
                            // so the dialog opens on a later tap once both are held.
                            if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                                //申请权限
                                getActivity().requestPermissions(permissions, REQUEST_CODE_CONTACT);
                                return;
                            }
                        }
                    }
                    showPicDialog();
                }
                break;
            case R.id.tvName:
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    intent = new Intent(getActivity(), ChangeInfoActivity.class);
                    intent.putExtra("type", "name");
                    toActivity(intent);
                }
                break;
            case R.id.rlAboutUs:
                toActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.tvAddCard:
                toActivity(new Intent(getActivity(), AddPatientInfoActivity.class));
                break;
            case R.id.rlPatient:
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    toActivity(new Intent(getActivity(), PatientInfoActivity.class));
                }
                break;
            case R.id.rlFeedBack:
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    toActivity(new Intent(getActivity(), FeekBackActivity.class));
                }
                break;
            case R.id.rlSetting:
                toActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tvQuit:
                quitApp();
                break;
            case R.id.ivPersonInfo:
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    toActivity(new Intent(getActivity(), MyPersonInfoActivity.class));
                }
                break;
            case R.id.rlMyCardList:
                toActivity(new Intent(getActivity(), MyCardListActivity.class));
                break;
        }
    }


    /**
     * 照相选择Dialog
     */
    public void showPicDialog() {
        // Inflated with no parent, since BottomDialog hosts it. The dialog field is replaced on
        // every call so the listeners below dismiss the current instance.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_pic, null);
        TextView cameraTextView = (TextView) dialogView.findViewById(R.id.cameraTextView);
        TextView photoTextView = (TextView) dialogView.findViewById(R.id.photoTextView);
        TextView cancelTextView = (TextView) dialogView.findViewById(R.id.cancelTextView);
        dialog = new BottomDialog(getActivity());
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // 调用相机
        cameraTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // mkdir creates only the last folder level, so this relies on DCIM already
                // existing.
                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + cameraUri);
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // Named by the current time in milliseconds, so each shot goes to a new .jpg file
                // under DCIM plus cameraUri.
                photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        + cameraUri + "/" + String.valueOf(System.currentTimeMillis())
                        + ".jpg";
                // This file Uri is passed as EXTRA_OUTPUT and kept in mUri so the CAMERA_CODE
                // branch can crop the same file.
                mUri = Uri.fromFile(new File(photoPath));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                startActivityForResult(cameraIntent, CAMERA_CODE);
                dialog.dismiss();
            }
        });
        // 从相册选择
        photoTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The gallery returns the chosen image's content Uri through data.getData(), which
                // the PHOTO_CODE branch passes to startCut.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickIntent, PHOTO_CODE);
                dialog.dismiss();
            }
        });
        // 取消
        cancelTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 处理拍照、相册选择及裁剪的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves mUri, uritempFile and bitmap as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_CODE: {
                    // The camera's returned intent is not used; the image is read from mUri, which
                    // was set before the camera started.
                    startCut(mUri);
                    break;
                }
                case PHOTO_CODE: {
                    startCut(data.getData()); // 系统裁剪功能
                    break;
                }
                // The crop writes its output to uritempFile, so data is only checked for null and
                // its contents are not read.
                case PHOTO_CUT_CODE: {
                    if (data != null) {
                        try {
                            // The whole cropped file is decoded into the bitmap field, which is
                            // reused by setImageToView after the upload succeeds.
                            InputStream in = getActivity().getContentResolver().openInputStream(uritempFile);
                            bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            saveBitmap(bitmap, System.currentTimeMillis()+"head.png");
                            // The upload sends the File that saveBitmap returns, a JPEG under DCIM
                            // plus photoCutPath named with the current milliseconds followed by
                            // "head.png". data is forwarded so the callback can decide whether to
                            // refresh the view.
                            netUploadHead(saveBitmap(bitmap, System.currentTimeMillis()+"head.png"), data);
                        } catch (IOException e) {
                            // An open or decode I/O failure is only logged, and in that case
                            // nothing is uploaded.
                            Log.i("Satan", e.toString());
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传头像
     */
    private void netUploadHead(File file, final Intent data) {
        // Multipart POST carrying the session token as a header, the userId and an empty loginName
        // as form fields, and the image under field "file" named "head.png".
        RequestCall call = OkHttpUtils.post()
                .url("https://app.hospital.example/mobile/app/patient/updateUserInfo")
                .addHeader("token", AppSession.getToken())
                .addParams("loginName", "")
                .addParams("userId", AppSession.getUserId())
                .addFile("file", "head.png", file)
                .build();

        // Only onResponse is overridden here; network errors are left to AppCallBack's own
        // handling.
        call.execute(new AppCallBack(getActivity()) {

            @Override
            public void onResponse(BaseBean response, int id) {
                // Any other response code leaves the session, the chat cache and the avatar view
                // unchanged.
                if (AppContent.OK.equals(response.getCode())) {
                    // The response object holds a photo path relative to the server. The base
                    // address is prefixed to it to form the full URL.
                    HeadPicBean userInfoBean = new Gson().fromJson(
                            response.getObject(), new TypeToken<HeadPicBean>() {
                            }.getType());
                    ToastUtil.showToastBottomShort(response.getMessage());
                    // 存入头像路径到本地
                    Log.i("Satan", "http://app.hospital.example/sfxt/"+userInfoBean.getPhoto());
                    // The full URL is stored in AppSession so isLogin loads it on later resumes.
                    // It is also pushed into the RongIM user cache so chat screens show the new
                    // avatar.
                    AppSession.setHeadUrl("http://app.hospital.example/sfxt/"+userInfoBean.getPhoto());
                    // 更新缓存
                    RongIM.getInstance().refreshUserInfoCache
                            (new UserInfo(AppSession.getUserId(),AppSession.getNickName(),Uri.parse("http://app.hospital.example/sfxt/"+userInfoBean.getPhoto())));

                    if (data != null) {
                        // Shows the locally decoded bitmap at once instead of waiting for Glide to
                        // fetch the new URL.
                        setImageToView();
                    }
                }
            }
        });
    }

    /**
     * 系统自带裁剪功能
     */
    public void startCut(Uri path) {
        // Asks the system crop activity for a square crop (aspect 4:4) scaled to 300 by 300
        // pixels, enlarging smaller images if needed.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(path, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 4);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // Every crop writes to the same small.jpg in the external storage root and overwrites the
        // previous one. uritempFile is read back in the PHOTO_CUT_CODE branch.
        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath()
                + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_CUT_CODE);
    }

    /**
     * 将Bitmap以JPEG格式保存到指定的路径并生成文件
     *
     * @return 保存的文件
     */
    public File saveBitmap(Bitmap bm, String name) {
        // 文件保存路径
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + photoCutPath), name);
        // savePath records the absolute path of the most recently saved file.
        savePath = f.getAbsolutePath();
        if (!f.getParentFile().exists()) { // 判断文件夹是否存在,如果不存在就创建
            // mkdirs creates the whole missing chain, for example both the app folder under DCIM
            // and its cut folder.
            f.getParentFile().mkdirs();
        }
        if (!f.getParentFile().getParentFile().exists()) {
            f.getParentFile().getParentFile().mkdir();
        }

        // Any file with the same name is deleted first, so the new image replaces it.
        if (f.exists()) {
            f.delete();
        }
        // try-with-resources closes the stream even when compress throws. The image is written as
        // JPEG at quality 90, and failures are only printed.
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }


    /**
     * 将图片转换成圆形图片以展示
     */
    protected void setImageToView() {
        // Passes the bitmap from the last crop through Portrait_Utils.toRoundBitmap and shows the
        // result in the avatar view.
        Bitmap showBitmap = Portrait_Utils.toRoundBitmap(bitmap);
        rivHeadPic.setImageBitmap(showBitmap);
    }


    /**
     * 退出账号确认框
     */
    private void quitApp() {

        // The confirm dialog reuses a generic two-button layout. It cannot be closed by the back
        // key or by touching outside, so only its two buttons close it.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.clear_search_history_dialog, null);
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        mDialogBuilder.setView(v);
        final Dialog alert = mDialogBuilder.create();
        alert.show();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);


        // 调整对话框窗口的边距和位置
        Window dialogWindow = alert.getWindow();
        View decorView = dialogWindow.getDecorView();
        // Insets the dialog 100 pixels on each side and moves it 100 pixels up from its gravity
        // position. The window attributes are changed after show, so they apply to the window
        // already displayed.
        decorView.setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = -100; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        TextView dialogTitle = (TextView) v.findViewById(R.id.dialogTitleTextView);
        TextView dialogContent = (TextView) v.findViewById(R.id.dialogContentTextView);
        TextView positiveButton = (TextView) v.findViewById(R.id.submitTextView);
        TextView negativeButton = (TextView) v.findViewById(R.id.cancelTextView);

        dialogTitle.setText("提醒");
        dialogContent.setText("退出当前账号?");

        positiveButton.setText("退出");
        negativeButton.setText("取消");
        positiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // alert is handed to netQuit so it closes only after the server confirms the
                // logout.
                netQuit(alert);
            }
        });
        negativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                alert.dismiss();
            }
        });
    }

    /**
     * 退出登录
     */
    private void netQuit(final Dialog dialog) {
        // The logout request identifies the user only by the userId stored in the session.
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("userId", AppSession.getUserId());
        HttpUtils.post("https://app.hospital.example/mobile/app/logout", loginMap, getActivity(), new HttpUtils.HttpCallBack() {

            @Override
            public void onResponse(BaseBean response, int id) {
                // On success: the dialog closes, RongIM logs out, the session's token, IM token,
                // ids, name and avatar are cleared, the push settings are reset, the header
                // switches to guest, and LoginActivity opens.
                if (AppContent.OK.equals(response.getCode())) {
                    dialog.dismiss();
                    RongIM.getInstance().logout();
                    // "quitHome" is stored as the home intent marker.
                    AppSession.setHomeIntent("quitHome");
                    AppSession.setToken("");
                    AppSession.setImToken("");
                    AppSession.setUserId("");
                    AppSession.setNickName("");
                    AppSession.setHeadUrl("");
                    AppSession.setPushState("1");
                    AppSession.setPushPropagandaState(false);
                    AppSession.setPushFollowUpState(false);
                    NoLogin();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);

                }
            }

            // Failures are ignored. The dialog stays open and the session is untouched, so the
            // user can try again or cancel.
            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
