/*
 * Collects feedback text plus images picked from the gallery. On submit, it uploads the images one
 * at a time and, after the last one, posts the text with the comma-joined paths the server
 * returned. picList starts with a null placeholder for the add cell. New images are inserted
 * before the last entry, and the upload loop stops before that entry.
 */
package com.dorrora.satan.dorrora.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.adapter.PicListAdapter;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.app.AppUrl;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.widget.listener.OnClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见反馈：文字和图片
 */
public class FeekBackActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise results from the image picker.
     */
    private final int PHOTO_CODE = 1002;
    private EditText etContent;
    private PicListAdapter picListAdapter;
    // 末尾的 null 是“添加图片”格
    private List<String> picList = new ArrayList<>();
    /**
     * Filled from upload responses in upload order, then joined into the pics parameter.
     */
    private List<String> uploadPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feek_back);
        setTitleText("意见反馈");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
        etContent = (EditText) findViewById(R.id.etContent);
        // The placeholder is added before the adapter is created. As the last entry, it is what
        // both onActivityResult and uploadPic skip over.
        picList.add(null);
        picListAdapter = new PicListAdapter(this, picList);
        picListAdapter.setPicClickListener(new PicListAdapter.PicClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the tapped entry from the list the adapter renders, then refreshes the
                // grid.
                picList.remove(position);
                picListAdapter.notifyDataSetHasChanged();
            }

            @Override
            public void onAddClick() {
                // Opens the gallery picker. The chosen image comes back in onActivityResult under
                // PHOTO_CODE.
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, PHOTO_CODE);
            }
        });
        ((GridView) findViewById(R.id.gvPic)).setAdapter(picListAdapter);
        findViewById(R.id.tvSubmit).setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if ("".equals(etContent.getText().toString().trim())) {
                    ToastUtil.showToastBottomShort("请输入反馈内容");
                } else {
                    // Clearing first keeps paths from an earlier submit that stopped part-way out
                    // of this one.
                    uploadPaths.clear();
                    uploadPic(0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored.
        if (requestCode == PHOTO_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = getPath(data.getData());
            if (path != null) {
                // For example, with [a, null], a new path b goes in at index 1, giving [a, b,
                // null].
                picList.add(picList.size() - 1, path);
                picListAdapter.notifyDataSetHasChanged();
            }
        }
    }

    /**
     * 相册返回的Uri转文件路径
     */
    private String getPath(Uri uri) {
        // A file URI already holds the path. Other URIs are resolved through the media DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // An empty cursor leaves path null, and the caller then adds nothing.
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 依次上传图片，全部上传后提交反馈
     */
    private void uploadPic(final int index) {
        // For example, with [a, b, null] (size 3), indexes 0 and 1 upload and index 2 triggers
        // submission. With only the placeholder present, the feedback is sent at once.
        if (index >= picList.size() - 1) {
            netSendFeedback();
            return;
        }
        // The File is built from the stored path, and its name is sent as the upload file name.
        File file = new File(picList.get(index));
        HttpUtils.postFile(AppUrl.SPLICING_URL + "app/upload", file.getName(), file, "feedback", "feedback",
                this, new HttpUtils.HttpCallBack() {
                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (AppContent.OK.equals(response.getCode())) {
                            // The next upload starts only after this one succeeds, so uploads run
                            // one at a time and uploadPaths keeps picture order. A non-OK code or
                            // an error stops the chain, and no feedback is sent.
                            uploadPaths.add(response.getObject());
                            uploadPic(index + 1);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    private void netSendFeedback() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("id", AppSession.getUserId());
        // The content is sent untrimmed, even though the emptiness check used the trimmed text.
        loginMap.put("content", etContent.getText().toString());
        // With no images, joining the empty list gives an empty pics value.
        loginMap.put("pics", TextUtils.join(",", uploadPaths));
        HttpUtils.post(AppUrl.sendFeedback, loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // On success, the server message is shown and the screen closes. Otherwise the
                // text and images stay in place.
                if (AppContent.OK.equals(response.getCode())) {
                    ToastUtil.showToastBottomShort(response.getMessage());
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }
}
