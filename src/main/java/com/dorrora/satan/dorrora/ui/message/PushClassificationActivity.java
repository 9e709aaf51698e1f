/*
 * Shows two cards for push messages, each with a marker for unread items. onCreate binds the
 * views, sets up the toolbar, gives both cards a shadow background, and makes each open
 * PushListActivity with a type extra of "Propaganda" or "FollowUp". onResume reads the two unread
 * flags from AppSession each time the screen comes to the front. A flag cleared in
 * PushListActivity therefore hides its marker when the user comes back.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.util.ShadowDrawable;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.widget.listener.OnClickListener;

public class PushClassificationActivity extends BaseActivity {

    @BindView(R.id.ivNewTeach)
    ImageView ivNewTeach;
    @BindView(R.id.llPropaganda)
    LinearLayout llPropaganda;
    @BindView(R.id.ivNewFollow)
    ImageView ivNewFollow;
    @BindView(R.id.llFollowUp)
    LinearLayout llFollowUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_classification);
        // Must follow setContentView, since the annotated fields are looked up in the layout just
        // set; using llPropaganda or llFollowUp before this line would find null fields.
        ButterKnife.bind(this);
        initView();
        setShadowDrawable(llPropaganda,20,Color.parseColor("#0F000000"),20,0,0);
        setShadowDrawable(llFollowUp,20,Color.parseColor("#0F000000"),20,0,0);
        llPropaganda.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(PushClassificationActivity.this, PushListActivity.class);
                // PushListActivity compares this extra with exactly these two strings; any other
                // value leaves its request type as "".
                intent.putExtra("type","Propaganda");
                toActivity(intent);
            }
        });
        llFollowUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(PushClassificationActivity.this, PushListActivity.class);
                intent.putExtra("type","FollowUp");
                toActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches set visibility, so each marker follows the current flag rather than the
        // state from an earlier visit.
        if (AppSession.getPushFollowUpState()){
            ivNewFollow.setVisibility(View.VISIBLE);
        }else {
            ivNewFollow.setVisibility(View.GONE);
        }
        if (AppSession.getPushPropagandaState()){
            ivNewTeach.setVisibility(View.VISIBLE);
        }else {
            ivNewTeach.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化View 显示
     */
    private void initView() {
        setTitleText("推送消息");
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();
        setTitleTextColor(R.color.black);
    }

    /**
     * Same helper as in MessageListFragment: the view goes onto a software layer, then the built
     * shadow drawable becomes its background.
     */
    public static void setShadowDrawable(View view, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        Drawable backgroundDrawable = new ShadowDrawable.Builder()
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, backgroundDrawable);
    }
}
