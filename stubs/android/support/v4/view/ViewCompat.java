/*
 * Stand-in for the support library's ViewCompat: only setBackground, which on the platform this
 * runs on (SDK 35) is View.setBackground.
 */
package android.support.v4.view;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewCompat {

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
