/*
 * Binds each doctor entry to a card row. It loads the doctor's photo, fills in the name,
 * institution and title text, and draws a shadow behind the card. Tapping the consult button opens
 * a private chat with that doctor. The static shadow helper builds a ShadowDrawable from the given
 * radius, color and offsets, puts the view on a software layer and installs the drawable as the
 * view's background.
 */
package com.dorrora.satan.dorrora.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppUrl;
import com.dorrora.satan.dorrora.bean.DoctorList;
import com.dorrora.satan.dorrora.util.ShadowDrawable;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 医生列表适配器
 */

public class DoctorListAdapter extends SuperAdapter<DoctorList.DoctorListBean>  {
    private Context context;
    /**
     * Reassigned on every bind, so it only ever refers to the card of the most recently bound row.
     */
    private RelativeLayout relativeLayout;

    public DoctorListAdapter(Context context, List<DoctorList.DoctorListBean> items) {
        super(context, items, R.layout.adapter_doctor_list);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, int layoutPosition, final DoctorList.DoctorListBean item) {

        // The image address is the picture-server prefix followed by the item's relative photo
        // path.
        Picasso.with(context)
                .load(AppUrl.WEB_PIC + item.getPhoto())
                .into((RoundImageView) holder.findViewById(R.id.rivDoctorPic));

        holder.setText(R.id.tvDoctorName, item.getName());
        holder.setText(R.id.tvDoctorHosiptal, "示例机构|"+ item.getCname());
        // Joins the doctor's type and title with a "|" separator, for example "type|title".
        holder.setText(R.id.tvDoctorWork, item.getType() + "|" + item.getZhicheng());

        //设置阴影
        relativeLayout = (RelativeLayout) holder.findViewById(R.id.rlDoctor);
        // Uses a corner radius of 20 and a blur radius of 20 with no offset, so the shadow spreads
        // evenly on all sides. The color is black at alpha 0x0F out of 0xFF, which is nearly
        // transparent.
        setShadowDrawable(relativeLayout, 20, Color.parseColor("#0F000000"),
                20, 0, 0);


        holder.setOnClickListener(R.id.tvConsultation, new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The doctor's id is the chat target id and the doctor's name is the conversation
                // title.
                RongIM.getInstance().startPrivateChat(context, item.getId(), item.getName());
            }
        });
    }

    /**
     * 设置阴影
     * @param view
     * @param shapeRadius
     * @param shadowColor
     * @param shadowRadius
     * @param offsetX
     * @param offsetY
     */
    public static void setShadowDrawable(View view, int shapeRadius,
                                         int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        // 使用shadowDrawable阴影图片处理
        final ShadowDrawable shadowDrawable = new ShadowDrawable.Builder()
                .setShapeRadius(shapeRadius) // 卡片弧度
                .setShadowColor(shadowColor) // 阴影颜色
                .setShadowRadius(shadowRadius) // 阴影模糊半径
                .setOffsetX(offsetX) // x轴偏移量
                .setOffsetY(offsetY) // y轴偏移量
                .builder();

        // 使用软件层绘制阴影
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Replaces any background the layout declared, so the card's fill comes from the shadow
        // drawable.
        ViewCompat.setBackground(view, shadowDrawable);
    }

}
