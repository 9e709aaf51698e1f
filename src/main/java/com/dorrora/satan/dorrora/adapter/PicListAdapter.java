/*
 * Shows a grid of locally picked pictures plus an "add" tile. A null list entry is rendered as the
 * add tile, and every other entry is treated as a file path. Taps are forwarded to the registered
 * PicClickListener: adding on the add tile, and deleting, with the row position, on a picture's
 * delete icon.
 */
package com.dorrora.satan.dorrora.adapter;

import android.content.Context;
import android.view.View;

import com.dorrora.satan.dorrora.R;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 图片展示适配器
 */

public class PicListAdapter extends SuperAdapter<String> {
    private Context context;
    /**
     * Must be set before any tile is tapped, because both click handlers call it directly.
     */
    private PicClickListener picClickListener;

    /**
     * 点击事件
     */
    public interface PicClickListener {
        void onDeleteClick(int position);
        void onAddClick();
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public PicListAdapter(Context context, List<String> items) {
        super(context, items, R.layout.adapter_pic_list);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, String item) {

        // A null entry marks the add tile, so the owning list can put null where the add button
        // should appear.
        if (item == null) {
            holder.setVisibility(R.id.llAddPic, View.VISIBLE);
            holder.setVisibility(R.id.rlPic, View.GONE);

            holder.setOnClickListener(R.id.llAddPic, new OnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    picClickListener.onAddClick();
                }
            });
        } else {
            holder.setVisibility(R.id.llAddPic, View.GONE);
            holder.setVisibility(R.id.rlPic, View.VISIBLE);

            // Decodes the local file and scales it to 200 by 200, center-cropped, which keeps
            // thumbnails small.
            Picasso.with(context)
                    .load(new File(item))
                    .centerCrop()
                    .resize(200, 200)
                    .into((RoundImageView) holder.findViewById(R.id.roundImageView));

            holder.setOnClickListener(R.id.ivDeletePic, new OnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Passes the position captured when this row was bound.
                    picClickListener.onDeleteClick(layoutPosition);
                }
            });
        }
    }
}
