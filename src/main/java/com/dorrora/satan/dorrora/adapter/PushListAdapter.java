/*
 * Lists push records as shadowed rows. Each row shows a title and a date, plus a red-dot marker
 * when the record's read flag is "0". Tapping a row hands the record's id and html value to the
 * registered PushClickListener. The static shadow helper matches the one in the doctor list.
 */
package com.dorrora.satan.dorrora.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.bean.message.PushListBean;
import com.dorrora.satan.dorrora.util.ShadowDrawable;
import com.privenix.widget.listener.OnClickListener;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 推送列表适配器
 */

public class PushListAdapter extends SuperAdapter<PushListBean.JgpushRecordsListBean>{
    private Context context;
    /**
     * Overwritten on each bind, so it refers only to the last bound row.
     */
    private LinearLayout llPushItem;
    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    private PushClickListener pushClickListener;

    public interface PushClickListener {
        void onClick(String id, String url);
    }

    public void setPushClickListener(PushClickListener pushClickListener) {
        this.pushClickListener = pushClickListener;
    }

    public PushListAdapter(Context context, final List<PushListBean.JgpushRecordsListBean> items) {
        super(context, items, R.layout.adapter_push_list);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final PushListBean.JgpushRecordsListBean item) {

        //设置阴影
        llPushItem = (LinearLayout) holder.findViewById(R.id.llPushItem);

        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvTime, item.getStartDate());

        // A read flag of "0" shows the dot. Any other value hides it, which also resets rows that
        // are recycled from unread records.
        if (item.getisRead().equals("0")) { // 未读消息提醒红点点
            holder.setVisibility(R.id.ivRemind, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.ivRemind, View.GONE);
        }

        // Same shadow settings as the doctor cards: radius 20, alpha 0x0F black, blur 20, no
        // offset.
        setShadowDrawable(llPushItem, 20, Color.parseColor("#0F000000"),
                20, 0, 0);

        holder.setOnClickListener(R.id.llPushItem, new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the record id together with its html value, which the listener can use to
                // open the message and mark it read.
                pushClickListener.onClick(item.getId(), item.getHtml());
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

        // Installed after switching to a software layer, so the drawable is drawn in software.
        ViewCompat.setBackground(view, shadowDrawable);
    }
}
