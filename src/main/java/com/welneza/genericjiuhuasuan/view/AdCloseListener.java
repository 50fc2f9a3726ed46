/*
 * Closes the dialog that AdvertisingDialog most recently stored in its static field.
 */
package com.welneza.genericjiuhuasuan.view;

import android.view.View;

final class AdCloseListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AdvertisingDialog.dialog.dismiss();
    }

}
