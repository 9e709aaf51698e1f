// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an ImageView whose image, when
// android:src or setImageResource names a GIF resource, is a GifDrawable; other images load as usual.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import java.io.IOException;

public class GifImageView extends android.widget.ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only src, while the library's view also takes a GIF background.
        int src = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            setGif(src);
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (!setGif(resId)) {
            super.setImageResource(resId);
        }
    }

    private boolean setGif(int resId) {
        try {
            setImageDrawable(new GifDrawable(getResources(), resId));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
