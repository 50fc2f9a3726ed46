/*
 * Handles taps on the shorter user-center menu. It opens the favourites screen, the footprint
 * screen or the help web page, depending on the row.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.activity.MyCollectActivity;
import com.welneza.genericjiuhuasuan.activity.MyFootPrintActivity;
import com.welneza.genericjiuhuasuan.web.PersonalCenterWebViewActivity;

// 用户中心选项
class UserCenterMenuClickListener implements AdapterView.OnItemClickListener {

    final UserCenterFragment userCenterFragment;

    UserCenterMenuClickListener(UserCenterFragment userCenterFragment) {
        this.userCenterFragment = userCenterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted by one so that the cases count from 1. Position 0 opens
        // favourites, position 2 opens help, and position 3 or higher matches no case and does
        // nothing.
        switch (position + 1) {
            case 1:
                userCenterFragment.getActivity().startActivity(new Intent(userCenterFragment.getActivity(), MyCollectActivity.class));
                break;
            case 2:
                userCenterFragment.getActivity().startActivity(new Intent(userCenterFragment.getActivity(), MyFootPrintActivity.class));
                break;
            case 3:
                // Only the help entry stores its intent in the fragment's shared intent field.
                userCenterFragment.intent = new Intent(userCenterFragment.getActivity(), PersonalCenterWebViewActivity.class);
                userCenterFragment.intent.putExtra("H5_URL", "http://h5.shopguide.example/?mod=wapp&ac=article");
                userCenterFragment.intent.putExtra("title", "帮助中心");
                userCenterFragment.getActivity().startActivity(userCenterFragment.intent);
                break;
        }
    }
}
