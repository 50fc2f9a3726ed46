// Stand-in for the anumbrella pull-refresh base view: a header above the refreshable view, revealed by pulling down.
package net.anumbrella.pullrefresh.PullRefreshBase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;

public abstract class PullRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullRefreshBase<V> refreshView);
    }

    private final T view;
    private IndicatorViewHeaderLoadingLayout header;
    private OnRefreshListener<T> listener;
    private boolean scrollLoad, hasMore = true, refreshing, loading;
    private float downY;
    private final int full = (int) (60 * getResources().getDisplayMetrics().density);

    protected PullRefreshBase(Context context, AttributeSet attrs, T view) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.view = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setHeaderLayout(new IndicatorViewHeaderLoadingLayout(context));
    }

    public void setHeaderLayout(IndicatorViewHeaderLoadingLayout layout) {
        removeView(header);
        header = layout;
        addView(layout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoad = enabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        hasMore = hasMoreData;
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
        showHeader(0);
    }

    public void onPullUpRefreshComplete() {
        loading = false;
    }

    public T getRefreshableView() {
        return view;
    }

    protected void loadMore() {
        if (scrollLoad && hasMore && !loading && !refreshing && listener != null) {
            loading = true;
            listener.onPullUpToRefresh(this);
        }
    }

    private void showHeader(int height) {
        header.setText(refreshing ? "正在刷新…" : height < full ? "下拉刷新" : "松开刷新");
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !view.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = (int) Math.max(0, (event.getY() - downY) / 2);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && !refreshing) {
            showHeader(height);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (height >= full && !refreshing && listener != null) {
                refreshing = true;
                showHeader(full);
                listener.onPullDownToRefresh(this);
            } else if (!refreshing) {
                showHeader(0);
            }
        }
        return true;
    }
}
