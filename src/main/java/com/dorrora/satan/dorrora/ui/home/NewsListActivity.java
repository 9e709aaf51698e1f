/*
 * Shows the paged news list with pull-to-refresh and pull-up loading, backed by the same
 * HomeListAdapter as the home screen. The first page (ten rows) comes from setActiveData, which
 * also saves the total page count in ALLPAGE; later pages come from netOtherList, driven by the
 * page counter. Both requests append to activeList, stop the refresh and load-more indicators,
 * enable further loading only when a full page of ten came back, and show the empty panel while
 * the list is empty. A refresh clears the list and resets page to 1 before fetching again.
 */
package com.dorrora.satan.dorrora.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.adapter.HomeListAdapter;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.bean.home.HomeNewsListBean;
import com.dorrora.satan.dorrora.ui.WebActivity;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.BaseActivity;
import com.privenix.core.base.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewsListActivity extends BaseActivity {

    @BindView(R.id.lvNewsList)
    ListView lvNewsList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.viewV)
    View viewV;
    @BindView(R.id.ll_no_contect)
    LinearLayout llNoContect;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.baseRightTextView)
    TextView baseRightTextView;
    @BindView(R.id.baseLeftTextView)
    TextView baseLeftTextView;
    @BindView(R.id.baseRightToolbar)
    RelativeLayout baseRightToolbar;
    @BindView(R.id.baseLeftToolbar)
    RelativeLayout baseLeftToolbar;
    @BindView(R.id.baseRightImageView)
    ImageView baseRightImageView;
    List<HomeNewsListBean.NewsListBean> activeList = new ArrayList<>();
    private HomeListAdapter listAdapter;
    /**
     * Total page count as a string from the first-page response; netOtherList does not update it.
     */
    private String ALLPAGE;
    /**
     * The page number most recently asked for, starting at 1.
     */
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        initView();
        // The adapter wraps activeList directly, so appending to the list and then notifying the
        // adapter is enough to show new rows.
        listAdapter = new HomeListAdapter(this, activeList);
        lvNewsList.setAdapter(listAdapter);
        setActiveData();
        setListener();
        ivNoData.setImageResource(R.mipmap.no_concent);
    }

    public void initView() {
        setTitleText("受试者招募信息");
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
        // Loading more is off while the content is shorter than the screen, and it never starts
        // automatically, so the user has to pull up to ask for the next page.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setEnableAutoLoadMore(false);
    }


    /**
     * 活动接口
     */
    private void setActiveData() {
        Map<String, String> loginMap = new HashMap<>();
        // Always page 1; it is used at start-up and after a refresh, the two cases in which page
        // has been reset to 1.
        loginMap.put("page", "1");
        loginMap.put("rows", "10");
        loginMap.put("type", "patient");
        HttpUtils.post("https://trial-portal.example/mobile/app/getNewsByPage", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // Both indicators are finished because this request may have been started either
                // by a refresh or at start-up, and the UI does not track which.
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                if (AppContent.OK.equals(response.getCode())) {
                    HomeNewsListBean map = new Gson().fromJson(response.getObject(), new TypeToken<HomeNewsListBean>() {
                    }.getType());
                    activeList.addAll(map.getNewsList());
                    ALLPAGE = map.getTotalPage();
                    // A page shorter than ten rows means there is nothing after it. For example,
                    // with 23 items, pages 1 and 2 return 10 and leave loading on, and page 3
                    // returns 3 and turns it off.
                    if (map.getNewsList().size() < 10) {
                        smartRefresh.setEnableLoadMore(false);

                    } else {
                        smartRefresh.setEnableLoadMore(true);
                    }

                    listAdapter.notifyDataSetHasChanged();
                    // The empty-state panel follows the list's total size, not the size of the
                    // last page.
                    if (activeList != null && activeList.size() != 0) {
                        llNoContect.setVisibility(View.GONE);
                    } else {
                        llNoContect.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                Log.e("onError", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * 添加其他
     */
    private void netOtherList(int num) {
        Map<String, String> loginMap = new HashMap<>();
        // num is the page counter that was already incremented by the load-more listener.
        loginMap.put("page", String.valueOf(num));
        loginMap.put("rows", "10");
        loginMap.put("type", "patient");
        HttpUtils.post("https://trial-portal.example/mobile/app/getNewsByPage", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                if (AppContent.OK.equals(response.getCode())) {
                    HomeNewsListBean map = new Gson().fromJson(response.getObject(), new TypeToken<HomeNewsListBean>() {
                    }.getType());
                    // Appended after the earlier pages; a refresh is the only thing that clears
                    // the list.
                    activeList.addAll(map.getNewsList());
                    if (map.getNewsList().size() < 10) {
                        smartRefresh.setEnableLoadMore(false);

                    } else {
                        smartRefresh.setEnableLoadMore(true);
                    }


                    listAdapter.notifyDataSetHasChanged();
                    if (activeList != null && activeList.size() != 0) {
                        llNoContect.setVisibility(View.GONE);
                    } else {
                        llNoContect.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                Log.e("onError", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * 点击事件监听
     */
    private void setListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is reset and page set back to 1 before refetching, so the appended
                // first page does not duplicate old rows.
                activeList.clear();
                listAdapter.notifyDataSetHasChanged();
                page = 1;
                setActiveData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With an empty list the || skips the parse; otherwise page is compared with
                // ALLPAGE. With ALLPAGE "3", page goes from 1 to 2 to 3, and at 3 the pull only
                // ends the indicator.
                if (activeList.isEmpty() || page >= Integer.parseInt(ALLPAGE)) {
                    smartRefresh.finishLoadMore();
                } else {
                    page = page + 1;
                    netOtherList(page);
                    Log.i("Satan", "页数" + page);
                }
            }
        });
        lvNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(NewsListActivity.this, WebActivity.class);
                intent.putExtra("type", "news");
                // Builds the same detail URL as the home screen, from the tapped item's link and
                // id.
                intent.putExtra("url", "http://trial-portal.example/" + activeList.get(i).getLink() + "?url=http://trial-portal.example/mobile/app/getNewsById?id=" + activeList.get(i).getId());
                toActivity(intent);
            }
        });
    }


}
