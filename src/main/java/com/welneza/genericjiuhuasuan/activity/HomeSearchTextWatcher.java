/*
 * Keeps the activity's query in step with the search box and switches the cancel button's label
 * between search and cancel as the text changes.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.welneza.genericjiuhuasuan.R;

//SearchView搜索框内容变化监听
class HomeSearchTextWatcher implements TextWatcher {
    final HomeFindNameActivity activity;

    HomeSearchTextWatcher(HomeFindNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Reads the box itself rather than the passed sequence, and trims it, so whitespace-only
        // input such as "  " becomes "" and counts as empty, giving the cancel label.
        this.activity.query = this.activity.diyEditTextSearchTips.getText().toString().trim();

        if (!TextUtils.isEmpty(this.activity.query)) {
            this.activity.cancel.setText(this.activity.getResources().getString(R.string.tv_Search));
        }

        if (TextUtils.isEmpty(this.activity.query)) {
            this.activity.cancel.setText(this.activity.getResources().getString(R.string.tv_Cancel));
        }

    }
}
