/*
 * Drawable that paints a white rounded card with a shadow, configured through its Builder. The
 * constructor copies the builder's values and sets the shadow layer on the paint once.
 * onBoundsChange shrinks the bounds into rect, and draw paints rect with that paint. Alpha and
 * color filter changes go to the same paint.
 */
package com.dorrora.satan.dorrora.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 带阴影的白色圆角卡片背景。阴影由 Paint.setShadowLayer 绘制，所以使用它的 View 要设为软件层。
 */
public class ShadowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The card area, recomputed on every bounds change. It stays empty until bounds are first set,
     * so nothing is drawn before then.
     */
    private final RectF rect = new RectF();
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;

    private ShadowDrawable(Builder builder) {
        shapeRadius = builder.shapeRadius;
        shadowRadius = builder.shadowRadius;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        paint.setColor(Color.WHITE);
        // The shadow color is read only here, so changing the builder later does not affect this
        // drawable.
        paint.setShadowLayer(shadowRadius, offsetX, offsetY, builder.shadowColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Example: bounds 0,0,100,60 with shadowRadius 10, offsetX 0 and offsetY 4 give rect
        // 10,6,90,46. The shadow, shifted down 4 and spread 10, then spans exactly 0 to 60
        // vertically and 0 to 100 horizontally.
        super.onBoundsChange(bounds);
        // 四周留出阴影的位置，卡片向偏移的反方向挪，使阴影留在边界内
        rect.set(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the corners around the card and the shadow are not opaque.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Fields that are never set stay 0. A builder with no setters therefore gives a
     * square-cornered card with no shadow spread or offset.
     */
    public static class Builder {
        private int shapeRadius;
        private int shadowColor;
        private int shadowRadius;
        private int offsetX;
        private int offsetY;

        public Builder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /**
         * Each call builds a new drawable from the current values, so the builder can be reused.
         */
        public ShadowDrawable builder() {
            return new ShadowDrawable(this);
        }
    }
}
