/*
 * Sends and receives broadcasts in two ways: through the Context, for actions registered with
 * registerReceiver, and through LocalBroadcastManager, for the in-process image-and-text path.
 * registerReceiver wraps a BroadcastCallback in ListenerReceiver and returns it so the caller can
 * later pass it to unregisterReceiver. The local path keeps two static values.
 * bindImageAndTextReceiver stores its ImageTextReceiver in globalReceiver, and sendLocalBroadcast
 * stores its key in extraKey, which that receiver reads on delivery. A value is therefore found
 * only under the key recorded by the latest sendLocalBroadcast call.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class BroadcastUtils {
    public static String headBroadcastAction = "android.intent.action.HEAD_BROADCAST";
    public static String integralAction = "android.intent.action.INTEGRAL";

    /**
     * Builds one filter that matches any of the given actions; an empty array gives a filter that
     * matches nothing. The returned receiver is the handle needed to unregister it from the same
     * Context.
     */
    public static BroadcastReceiver registerReceiver(Context context, String[] action, BroadcastCallback callback) {
        BroadcastReceiver receiver = new ListenerReceiver(callback);
        IntentFilter filter = new IntentFilter();
        for (String filterAction : action) {
            filter.addAction(filterAction);
        }
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    public static void sendBroadcast(Context context, String action) {
        // A null context sends nothing and raises no error.
        if (null != context) {
            Intent intent = new Intent();
            intent.setAction(action);
            context.sendBroadcast(intent);
        }
    }

    //传递bundle
    public static void sendBroadcastWithBundle(Context context, String action, Bundle bundle) {
        if (null != context) {
            Intent intent = new Intent();
            intent.setAction(action);
            // putExtras copies each Bundle entry to the top level of the intent, so receivers read
            // the keys directly; sendBroadcastWithExtraBundle instead nests the whole Bundle under
            // one key.
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
        }
    }

    //传递bundle
    public static void sendBroadcastWithExtraBundle(Context context, String action, String extraKey, Bundle bundle) {
        if (null != context) {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra(extraKey, bundle);
            context.sendBroadcast(intent);
        }
    }

    public static void sendBroadcastWithSerializable(Context context, String action, String extraKey, Serializable serializable) {
        // The context must be non-null here, as this method has no null check.
        Intent intent = new Intent();
        intent.putExtra(extraKey, serializable);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastWithLong(Context context, String action, String extraKey, long value) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, value);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastWithInt(Context context, String action, String extraKey, int value) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, value);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastWithTwoExtras(Context context, String action,
                                                  String firstKey, String firstValue,
                                                  String secondKey, String secondValue) {
        Intent intent = new Intent();
        // If firstKey equals secondKey the second value replaces the first, so only one extra
        // arrives.
        intent.putExtra(firstKey, firstValue);
        intent.putExtra(secondKey, secondValue);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Does nothing when either argument is null.
        if (null != context && null != receiver) {
            context.unregisterReceiver(receiver);
        }
    }

    public interface BroadcastCallback {
        public void onBroadcast(Context context, Intent intent);
    }

    /**
     * Forwards each delivery to the callback given at registration; with a null callback each
     * delivery does nothing.
     */
    private static class ListenerReceiver extends BroadcastReceiver {
        private BroadcastCallback callback;

        public ListenerReceiver(BroadcastCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != callback) {
                callback.onBroadcast(context, intent);
            }
        }
    }


    /**
     * Holds only the receiver from the most recent bindImageAndTextReceiver call; a later bind
     * replaces it, so unregisterGlobalReceiver reaches only the newest one.
     */
    private static BroadcastReceiver globalReceiver;

    public static void bindImageAndTextReceiver(Context context, String action, ImageView imageView, TextView textView) {
        // Registers with LocalBroadcastManager, so this receiver sees only sendLocalBroadcast and
        // not the Context broadcasts sent by the methods above.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        globalReceiver = new ImageTextReceiver(imageView, textView);
        localBroadcastManager.registerReceiver(globalReceiver, intentFilter);
    }

    /**
     * Shared with ImageTextReceiver and set before the intent is sent, so a receiver reads the
     * value under the key of the latest send.
     */
    static String extraKey = null;

    public static void sendLocalBroadcast(Context context, String action, String key, String value) {
        extraKey = key;
        Intent intent = new Intent(action);
        intent.putExtra(key, value);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void unregisterGlobalReceiver(Context context) {
        if (null != globalReceiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(globalReceiver);
            Log.e("注销了当前广播", "注销了当前广播");
        }
    }

}
