/*
 * Keeps searchText in step with the query field on every edit and switches the right-hand button.
 * Non-empty text shows the search label in the accent color, and empty text shows the cancel label
 * in gray. SearchButtonClickListener reads that label to decide its action.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.welneza.genericjiuhuasuan.R;

    class SearchTextWatcher implements TextWatcher {

        final SearchNameActivity activity;

        SearchTextWatcher(SearchNameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads and trims the field itself rather than using s, so input of only spaces counts
            // as empty.
            activity.searchText = activity.SearchTips_queryName.getText().toString().trim();
            // The two checks exclude each other, so exactly one label is applied after each
            // change.
            if(!TextUtils.isEmpty(activity.searchText) ){
                activity.tv_cancel.setText(activity.getResources().getString(R.string.tv_Search));
                activity.tv_cancel.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }

            if(TextUtils.isEmpty(activity.searchText)){
                activity.tv_cancel.setText(activity.getResources().getString(R.string.tv_Cancel));
                activity.tv_cancel.setTextColor(activity.getResources().getColor(R.color.Gray_9));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
