/*
 * Lists categories as rows. Each row has a nested grid built by ClassifyGridAdapter and a title
 * that appears only on the first row of a run of equal titles. The adapter also listens to
 * scrolling and answers the pinned-header calls of PinnedHeaderListView. onScroll passes the first
 * visible position to configureHeaderView, getPinnedHeaderState classifies a position, and
 * configurePinnedHeader writes that position's title into the header view. Section boundaries come
 * from comparing a row's title with its neighbour's, so rows with the same title must be adjacent
 * to form one section.
 */
package com.welneza.genericjiuhuasuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;
import com.welneza.genericjiuhuasuan.custom.PinnedHeaderListView;
import com.welneza.genericjiuhuasuan.custom.PinnedHeaderListView.PinnedHeaderSource;
import com.welneza.genericjiuhuasuan.fragment.PinnedHeaderListViewFragment.Category;
import com.welneza.genericjiuhuasuan.model.ClassifyModel;

import java.util.List;

/**
 * 分类分组adapter
 */
public class PinnedHeaderAdapter extends BaseAdapter implements
        AbsListView.OnScrollListener, PinnedHeaderSource {

    private static final String TAG = PinnedHeaderAdapter.class.getSimpleName();

    private int classifyIndex;

    private Context context;

    private ClassifyModel classifyModel;

    private List<Category> sections;

    private LayoutInflater inflater;

    public PinnedHeaderAdapter(Context context, ClassifyModel classifyModel,
                               List<Category> sections, int classifyIndex) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.sections = sections;

        this.classifyModel = classifyModel;
        this.classifyIndex = classifyIndex;
    }

    @Override
    public int getCount() {
        return sections != null && sections.size() > 0 ? sections.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position at or past the end. A negative position reaches List.get and
        // throws IndexOutOfBoundsException, so isFirstOfSection and getPinnedHeaderState reject
        // negatives before calling it.
        return sections != null && position < getCount() ? sections
                .get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pinnedheader_listview,
                    null);

            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.goodsGrid = (MyCustomGridView) convertView.findViewById(R.id.goodsGridView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A fresh ClassifyGridAdapter is built on every bind with the row position, so a recycled
        // row's grid is rebuilt for its new position.
        ClassifyGridAdapter gridAdapter = new ClassifyGridAdapter(context,
                classifyModel, position);
        holder.goodsGrid.setAdapter(gridAdapter);

        Category category = (Category) getItem(position);
        if (isFirstOfSection(position)) {
            holder.title.setText(category.getTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView title;
        MyCustomGridView goodsGrid;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView is told about the scroll; other list views are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Example with titles A, A, B: positions 0 and 2 give 1, and position 1 gives 2 because the
     * next title differs. An empty list or a negative position gives 0. The last row always gives
     * 1, since it has no next row.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // 返回置顶分组头的状态
        if (getCount() == 0 || position < 0) {
            return 0;
        }

        if (isLastOfSection(position)) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        Category category = (Category) getItem(position);
        String title = category.getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView lSectionHeader = (TextView) header
                    .findViewById(R.id.header);
            lSectionHeader.setText(title);
        }
    }

    /**
     * Example with titles A, A, B: positions 0 and 2 start a section and position 1 does not. A
     * null title on either row counts as not first.
     */
    private boolean isFirstOfSection(int position) {
        boolean r = false;
        if (position == 0) { // 第一个元素肯定是分组的第一个
            r = true;
        } else if (position < 0) { // < 0 或者 >= getCount()这种调用是无意义的
            r = false;
        } else {
            Category current = (Category) getItem(position);
            Category previous = (Category) getItem(position - 1);

            if (null == current || null == previous) {
                r = false;
            } else {
                String currentTitle = current.getTitle();
                String previousTitle = previous.getTitle();
                if (null == previousTitle || null == currentTitle)
                    r = false;
                else
                    r = !currentTitle.equals(previousTitle);
            }
        }
        return r;
    }

    /**
     * A row with no next row, or with either title null, is not last, so the final row never
     * reports a boundary.
     */
    private boolean isLastOfSection(int position) {
        boolean r;
        Category current = (Category) getItem(position);
        Category next = (Category) getItem(position + 1);

        if (null == current || null == next) {
            r = false;
        } else {
            String currentTitle = current.getTitle();
            String nextTitle = next.getTitle();
            if (null == currentTitle || null == nextTitle)
                r = false;
            else
                r = !currentTitle.equals(nextTitle);
        }

        return r;
    }

}
