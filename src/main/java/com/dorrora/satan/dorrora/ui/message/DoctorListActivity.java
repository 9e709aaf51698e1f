/*
 * Lists the signed-in user's doctors in a pull-to-refresh ListView. onCreate makes the adapter
 * over the shared doctorList, requests the list once and then sets up the listeners. A refresh
 * empties the list and requests again, and each response appends to that same list object. Tapping
 * a row opens DoctorInfoActivity with that doctor's id and type. An empty result shows the
 * no-content layout.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.adapter.DoctorListAdapter;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.bean.DoctorList;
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

public class DoctorListActivity extends BaseActivity {

    @BindView(R.id.ll_no_contect)
    LinearLayout llNoContect;
    @BindView(R.id.lvDoctorList)
    ListView lvDoctorList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    private DoctorListAdapter doctorListAdapter;
    /**
     * Shared with the adapter by reference. It must be changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<DoctorList.DoctorListBean> doctorList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);
        ButterKnife.bind(this);
        initView();
        // The adapter has to exist before setActiveData, because the response callback calls
        // notifyDataSetHasChanged on it.
        doctorListAdapter = new DoctorListAdapter(this,doctorList);
        lvDoctorList.setAdapter(doctorListAdapter);
        setActiveData();
        setListener();
        ivNoData.setImageResource(R.mipmap.no_doctor);

    }

    private void initView(){
        setTitleText("我的医生");
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
        setTitleTextColor(R.color.black);
        // Load-more stays off on short lists and never fires by itself; the response below turns
        // it on or off.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setEnableAutoLoadMore(false);
    }

    private void setActiveData(){
        Map<String,String> docs = new HashMap<>();
        // Only the user id is sent, with no page or offset, so every call asks for the same full
        // list.
        docs.put("userId", AppSession.getUserId());
        HttpUtils.post("https://followup.example/mobile/app/patient/getDoctorList", docs, this, new HttpUtils.HttpCallBack() {
            @Override
            public void onResponse(BaseBean response, int id) {
                // Both indicators are stopped before the code is checked, so the spinners end even
                // when the server reports a failure.
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                if (AppContent.OK.equals(response.getCode())){
                    String strJson = response.getObject();
                    Gson gson = new Gson();
                    DoctorList doctorListResult = gson.fromJson(strJson,new TypeToken<DoctorList>(){}.getType());
                    // This appends to the list. The refresh path clears the list first, so a
                    // refresh does not duplicate rows.
                    doctorList.addAll(doctorListResult.getDoctorList());
                    // The limit is ten: 7 doctors turns load-more off, and 10 or more turns it on.
                    if (doctorListResult.getDoctorList().size()<10){
                        smartRefresh.setEnableLoadMore(false);
                    }else{
                        smartRefresh.setEnableLoadMore(true);
                    }
                    doctorListAdapter.notifyDataSetHasChanged();
                    // The empty check uses the whole list, not just this response's items.
                    if (doctorList == null || doctorList.size() == 0){
                        llNoContect.setVisibility(View.VISIBLE);
                    }else{
                        llNoContect.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                smartRefresh.finishRefresh();
                Log.e("onError",String.valueOf(e.getMessage()));
            }
        });
    }

    private void setListener(){
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen straight away.
                // Without the clear, the refreshed response would add every row a second time.
                doctorList.clear();
                doctorListAdapter.notifyDataSetHasChanged();
                setActiveData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (doctorList.isEmpty()){

                }
                // Load-more ends at once and no request is sent.
                smartRefresh.finishLoadMore();
            }
        });
        lvDoctorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DoctorListActivity.this,DoctorInfoActivity.class);
                // position indexes doctorList directly, the same list the adapter draws from.
                intent.putExtra("id",doctorList.get(position).getId());
                intent.putExtra("type",doctorList.get(position).getType());
                toActivity(intent);
            }
        });
    }


}
