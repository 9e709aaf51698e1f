package com.dorrora.satan.dorrora.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.MainActivity;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.privenix.core.base.AppSession;

import org.junit.Test;

public class MessageAllFragmentTest extends TestSupport {

    @Test
    public void loggedOutShowsNoDataAndToolbarOpensLogin() {
        MainActivity activity = start(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        click(root, R.id.tvTabMessage);
        assertEquals(View.VISIBLE, root.findViewById(R.id.flNoDate).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rong_content).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.baseRightTextView).getVisibility());
        click(root, R.id.baseRightToolbar);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void loggedInShowsConversationsHeaderAndRedDotFromEitherFlag() {
        logIn();
        AppSession.setPushPropagandaState(true);
        MainActivity activity = start(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        click(root, R.id.tvTabMessage);
        assertEquals(View.GONE, root.findViewById(R.id.flNoDate).getVisibility());
        ViewGroup list = (ViewGroup) ((ViewGroup) root.findViewById(R.id.rong_content)).getChildAt(0);
        assertTrue(list.getChildAt(list.getChildCount() - 1) instanceof ListView);
        assertEquals(View.VISIBLE, ((ViewGroup) root.findViewById(R.id.header)).findViewById(R.id.rlMyDoctor)
                .getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.baseRightTextView).getVisibility());
        click(root, R.id.baseRightToolbar);
        assertEquals(PushClassificationActivity.class.getName(), nextStarted(activity));

        AppSession.setPushPropagandaState(false);
        click(root, R.id.tvTabHome);
        click(root, R.id.tvTabMessage);
        assertEquals(View.GONE, root.findViewById(R.id.baseRightTextView).getVisibility());
        AppSession.setPushFollowUpState(true);
        click(root, R.id.tvTabHome);
        click(root, R.id.tvTabMessage);
        assertEquals(View.VISIBLE, root.findViewById(R.id.baseRightTextView).getVisibility());
    }
}
