/*
 * Static helpers for phone number checks, view and density utilities, click throttling and network
 * state. handleNetworkChange is the hub: it reads the active network and, once connected,
 * dismisses the shared wifi dialog and then either notifies the WifiListener or hides a view.
 * Otherwise it shows the dialog. openWifiSettings, and through it the dialog's button, call back
 * into it when autoRefresh is set. Listeners and the cached ConnectivityManager are static, so the
 * listeners have to be set through their setters before the calls that use them.
 */
package com.welneza.genericjiuhuasuan.util;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.welneza.genericjiuhuasuan.service.broadcast.receiver.NetBroadcastReceiver;

public class  NetworkUtil{


	/**
	 * Built anew by each showWifiDialog call that finds it not showing, so its button keeps the
	 * context, autoRefresh and targetView of that call.
	 */
	static Dialog wifiDialog = null;
	private static WifiListener wifiListener;
	private static ConnectivityManager connectivityManager;
	private static DisconnectListener disconnectListener;

	public interface DisconnectListener {
		public void onDisconnected();
	}
	/**
	 * 网络连接成功的回调接口
	 * */
	public interface WifiListener {
		public void onWifiConnected();
	}

	/**
	 * 验证手机号码的合法性
	 */
	public static boolean checkPhoneNumber(Context context, String phonenum) {
		boolean valid = false;
		boolean checklength = hasLength(phonenum, 11);
		if (checklength && isValidPhone(phonenum)) {
			valid = true;
		} else {
			Toast.makeText(context, "手机号码输入有误！", Toast.LENGTH_SHORT).show();
		}
		return valid;
	}
	public static boolean hasLength(String str, int length) {
		return !str.isEmpty() && str.length() == length;
	}
	public static boolean isValidPhone(String phone) {
		if (TextUtils.isEmpty(phone))
			return false;
		// Accepts 11 digits starting with 1 then 3, 5 or 8: 13812345678 passes, while 12812345678
		// and 1381234567 fail.
		return phone.matches("[1][358]\\d{9}");
	}
	public static void removeFromParent(View child) {
		ViewParent parent = child.getParent();
		if (!(parent instanceof ViewGroup)) {
			return;
		}
		((ViewGroup) parent).removeView(child);
	}
	public static String getAppName(Context ct) {
		String appName = null;
		PackageManager pm = null;
		ApplicationInfo ai = null;
		try {
			pm = ct.getApplicationContext().getPackageManager();
			ai = pm.getApplicationInfo(com.umeng.socialize.utils.ContextUtil.getPackageName(), 0);
			// package name for the context

		} catch (PackageManager.NameNotFoundException e) {
		}
		appName = (String) pm.getApplicationLabel(ai);
		return appName;
	}


	/**
	 * Truncates toward zero: 3 dp at density 1.5 gives 4.5, returned as 4.
	 */
	public static int dp2px(Context mContext, float dpValue) {
		final float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale);
	}

	private static long lastClickTime;
	/**
	 * Synchronized because lastClickTime is shared. A rapid click does not move the window, so
	 * clicks at 0, 600 and 1100 ms after an accepted one give false, true, false.
	 */
	public synchronized static boolean isRapidClick ()
	{
		long currentTime = System.currentTimeMillis();
		boolean isRapid
				;
		if (currentTime - lastClickTime < 1000)
			isRapid = true;
		else {
			isRapid = false;
			lastClickTime = currentTime;
		}
		return isRapid;
	}

	public static boolean isNetworkAvailable(final  Context context) {
	if (context != null) {
			ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mgr.getActiveNetworkInfo();
			// With no active network the user is warned by toast and false is returned; a network
			// that is present but unavailable returns false without a toast.
			if (mNetworkInfo == null) {
				Toast.makeText(context, "当前网络状况不佳", Toast.LENGTH_LONG).show();
				return false;
			} else {
				return mNetworkInfo.isAvailable();
			}

	}
		return false;
	}
	public static void openWifiSettings(Context ct, boolean autoRefresh, View targetView) {
		Intent intent = null;
		// Above API 10 the public settings action is used; older releases get an explicit
		// component.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			intent = new Intent(
					android.provider.Settings.ACTION_WIFI_SETTINGS);
		} else {
			intent = new Intent();
			intent.setClassName("com.android.settings",
					"android.settings.WIFI_SETTINGS");
		}
		// An Application context is not an activity, so starting an activity from it needs a new
		// task.
		if (ct instanceof Application) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ct.startActivity(intent);
		if (autoRefresh) {
			// With autoRefresh the state is checked at once, passing no receiver to unregister.
			handleNetworkChange(ct, autoRefresh, null, targetView);
		}
	}
	public static void showWifiDialog(final Context ct, final boolean autoRefresh, final View targetView) {
		// A dialog that is showing is reused as is and keeps the arguments of the call that built
		// it.
		if (wifiDialog == null || !wifiDialog.isShowing()) {
			wifiDialog = new AlertDialog.Builder(ct)
					.setTitle("wifi设置")
					.setMessage("当前无网络")
					.setPositiveButton("设置",
							new DialogClickListener(ct,autoRefresh,targetView)).setNegativeButton("知道了", null).create();
		}
		wifiDialog.show();

	}
	public static void dismissWifiDialog() {
		if (wifiDialog != null) {
			wifiDialog.dismiss();
		}
	}
	public static void handleNetworkChange(final Context ct, final boolean autoRefresh,
										   NetBroadcastReceiver receiver, View targetView) {
		// Cached from the first caller's context and reused by later calls.
		if (connectivityManager == null)
			connectivityManager = (ConnectivityManager)ct.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.isConnected()) {
				// Only wifi and mobile connections are handled; a connected network of another
				// type changes nothing.
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					Log.e("当前WiFi连接可用", "当前WiFi连接可用 ");
					dismissWifiDialog();
					if (autoRefresh) {
						// Called for mobile data too, and only with autoRefresh; the receiver is
						// unregistered so it stops reacting after the first connected event.
						wifiListener.onWifiConnected();
						if (receiver != null) {
							ct.unregisterReceiver(receiver);
						}
					} else {
						targetView.setVisibility(View.GONE);
					}
				} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					Log.d("手机2g/3g/4g网络连接成功",

							"手机2g/3g/4g网络连接成功");
					dismissWifiDialog();
					if (autoRefresh) {
						wifiListener.onWifiConnected();
						if (receiver != null) {
							ct.unregisterReceiver(receiver);
						}
					} else {
						targetView.setVisibility(View.GONE);
					}
				}
			} else {
				Log.e("当前没有网络连接，请确保你已经打开网络", "当前没有网络连接，请确保你已经打开网络");
				showWifiDialog(ct, autoRefresh, targetView);
			}
		}else{
			Log.e("当前没有网络连接，请确保你已经打开网络", "当前没有网络连接，请确保你已经打开网络");
			// With no active network the dialog is shown only on KITKAT and later.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
				showWifiDialog(ct, autoRefresh, targetView);
			}
		}
	}
	public static void setNetStateListener(FragmentPagerAdapter nsl){
		netStateListener = nsl;
	}
	public static void notifyListener(){
		// Requires setNetStateListener to have been called first.
		netStateListener.notifyDataSetChanged();
	}
	public static void setWifiListener(WifiListener wifiListener) {
		NetworkUtil.wifiListener = wifiListener;
	}
	public static void setDisconnectListener(DisconnectListener disconnectListener) {
		NetworkUtil.disconnectListener = disconnectListener;
	}
	private static FragmentPagerAdapter netStateListener ;
}
