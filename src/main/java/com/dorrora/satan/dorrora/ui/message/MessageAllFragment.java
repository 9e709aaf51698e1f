/*
 * Builds the messages tab: a toolbar, a header fragment, and the RongIM conversation list, which
 * is swapped for a placeholder when no user id is stored. onCreateView binds the views, adds both
 * child fragments in one transaction, and sets the right toolbar button to open login or push
 * classification. onResume and onHiddenChanged set the unread dot from two AppSession flags.
 * Showing the tab again also repeats the sign-in check, because showing and hiding do not run
 * onCreateView. The Unbinder kept here is released in onDestroyView.
 */
package com.dorrora.satan.dorrora.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.dorrora.satan.dorrora.util.CheckUserUtil;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseFragment;
import com.privenix.util.string.StringUtil;
import com.privenix.widget.listener.OnClickListener;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class MessageAllFragment extends BaseFragment {
    @BindView(R.id.baseLeftTextView)
    TextView baseLeftTextView;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightImageView)
    ImageView baseRightImageView;
    /**
     * Bound as an ImageView. Its visibility is the unread-push dot that onResume and
     * onHiddenChanged switch.
     */
    @BindView(R.id.baseRightTextView)
    ImageView baseRightTextView;
    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;
    @BindView(R.id.baseLeftToolbar)
    RelativeLayout baseLeftToolbar;
    @BindView(R.id.baseRightToolbar)
    RelativeLayout baseRightToolbar;
    @BindView(R.id.rc_empty_tv)
    TextView rcEmptyTv;
    @BindView(R.id.rong_content)
    FrameLayout rongContent;
    @BindView(R.id.flNoDate)
    LinearLayout flNoDate;
    @BindView(R.id.header)
    FrameLayout header;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. After that, the bound
     * fields are null until the view is created again.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.fragment_messageall);
        // Binds against the view the base class set in setContentView, so it has to run after that
        // call.
        unbinder = ButterKnife.bind(this,view);
        // An empty stored user id means nobody is signed in: the conversation list is hidden and
        // the placeholder is shown.
        if (StringUtil.isEmpty(AppSession.getUserId())){
            rongContent.setVisibility(View.GONE);
            flNoDate.setVisibility(View.VISIBLE);
        } else {
            rongContent.setVisibility(View.VISIBLE);
            flNoDate.setVisibility(View.GONE);
        }
        HeaderFragment fragment = new HeaderFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(R.id.header, fragment);
        ConversationListFragment listFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(),"false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false").build();
        listFragment.setUri(uri);
        transaction.add(R.id.rong_content, listFragment);
        // If the child manager already has a fragment in the header container, for example one
        // restored after re-creation, the transaction is never committed, so neither fragment is
        // added twice.
        if (childFragmentManager.findFragmentById(R.id.header) == null) {
            transaction.commit();
        }
        baseRightToolbar.setOnClickListener(new OnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (CheckUserUtil.isNotLogin()){
                    toActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    // The user is checked on each tap, so signing in or out later changes where
                    // the button leads.
                    toActivity(new Intent(getActivity(), PushClassificationActivity.class));
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either flag on its own shows the dot; the dot is hidden only when both flags are false.
        if (AppSession.getPushFollowUpState() || AppSession.getPushPropagandaState()){
            baseRightTextView.setVisibility(View.VISIBLE);
            Log.i("Satan","onResume显示推送未读红点");
        }else {
            baseRightTextView.setVisibility(View.GONE);
            Log.i("Satan","onResume推送已读");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible updates the views; hiding the fragment leaves them as they are.
        if (hidden == false) {
            if (StringUtil.isEmpty(AppSession.getUserId())){
                rongContent.setVisibility(View.GONE);
                flNoDate.setVisibility(View.VISIBLE);
            } else {
                rongContent.setVisibility(View.VISIBLE);
                flNoDate.setVisibility(View.GONE);
            }
            if (AppSession.getPushFollowUpState() || AppSession.getPushPropagandaState()){
                baseRightTextView.setVisibility(View.VISIBLE);
                Log.i("Satan","显示推送未读红点");
            }else {
                baseRightTextView.setVisibility(View.GONE);
                Log.i("Satan","推送已读");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
