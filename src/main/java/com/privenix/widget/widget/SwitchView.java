/*
 * Draws a two-state switch from one boolean field, repainting on every change. The state changes
 * through setOpened or a click, and the size defaults to 52 by 32 dp unless the parent imposes
 * one. The track and the thumb both take their size from the view's height.
 */
package com.privenix.widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A click toggles the state first,
 * then runs the click listener, which reads the new state with isOpened().
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A view that is not clickable never turns a touch into performClick, so the switch could
        // not be toggled by tapping.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the parent gives an exact size or a smaller at-most
        // bound; at density 2 the view asks for 104 by 64 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes the track ends semicircles and lets the thumb fill the
        // track height.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb sits h/16 inside the track: at 64 px high, r is 32 and the thumb radius is 28.
        // Its centre is r from the left when off and r from the right when on.
        float inset = h / 16f;
        canvas.drawCircle(opened ? w - r : r, r, r - inset, paint);
    }
}
