// Stand-in for the anumbrella pull-refresh RecyclerView: asks for more when scrolled to its end.
package net.anumbrella.pullrefresh.Widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter;

public class PullRefreshRecyclerview extends PullRefreshBase<RecyclerView> {

    public PullRefreshRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs, new RecyclerView(context));
        getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getRefreshableView().setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseRecyclerAdapter<?> adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
