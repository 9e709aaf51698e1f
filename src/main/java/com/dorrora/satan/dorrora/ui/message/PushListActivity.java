/*
 * Shows a paged list of push records for the category chosen by the "type" extra, with
 * pull-to-refresh and pull-up load-more. initView, called from onResume, sets TYPE from the extra
 * before setActiveData fetches page 1; load-more raises page and calls netOtherList for the next
 * one. Both requests append to pushList, which the adapter was given, and then notify the adapter.
 * Tapping a row calls netIsRead, which on success clears the matching unread flag in AppSession
 * and opens WebActivity with the row's html as url.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.adapter.PushListAdapter;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.bean.message.PushListBean;
import com.dorrora.satan.dorrora.ui.WebActivity;
import com.dorrora.satan.dorrora.util.HttpUtils;
import com.privenix.core.base.AppSession;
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

public class PushListActivity extends BaseActivity {

    @BindView(R.id.ll_no_contect)
    LinearLayout llNoContect;
    @BindView(R.id.lvPushList)
    ListView lvPushList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Rows shown by the adapter; requests append here and refresh or resume clear it in place,
     * each followed by an adapter update.
     */
    List<PushListBean.JgpushRecordsListBean> pushList = new ArrayList<>();
    private PushListAdapter adapter;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    /**
     * Total page count from the last first-page response; load-more stops once page reaches it.
     */
    private int ALLPAGE;
    /**
     * Request type sent to the server: "0" for the Propaganda extra, "1" for FollowUp, and ""
     * until initView sets it; netIsRead also branches on it.
     */
    private String TYPE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_list);
        ButterKnife.bind(this);
        // Created once here; onResume may replace it, which is why onResume sets the tap listener
        // again.
        adapter = new PushListAdapter(this, pushList);
        lvPushList.setAdapter(adapter);
        setListener();
        ivNoData.setImageResource(R.mipmap.no_notice);
    }

    /**
     * 初始化View 显示
     */
    private void initView() {
        Intent intent = getIntent();
        // A type extra matching neither string leaves the title and TYPE as they were.
        if (intent.getStringExtra("type").equals("Propaganda")) {
            setTitleText("健康宣教");
            TYPE = "0";
        } else if (intent.getStringExtra("type").equals("FollowUp")) {
            setTitleText("随访问卷");
            TYPE = "1";
        }
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
        setTitleTextColor(R.color.black);
        // Load-more stays off while the rows do not fill the screen and does not fire by itself at
        // the list end, so a further page is requested only by a pull-up.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setEnableAutoLoadMore(false);
    }

    /**
     * Number of the page most recently requested; load-more raises it by one before each
     * netOtherList call.
     */
    int page = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen drops the old rows and installs a fresh adapter over the same
        // list, so the page 1 reload below does not append a second copy of rows already shown.
        if (pushList.size() > 0) {
            pushList.clear();
            adapter = new PushListAdapter(this, pushList);
            lvPushList.setAdapter(adapter);
        }
        // Set on whichever adapter is current, so taps still reach netIsRead after the replacement
        // above.
        adapter.setPushClickListener(new PushListAdapter.PushClickListener() {
            @Override
            public void onClick(String id, String html) {
                netIsRead(id, html);
            }
        });
        // Must come before setActiveData, because it sets TYPE, which the request sends.
        initView();
        setActiveData(TYPE);
    }

    private void setActiveData(String type) {
        // Loading the first page again restarts paging
        page = 1;
        Map<String, String> loginMap = new HashMap<String, String>();
        // Always page 1 with ten rows; the size checks in the handler assume this 10.
        loginMap.put("page", "1");
        loginMap.put("rows", "10");
        loginMap.put("type", type);
        loginMap.put("userId", AppSession.getUserId());
        HttpUtils.post("https://push.example/mobile/app/patient/getJGpushByPage", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // Only a response whose code equals AppContent.OK updates the list; any other code
                // changes nothing here.
                if (AppContent.OK.equals(response.getCode())) {
                    smartRefresh.finishLoadMore();
                    smartRefresh.finishRefresh();
                    PushListBean map = new Gson().fromJson(response.getObject(), new TypeToken<PushListBean>() {
                    }.getType());
                    // Read before the record list is checked for null, so the total is stored even
                    // when that list is missing.
                    ALLPAGE = map.getTotalPage();
                    if (map.getJgpushRecordsList() != null) {
                        pushList.addAll(map.getJgpushRecordsList());
                    }
                    // A page with fewer than ten rows, or none, counts as the last and turns
                    // load-more off; a full page of ten turns it on. Example: 7 rows disables
                    // load-more even if ALLPAGE is 3.
                    if (map.getJgpushRecordsList() == null || map.getJgpushRecordsList().size()<10){
                        smartRefresh.setEnableLoadMore(false);
                    }else {
                        smartRefresh.setEnableLoadMore(true);
                    }
                    adapter.notifyDataSetHasChanged();
                    // The empty view appears only when page 1 brought no rows at all.
                    if (map.getJgpushRecordsList() == null || map.getJgpushRecordsList().size() == 0) {
                        llNoContect.setVisibility(View.VISIBLE);
                    } else {
                        llNoContect.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // On failure both indicators stop and only the message is logged; pushList keeps
                // whatever it held.
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                Log.e("onError", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Fetches page num for the current TYPE and appends it to pushList; unlike setActiveData it
     * changes neither page nor ALLPAGE, so the caller raises page before calling.
     */
    private void netOtherList(int num) {
        Map<String, String> loginMap = new HashMap<String, String>();
        loginMap.put("page", String.valueOf(num));
        loginMap.put("rows", "10");
        loginMap.put("type", TYPE);
        loginMap.put("userId", AppSession.getUserId());
        HttpUtils.post("https://push.example/mobile/app/patient/getJGpushByPage", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                if (AppContent.OK.equals(response.getCode())) {
                    smartRefresh.finishLoadMore();
                    smartRefresh.finishRefresh();
                    PushListBean map = new Gson().fromJson(response.getObject(), new TypeToken<PushListBean>() {
                    }.getType());
                    if (map.getJgpushRecordsList() != null) {
                        pushList.addAll(map.getJgpushRecordsList());
                    }
                    // Same ten-row rule as for page 1: a short or empty page ends load-more.
                    if (map.getJgpushRecordsList() == null || map.getJgpushRecordsList().size()<10){
                        smartRefresh.setEnableLoadMore(false);
                    }else {
                        smartRefresh.setEnableLoadMore(true);
                    }
                    adapter.notifyDataSetHasChanged();
                    if (map.getJgpushRecordsList() == null || map.getJgpushRecordsList().size() == 0) {
                        llNoContect.setVisibility(View.VISIBLE);
                    } else {
                        llNoContect.setVisibility(View.GONE);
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

    private void setListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared and the adapter told before the request, so the list shows
                // empty until page 1 arrives rather than keeping old rows.
                pushList.clear();
                adapter.notifyDataSetHasChanged();
                setActiveData(TYPE);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page only when something is shown and more pages remain, e.g. page=2
                // and ALLPAGE=3 requests page 3.
                if (!pushList.isEmpty() && page < ALLPAGE) {
                    // Raised before the call, so page now holds the number being requested.
                    page++;
                    netOtherList(page);
                    Log.i("Satan", "页数" + page);
                } else {
                    // With nothing more to load, the indicator is closed at once so the pull-up
                    // does not keep spinning.
                    smartRefresh.finishLoadMore();
                }
            }
        });
        // Sets tap handling on the adapter made in onCreate; onResume repeats this for any adapter
        // it creates later.
        adapter.setPushClickListener(new PushListAdapter.PushClickListener() {
            @Override
            public void onClick(String id, String html) {
                netIsRead(id, html);
            }
        });
    }

    /**
     * Marks one record as read on the server. Only after an OK response does it clear the unread
     * flag that matches TYPE and open WebActivity with html as url.
     */
    private void netIsRead(String id, String html) {
        Map<String, String> loginMap = new HashMap<String, String>();
        loginMap.put("id", id);
        HttpUtils.post("https://push.example/mobile/app/patient/updateIsRead", loginMap, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                if (AppContent.OK.equals(response.getCode())) {
                    Intent intent = new Intent(PushListActivity.this, WebActivity.class);
                    // Any TYPE other than "0", including "", takes the follow-up branch.
                    if (TYPE.equals("0")) {
                        intent.putExtra("type", "MessageTeach");
                        // Clearing this flag hides the marker in PushClassificationActivity on its
                        // next onResume.
                        AppSession.setPushPropagandaState(false);
                        Log.i("Satan","宣教推送已读");
                    } else {
                        intent.putExtra("type", "MessageWrite");
                        AppSession.setPushFollowUpState(false);
                        Log.i("Satan","随访推送已读");
                    }
                    intent.putExtra("url", html);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed call is only logged, and the page is not opened.
                Log.e("onError", String.valueOf(e.getMessage()));
            }
        });
    }

}
