/*
 * Shows the user's personal info screen, with the ID number and phone from AppSession partly
 * masked, rows that open ChangeInfoActivity or a gender or date picker, and a head row for
 * changing the picture. The picture path runs through onActivityResult twice: a camera or gallery
 * result calls startCut, and the crop result is decoded, saved as a file under DCIM and shown as a
 * round image. mUri, uritempFile and bitmap carry state between these steps, so each must be set
 * before the step that reads it. Gender and date choices only change the text on screen.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.util.Portrait_Utils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.util.project.dialog.DateUtil;
import com.privenix.util.project.dialog.IOSPickerUtil;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.BottomDialog;
import com.privenix.widget.widget.RoundImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人信息
 */
public class MyPersonInfoActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; these are null until then.
     */
    @BindView(R.id.rivHeadPic)
    RoundImageView rivHeadPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIDCard)
    TextView tvIDCard;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.rlPerson)
    RelativeLayout rlPerson;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.rlIDCard)
    RelativeLayout rlIDCard;
    @BindView(R.id.tvGenderMore)
    TextView tvGenderMore;
    @BindView(R.id.rlGender)
    RelativeLayout rlGender;
    @BindView(R.id.tvAgeMore)
    TextView tvAgeMore;
    @BindView(R.id.rlAge)
    RelativeLayout rlAge;
    private BottomDialog dialog;

    /**
     * Camera output URI; set just before the camera is launched and read back when CAMERA_CODE
     * returns.
     */
    private Uri mUri;
    /**
     * Path suffixes appended to the DCIM directory: the first for camera shots, the second for
     * saved cropped images.
     */
    private String cameraUri = "/dinergate";
    private String photoCutPath = "/dinergate/cut";
    /**
     * Request codes that let onActivityResult tell the camera, gallery and crop results apart.
     */
    private final int CAMERA_CODE = 1001;
    private final int PHOTO_CODE = 1002;
    private final int PHOTO_CUT_CODE = 1003;
    /**
     * File the crop activity writes to; set by startCut and read when PHOTO_CUT_CODE returns.
     */
    Uri uritempFile;
    private String savePath;
    private String photoPath;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_person_info);
        // Binding has to come before initView and initData, since initData writes into the bound
        // text views.
        ButterKnife.bind(this);
        initView();
        initData();
        // sexList is created when the field is initialized, so it exists here; the picker's option
        // index maps straight to these two entries, 0 and 1.
        sexList.add("男");
        sexList.add("女");
    }

    private void initView() {
        setTitleText("个人信息");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
    }

    private void initData() {
        tvIDCard.setText(hideId(AppSession.getIDCard()));
        tvPhoneNum.setText(hidePhoneNum(AppSession.getPhone()));
    }

    /**
     * Reads AppSession again each time the screen comes back to the front, so values stored there
     * while another screen was on top are shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Keeps the first six characters, replaces the eight at indexes 6 to 13 with four asterisks,
     * and keeps the rest; an 18-character ID becomes 6 + 4 + 4 = 14 characters. A null id throws
     * NullPointerException from the StringBuilder constructor.
     */
    public static String hideId(String id) {
        StringBuilder stringBuilder = new StringBuilder(id);
        stringBuilder.replace(6, 14, "****");
        return stringBuilder.toString();
    }

    /**
     * Every run of 11 digits keeps its first three and last four digits with the middle four
     * masked, e.g. 12345678901 becomes 123****8901; text with no such run is returned unchanged.
     */
    public static String hidePhoneNum(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    @OnClick({R.id.rlPerson, R.id.rlName, R.id.rlIDCard, R.id.rlGender, R.id.rlAge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlPerson:
                showPicDialog();
                break;
            case R.id.rlName:
                // The name and ID rows open the same ChangeInfoActivity, told apart only by the
                // "type" extra, "name" or "card".
                Intent intent = new Intent(this, ChangeInfoActivity.class);
                intent.putExtra("type", "name");
                toActivity(intent);
                break;
            case R.id.rlIDCard:
                Intent intent1 = new Intent(this, ChangeInfoActivity.class);
                intent1.putExtra("type", "card");
                toActivity(intent1);
                break;
            case R.id.rlGender:
                // A new picker is built on each click and starts on the entry equal to the current
                // gender text; the chosen entry is only written to tvGenderMore.
                optionsPickerView = IOSPickerUtil.getOptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String sexStr = sexList.get(options1);
                        tvGenderMore.setText(sexStr);
                    }
                }, "").setSelectOptions(sexList.indexOf(tvGenderMore.getText().toString())).build();
                optionsPickerView.setPicker(sexList);
                optionsPickerView.show();
                break;
            case R.id.rlAge:
                Calendar defaultDate = Calendar.getInstance();
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so the
                // picker starts on today's date at midnight.
                defaultDate.setTime(DateUtil.parseString(DateUtil.formatDate(new Date(), "yyyy-MM-dd"),
                        "yyyy-MM-dd"));
                // The date picker's range is fixed from 1949-12-31 to 2122-12-31; the chosen day
                // is shown as yyyy-MM-dd text and not stored anywhere else.
                start.setTime(DateUtil.parseString("1949-12-31", "yyyy-MM-dd"));
                end.setTime(DateUtil.parseString("2122-12-31", "yyyy-MM-dd"));

                dataPickerView = IOSPickerUtil.getDatePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String selectDay = DateUtil.formatDate(date, "yyyy-MM-dd");
                        tvAgeMore.setText(selectDay);
                    }
                }, "").setRangDate(start, end).build();
                dataPickerView.setDate(defaultDate);
                dataPickerView.show();
                break;
            default:
                break;
        }
    }

    public void showPicDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_pic, null);
        TextView cameraTextView = (TextView) dialogView.findViewById(R.id.cameraTextView);
        TextView photoTextView = (TextView) dialogView.findViewById(R.id.photoTextView);
        TextView cancelTextView = (TextView) dialogView.findViewById(R.id.cancelTextView);
        dialog = new BottomDialog(this);
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The camera writes its photo to a new DCIM/dinergate/<current millis>.jpg file, whose URI
        // is kept in mUri because the camera result is read from there, not from the result
        // intent.
        cameraTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + cameraUri);
                // mkdir creates only the last directory level, so the DCIM directory itself must
                // already exist.
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + cameraUri + "/" + String
                        .valueOf(System.currentTimeMillis()) + ".jpg";
                mUri = Uri.fromFile(new File(photoPath));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                startActivityForResult(cameraIntent, CAMERA_CODE);
                dialog.dismiss();
            }
        });
        photoTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The gallery pick returns the chosen image's URI in the result intent, which the
                // PHOTO_CODE branch passes to startCut.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PHOTO_CODE);
                dialog.dismiss();
            }
        });
        cancelTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is turned into 0, which matches no case, so a cancelled
        // step does nothing.
        switch (resultCode == RESULT_OK ? requestCode : 0) {
            // Both the camera and gallery results go on to the same crop step.
            case CAMERA_CODE:
                startCut(mUri);
                break;
            case PHOTO_CODE:
                startCut(data.getData());
                break;
            case PHOTO_CUT_CODE:
                if (data != null) {
                    try {
                        // The cropped image is read from uritempFile, where startCut told the crop
                        // activity to write it, not from the returned intent.
                        InputStream in = getContentResolver().openInputStream(uritempFile);
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        // saveBitmap writes the image file before setImageToView shows it; both
                        // read the bitmap just decoded into the field.
                        saveBitmap(bitmap, System.currentTimeMillis() + "head.png");
                        setImageToView();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 截取图片
     */
    public void startCut(Uri path) {
        // Asks a crop activity for a square crop (aspect 4:4) scaled to 300 by 300 pixels, saved
        // as JPEG; the result comes back to onActivityResult as PHOTO_CUT_CODE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(path, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 4);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // The crop output always goes to small.jpg at the root of external storage, so each crop
        // overwrites the previous one.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_CUT_CODE);
    }

    /**
     * 把图片保存至手机里
     */
    public File saveBitmap(Bitmap bm, String name) {
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + photoCutPath), name);
        savePath = f.getAbsolutePath();
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        if (!f.getParentFile().getParentFile().exists()) {
            f.getParentFile().getParentFile().mkdir();
        }
        // An existing file with the same name is deleted first so the new image replaces it.
        if (f.exists()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 将处理后的bitmap放置到ImageView 中
     */
    protected void setImageToView() {
        Bitmap showBitmap = Portrait_Utils.toRoundBitmap(bitmap);
        rivHeadPic.setImageBitmap(showBitmap);
    }

    /**
     * Reassigned on every click of the gender or date row, since a new picker is built each time.
     */
    private OptionsPickerView optionsPickerView;
    private TimePickerView dataPickerView;
    List<String> sexList = new ArrayList<>();
    Date ageDate;

}
