/*
 * Click listener whose only job is to dismiss SettingActivity's dialog.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

    class DialogDismissListener implements View.OnClickListener {

        final SettingActivity activity;

        DialogDismissListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The field is read at click time, so whichever dialog it holds then is closed.
            activity.dialog.dismiss();
        }
    }
