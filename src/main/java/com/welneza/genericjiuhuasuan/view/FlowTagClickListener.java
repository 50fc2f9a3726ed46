package com.welneza.genericjiuhuasuan.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles a tap on one tag of a FlowTagLayout according to the layout's checkMode. It updates
 * checkedTags and the tapped view's selected state, then notifies the layout's listeners. Each
 * instance is bound at creation to one child view and its adapter position.
 */
class FlowTagClickListener implements View.OnClickListener {

    final FlowTagLayout layout;
    final View view;
    final int position;

    FlowTagClickListener(FlowTagLayout layout, View view, int position) {
        this.layout = layout;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // mode 0: plain click, 1: single choice, 2: multiple choice
        if (layout.checkMode == 0) {
            if (layout.onTagClickListener != null) {
                layout.onTagClickListener.onTagClick(layout, view, position);
            }
        } else if (layout.checkMode == 1) {
            // Tapping the tag that is already checked unchecks it and reports an empty selection.
            if (layout.checkedTags.get(position)) {
                layout.checkedTags.put(position, false);
                view.setSelected(false);
                if (layout.onSelectionChangeListener != null) {
                    layout.onSelectionChangeListener.onTagSelected(layout, new ArrayList<Integer>());
                }
            } else {
                // Clears every position from 0 to getCount() - 1 along with its child view, which
                // relies on child i of the layout showing adapter item i.
                for (int i = 0; i < layout.tagAdapter.getCount(); i++) {
                    layout.checkedTags.put(i, false);
                    layout.getChildAt(i).setSelected(false);
                }
                layout.checkedTags.put(position, true);
                view.setSelected(true);

                if (layout.onSelectionChangeListener != null) {
                    // Example: with tag 1 checked, tapping tag 3 clears all tags, checks 3 and
                    // reports [3].
                    layout.onSelectionChangeListener.onTagSelected(layout, Arrays.asList(position));
                }
            }
        } else if (layout.checkMode == 2) {
            if (layout.checkedTags.get(position)) {
                layout.checkedTags.put(position, false);
                view.setSelected(false);
            } else {
                layout.checkedTags.put(position, true);
                view.setSelected(true);
            }
            // The listener gets the whole selection rebuilt in ascending order, not just the
            // change. With 0 and 2 checked, tapping 3 reports [0, 2, 3]; tapping 2 instead reports
            // [0].
            if (layout.onSelectionChangeListener != null) {
                List<Integer> selects = new ArrayList<Integer>();
                for (int i = 0; i < layout.tagAdapter.getCount(); i++) {
                    if (layout.checkedTags.get(i)) {
                        selects.add(i);
                    }
                }
                layout.onSelectionChangeListener.onTagSelected(layout, selects);
            }
        }
    }

}
