package com.welneza.genericjiuhuasuan.service.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

/**
 * Connectivity receiver: refreshes through NetworkUtil's wifi listener once the network is back,
 * then unregisters itself.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver passes itself so that it can be unregistered once the network is back.
        NetworkUtil.handleNetworkChange(context, true, this, null);
    }
}
