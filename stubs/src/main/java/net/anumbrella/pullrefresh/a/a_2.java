// Stand-in for the anumbrella pull-refresh adapter's view holder.
package net.anumbrella.pullrefresh.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class a_2<M> extends RecyclerView.ViewHolder {

    public a_2(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    a_2(View itemView) {
        super(itemView);
    }

    /** Binds one item. */
    public void b(M data) {
    }

    /** Finds a view of the item. */
    public View c(int id) {
        return itemView.findViewById(id);
    }

    public Context A() {
        return itemView.getContext();
    }
}
