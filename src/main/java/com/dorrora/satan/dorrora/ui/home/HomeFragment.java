/*
 * Builds the home screen, made of an image banner, a short news list and several entry buttons,
 * and fills it from two independent POST requests started by setDate. The scroll view stays hidden
 * until either request succeeds; a failure of either one shows the no-network panel instead.
 * Results land in the shared images and activeList lists, which the banner and the HomeListAdapter
 * display. A reload happens on the reload button and each time the fragment becomes visible again,
 * and each reload clears activeList first because the news request appends to it. When the view is
 * destroyed, the bindings are cleared, and every network callback checks for that before touching
 * views.
 */
package com.dorrora.satan.dorrora.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.adapter.HomeListAdapter;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.bean.home.HomeIndexInfoBean;
import com.dorrora.satan.dorrora.bean.home.HomeNewsListBean;
import com.dorrora.satan.dorrora.ui.WebActivity;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.dorrora.satan.dorrora.util.CheckUserUtil;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseBean;
import com.privenix.core.base.BaseFragment;
import com.privenix.util.string.StringUtil;
import com.privenix.widget.listener.OnClickListener;
import com.privenix.widget.widget.BottomScrollView;
import com.privenix.widget.widget.NoScrollListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    BGABanner banner;
    Unbinder unbinder;
    @BindView(R.id.tvTeach)
    TextView tvTeach;
    @BindView(R.id.tvWrite)
    TextView tvWrite;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.ivEnd)
    TextView ivEnd;
    private HomeListAdapter listAdapter;
    /**
     * Backs both the adapter and the item click handler, so a tapped position indexes straight
     * into this list.
     */
    List<HomeNewsListBean.NewsListBean> activeList = new ArrayList<>();
    @BindView(R.id.lvNews)
    NoScrollListView lvNews;
    @BindView(R.id.ll_no_contect)
    LinearLayout llNoContect;
    @BindView(R.id.mainScrollView)
    BottomScrollView mainScrollView;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.tvReload)
    TextView tvReload;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.ivFirst)
    ImageView ivFirst;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.fragment_home);
        unbinder = ButterKnife.bind(this, view);
        listAdapter = new HomeListAdapter(getActivity(), activeList);
        lvNews.setAdapter(listAdapter);
        // Hidden until a request returns an OK code, so an empty or half-filled screen is not
        // shown while loading.
        mainScrollView.setVisibility(View.GONE);
        setDate();
        setListener();
        lvNews.setFocusable(false);
        return view;
    }

    /**
     * Starts both requests without waiting for either; they finish in any order and each one
     * updates visibility on its own.
     */
    private void setDate() {
        netBanner();
        setActiveData();

    }

    /**
     * Full image URLs for the banner, rebuilt on every successful response to the index request.
     */
    private List<String> images = new ArrayList<>();

    /**
     * banner网络加载
     */
    private void netBanner() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("type", "patient");
        HttpUtils.post("https://trial-portal.example/mobile/app/indexInfo", loginMap, getActivity(), new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // After onDestroyView the binding has set the view fields to null, so a response
                // arriving late returns here instead of touching views that no longer exist.
                if (mainScrollView == null) {
                    return;
                }
                if (AppContent.OK.equals(response.getCode())) {
                    mainScrollView.setVisibility(View.VISIBLE);
                    llNoNet.setVisibility(View.GONE);
                    // The payload arrives as JSON inside response.getObject() and is parsed with
                    // Gson into the index bean.
                    HomeIndexInfoBean userInfoBean = new Gson().fromJson(response.getObject(), new TypeToken<HomeIndexInfoBean>() {
                    }.getType());
                    // Cleared so a reload replaces the banner images rather than adding a second
                    // copy of them.
                    images.clear();
                    for (int i = 0; i < userInfoBean.getImageList().size(); i++) {
                        // Each image path returned by the server is appended to a fixed base
                        // address to form a loadable URL.
                        images.add("http://trial-portal.example/sfxt/" + userInfoBean.getImageList().get(i).getPaths());
                    }
                    // BGABanner.setData takes a title list alongside the models, so an empty title
                    // is added for each image to keep the two lists the same length.
                    List<String> titles = new ArrayList<>();
                    titles.clear();
                    for (int i = 0; i < images.size(); i++) {
                        titles.add("");
                    }
                    banner.setData(images, titles);
                    // The item adapter is set after the data, so that each page in images is
                    // filled by the Glide loader below.
                    setBanner();


                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (mainScrollView == null) {
                    return;
                }
                // Any failure of either request hides the content and shows the reload panel, even
                // if the other request already succeeded.
                mainScrollView.setVisibility(View.GONE);
                llNoNet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * banner显示加载
     */
    private void setBanner() {
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each banner model is a URL string; Glide loads it center-cropped and without a
                // fade-in into the page's ImageView.
                Glide.with(getActivity()).load(model).centerCrop().dontAnimate().into(itemView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

            }
        });
    }

    /**
     * 活动接口
     */
    private void setActiveData() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("page", "1");
        // Only the first four items are asked for; the full paged list lives in NewsListActivity.
        loginMap.put("rows", "4");
        loginMap.put("type", "patient");
        HttpUtils.post("https://trial-portal.example/mobile/app/getNewsByPage", loginMap, getActivity(), new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                if (mainScrollView == null) {
                    return;
                }
                if (AppContent.OK.equals(response.getCode())) {
                    llNoNet.setVisibility(View.GONE);
                    mainScrollView.setVisibility(View.VISIBLE);
                    HomeNewsListBean map = new Gson().fromJson(response.getObject(), new TypeToken<HomeNewsListBean>() {
                    }.getType());
                    // The new items are appended, not swapped in, so every caller has to clear
                    // activeList before calling setDate, as the reload button and onHiddenChanged
                    // both do.
                    activeList.addAll(map.getNewsList());
                    listAdapter.notifyDataSetHasChanged();
                    if (activeList != null && activeList.size() == 0) {
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (mainScrollView == null) {
                    return;
                }
                mainScrollView.setVisibility(View.GONE);
                llNoNet.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * 点击事件监听
     */
    private void setListener() {
        // The "more" text and the ivEnd view both open the same full news list screen.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(new Intent(getActivity(), NewsListActivity.class));
            }
        });

        ivEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(new Intent(getActivity(), NewsListActivity.class));
            }
        });
        tvTeach.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // These three entries share one rule: a user who is not logged in is sent to
                // login, otherwise WebActivity opens with a type extra ("teach", "write" or
                // "report") that selects the page.
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("type", "teach");
                    toActivity(intent);
                }

            }
        });
        tvWrite.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("type", "write");
                    toActivity(intent);
                }
            }
        });
        tvReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (CheckUserUtil.isNotLogin()) {
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("type", "report");
                    toActivity(intent);
                }
            }
        });
        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("type", "news");
                // The target URL joins the item's link to a url query parameter that points at the
                // detail request for that item's id.
                intent.putExtra("url", "http://trial-portal.example/" + activeList.get(i).getLink() + "?url=http://trial-portal.example/mobile/app/getNewsById?id=" + activeList.get(i).getId());
                toActivity(intent);
            }
        });
        tvReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The list is cleared and the adapter notified before the fetch, so that the
                // appended results start from empty.
                activeList.clear();
                listAdapter.notifyDataSetHasChanged();
                setDate();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs each time the fragment is shown again, for example when switching back to this
        // tab.
        if (!hidden) {
            // The IM connection is attempted only when a token is stored in the session.
            if (!StringUtil.isEmpty(AppSession.getImToken())) {
                connect(AppSession.getImToken());
            }

            // The same clear-then-reload sequence as the reload button, so the home data is
            // refreshed on every return.
            activeList.clear();
            listAdapter.notifyDataSetHasChanged();
            setDate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the null checks in the network callbacks depend on this.
        unbinder.unbind();
    }

    public void connect(String token) {
        // Connects RongIM with the given token. Of the three callbacks, only success does
        // anything, and it logs the user id.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userId) {
                Log.d("Satan", "--onSuccess" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

}
