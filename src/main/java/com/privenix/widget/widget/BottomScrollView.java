/*
 * Behaves exactly as ScrollView; it only supplies the constructor that layout inflation calls.
 */
package com.privenix.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BottomScrollView extends ScrollView {

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
