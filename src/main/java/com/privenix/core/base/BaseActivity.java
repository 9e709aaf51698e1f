/*
 * Base FragmentActivity that holds itself in context from onCreate on. It offers helpers for the
 * shared toolbar: title text and color, the left icon, a left click that finishes, the right icon
 * and a right click listener. Each helper looks its view up again on every call instead of caching
 * it.
 */
package com.privenix.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenix.core.R;

/**
 * Base screen. The toolbar helpers look up the views of the shared toolbar layout in the current
 * content view, so they must be called after setContentView.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Null until onCreate runs, so subclasses must call super.onCreate before using it.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public void toActivity(Intent intent) {
        startActivity(intent);
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.baseTitle)).setText(title);
    }

    /**
     * colorRes is a color resource id, not a color value; it is resolved through getResources.
     */
    public void setTitleTextColor(int colorRes) {
        ((TextView) findViewById(R.id.baseTitle)).setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Sets only the left compound drawable; top, right and bottom are cleared to 0.
     */
    public void setLeftIcon(int drawableRes) {
        ((TextView) findViewById(R.id.baseLeftTextView))
                .setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setLeftOnClickFinish() {
        // The listener sits on baseLeftToolbar, not on the icon's TextView, so a tap anywhere in
        // the left area closes the screen.
        findViewById(R.id.baseLeftToolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setRightIcon(int drawableRes) {
        ImageView imageView = (ImageView) findViewById(R.id.baseRightImageView);
        imageView.setImageResource(drawableRes);
        // The view is made visible here, so the icon shows whatever visibility the layout gave it.
        imageView.setVisibility(View.VISIBLE);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.baseRightToolbar).setOnClickListener(listener);
    }
}
