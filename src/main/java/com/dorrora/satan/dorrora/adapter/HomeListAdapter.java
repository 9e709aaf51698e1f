/*
 * Binds each news entry to a row showing its picture, title and start date.
 */
package com.dorrora.satan.dorrora.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppUrl;
import com.dorrora.satan.dorrora.bean.home.HomeNewsListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页新闻列表适配器
 */

public class HomeListAdapter extends SuperAdapter<HomeNewsListBean.NewsListBean> {
    private Context context;

    public HomeListAdapter(Context context, final List<HomeNewsListBean.NewsListBean> items) {
        super(context, items, R.layout.adapter_home_news_list);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final HomeNewsListBean.NewsListBean item) {
        // Prepends the picture-server prefix to the item's relative path, the same way the doctor
        // list builds its URLs.
        Picasso.with(context)
                .load(AppUrl.WEB_PIC + item.getPaths())
                .into((ImageView) holder.findViewById(R.id.ivPic));

        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvTime, item.getStartdate());
    }
}
