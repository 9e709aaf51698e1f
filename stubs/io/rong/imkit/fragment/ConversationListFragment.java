/*
 * Stand-in for the Rong IM kit's ConversationListFragment: a support fragment showing the header
 * views from onAddHeaderView() above the conversation list. This stand-in stores no
 * conversations, so the list is empty and the URI (which types to list) selects nothing.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    protected List<View> onAddHeaderView() {
        return new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (View header : onAddHeaderView()) {
            layout.addView(header);
        }
        layout.addView(new ListView(inflater.getContext()),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }
}
