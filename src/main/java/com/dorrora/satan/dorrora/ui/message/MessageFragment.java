/*
 * Declares five package-private view fields for the message page and adds no behaviour of its own.
 * The fields are assigned from outside the class.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privenix.core.base.BaseFragment;

/**
 * 消息页（工具栏与“我的医生”入口），视图由 MessageFragment_ViewBinding 绑定
 */
public class MessageFragment extends BaseFragment {
    ImageView baseRightImageView;
    ImageView baseRightTextView;
    TextView baseTitle;
    TextView tvLook;
    RelativeLayout rlMyDoctor;
}
