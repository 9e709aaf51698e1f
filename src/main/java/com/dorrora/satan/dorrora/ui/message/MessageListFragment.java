/*
 * Extends the chat library's conversation list fragment with one extra header view shown above the
 * conversations. onAddHeaderView inflates that header, gives its rlMyDoctor block a shadowed
 * background through setShadowDrawable, and wires two taps: one opens the push category screen,
 * the other the doctor list.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.util.ShadowDrawable;
import com.privenix.widget.listener.OnClickListener;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.List;

public class MessageListFragment extends ConversationListFragment {
    @Override
    protected List<View> onAddHeaderView() {
        // Starts from the parent's header list, so its headers stay and this one is appended after
        // them.
        List<View> list = super.onAddHeaderView();
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is not attached here; the list view adds it as a header.
        View headerView = mInflater.inflate(R.layout.add_fragment_view, null);
        list.add(headerView);
        RelativeLayout rlMyDoctor = (RelativeLayout) headerView.findViewById(R.id.rlMyDoctor);
        setShadowDrawable(rlMyDoctor,20,Color.parseColor("#0F000000"),20,0,0);
        ImageView baseRightImageView = (ImageView) headerView.findViewById(R.id.baseRightImageView);
        baseRightImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), PushClassificationActivity.class);
                startActivity(intent);
            }
        });
        // Opens DoctorListActivity, while the icon above opens PushClassificationActivity; both
        // are started from the fragment's host activity.
        TextView tvLook = (TextView) headerView.findViewById(R.id.tvLook);
        tvLook.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), DoctorListActivity.class);
                startActivity(intent);
            }
        });
        return list;
    }

    /**
     * Builds a ShadowDrawable from the corner radius, shadow colour, shadow radius and x and y
     * offsets, then sets it as the view's background, replacing the old one.
     */
    public static void setShadowDrawable(View view, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        Drawable backgroundDrawable = new ShadowDrawable.Builder()
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder();

        // Puts this one view on a software layer before the shadow background is set, turning off
        // hardware acceleration for that view only.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, backgroundDrawable);
    }

}
