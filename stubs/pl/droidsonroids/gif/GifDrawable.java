// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): an animatable drawable of a GIF resource,
// decoded with the platform's android.graphics.Movie. While running it draws the frame for the time since start()
// and invalidates itself for the next one. Where Movie decodes nothing (no native decoder) it draws the first frame
// from BitmapFactory.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Movie movie;
    private final Bitmap firstFrame;
    /**
     * A new drawable here stays still until start() is called, unlike android-gif-drawable, whose
     * GifDrawable starts animating as soon as it is created.
     */
    private boolean running;
    private long startTime;
    private long stoppedAt;

    /** Reads resource id; IOException when it is not a GIF. */
    GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            data = in.readAllBytes();
        }
        if (data.length < 6 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a GIF: " + res.getResourceName(id));
        }
        // This stub decodes with the platform's Movie; android-gif-drawable uses its own native
        // decoder.
        Movie decoded = Movie.decodeByteArray(data, 0, data.length);
        movie = decoded != null && decoded.width() > 0 && decoded.height() > 0 ? decoded : null;
        // When Movie decodes nothing, this stub shows only a still first frame, where the library
        // would still animate the GIF.
        firstFrame = movie == null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis() - stoppedAt;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            stoppedAt = SystemClock.uptimeMillis() - startTime;
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (movie != null) {
            long elapsed = running ? SystemClock.uptimeMillis() - startTime : stoppedAt;
            int duration = movie.duration();
            movie.setTime(duration > 0 ? (int) (elapsed % duration) : 0);
            canvas.save();
            canvas.translate(b.left, b.top);
            canvas.scale(b.width() / (float) movie.width(), b.height() / (float) movie.height());
            movie.draw(canvas, 0, 0, paint);
            canvas.restore();
            if (running) {
                invalidateSelf();
            }
        } else if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, b, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie != null ? movie.width() : firstFrame != null ? firstFrame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return movie != null ? movie.height() : firstFrame != null ? firstFrame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
