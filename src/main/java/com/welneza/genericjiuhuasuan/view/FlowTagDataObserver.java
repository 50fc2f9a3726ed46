/*
 * Rebuilds the layout's tag views whenever the adapter reports a data change, which also clears
 * checked tags.
 */
package com.welneza.genericjiuhuasuan.view;

import android.database.DataSetObserver;

class FlowTagDataObserver extends DataSetObserver {

    final FlowTagLayout layout;

    FlowTagDataObserver(FlowTagLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChanged() {
        layout.reloadTags();
    }
}
