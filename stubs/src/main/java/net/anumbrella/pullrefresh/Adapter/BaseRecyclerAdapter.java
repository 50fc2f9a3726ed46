// Stand-in for the anumbrella pull-refresh RecyclerView adapter: items between header and footer views, item clicks.
package net.anumbrella.pullrefresh.Adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Item click listener; positions count the items only. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    private static final int EXTRA = -1;
    private final List<T> items = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context) {
    }

    public abstract BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addAll(Collection<? extends T> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addHeader(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }
    public void removeHeader(View view) {
        headers.remove(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + items.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - headers.size();
        return index < 0 || index >= items.size() ? EXTRA : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EXTRA) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new BaseViewHolder(frame);
        }
        BaseViewHolder holder = onCreateBaseViewHolder(parent, viewType);
        Click click = new Click(holder);
        holder.itemView.setOnClickListener(click);
        holder.itemView.setOnLongClickListener(click);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int index = position - headers.size();
        if (getItemViewType(position) == 0) {
            holder.setData(items.get(index));
            return;
        }
        View view = index < 0 ? headers.get(position) : footers.get(index - items.size());
        FrameLayout frame = (FrameLayout) holder.itemView;
        frame.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frame.addView(view, -1, -2);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == EXTRA ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private class Click implements View.OnClickListener, View.OnLongClickListener {
        private final BaseViewHolder holder;

        Click(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition() - headers.size());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return listener != null && listener.onItemLongClick(v, holder.getAdapterPosition() - headers.size());
        }
    }
}
