// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a vertical layout around its content (first
// child). A drag down by more than the touch slop while the content is at its top calls onRefresh; a drag up while
// the content is at its end calls onLoadMore when load-more is enabled. The content follows the finger by half
// the drag. A new pull of one kind waits until finishRefresh/finishLoadMore ends the previous one.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean autoLoadMore = true; // kept only: loading more needs a pull here
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    /** Which pull a drag of dy from the press point starts, given where the content is scrolled. */
    private int pullFor(float dy) {
        View content = getChildAt(0);
        if (content == null) {
            return 0;
        }
        if (dy > touchSlop && !refreshing && !content.canScrollVertically(-1)) {
            return 1;
        }
        // Content that cannot scroll up while at its end does not fill the layout.
        if (dy < -touchSlop && enableLoadMore && !loading && !content.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            pull = pullFor(ev.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(dy);
                }
                if (pull != 0) {
                    getChildAt(0).setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int released = ev.getActionMasked() == MotionEvent.ACTION_UP ? pull : 0;
                if (pull != 0) {
                    getChildAt(0).setTranslationY(0);
                }
                pull = 0;
                // A release past the touch slop is enough here; SmartRefreshLayout itself
                // refreshes only when the header was pulled to its trigger height.
                if (released == 1 && dy > touchSlop) {
                    refreshing = true;
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (released == -1 && dy < -touchSlop) {
                    loading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
