// Stand-in for the anumbrella pull-refresh RecyclerView adapter: items between header and footer views, item clicks.
package net.anumbrella.pullrefresh.a;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class b<T> extends RecyclerView.Adapter<a_2> {

    /** Item click listener: a = click, b = long click; positions count the items only. */
    public interface b_2 {
        void a(View view, int position);

        boolean b(View view, int position);
    }

    private static final int EXTRA = -1;
    private final List<T> items = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private b_2 listener;

    public b(Context context) {
    }

    public abstract a_2 c(ViewGroup parent, int viewType);

    public void setOnItemClickListener(b_2 listener) {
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

    /** Removes a header view. */
    public void c(View view) {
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
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EXTRA) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new a_2(frame);
        }
        a_2 holder = c(parent, viewType);
        Click click = new Click(holder);
        holder.itemView.setOnClickListener(click);
        holder.itemView.setOnLongClickListener(click);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(a_2 holder, int position) {
        int index = position - headers.size();
        if (getItemViewType(position) == 0) {
            holder.b(items.get(index));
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
        private final a_2 holder;

        Click(a_2 holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.a(v, holder.getAdapterPosition() - headers.size());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return listener != null && listener.b(v, holder.getAdapterPosition() - headers.size());
        }
    }
}
