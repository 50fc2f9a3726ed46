/*
 * At process start, stores the application context statically and installs the crash forwarder.
 * Then, only outside the LeakCanary analyzer process, it sets up leak detection, analytics, social
 * sharing, push, the trade SDK and the global ImageLoader in that order. The crash catcher is
 * installed before the analyzer check, so every process gets it, while instance stays null in the
 * analyzer process. ImageLoader.getInstance() calls in the adapters depend on this setup having
 * run.
 */
package com.welneza.genericjiuhuasuan.application;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.welneza.genericjiuhuasuan.exception.CrashCatcher;
import com.welneza.genericjiuhuasuan.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends Application {

	public static Context appContext;
	public static  MyApplication instance = null;
	@Override
	public void onCreate() {
		super.onCreate();
		// Set first because the ImageLoader downloader built below reads appContext.
		appContext = this;
		CrashCatcher.install(new ExceptionForwarder(this));
		// The analyzer process skips all SDK setup below.
		if (!com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
			com.squareup.leakcanary.LeakCanary.install(this);
			MobclickAgent.setDebugMode(true);
			MobclickAgent.enableEncrypt(true);
			MobclickAgent.openActivityDurationTrack(false);
			MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

			Config.DEBUG = true;
			UMShareAPI.get(this);
			Config.dialogSwitch = true;
			Config.isJumptoAppStore = true;
			/*
			微信 appkey, appsecret
			 */
			PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID",
					"YOUR_WEIXIN_APP_SECRET");
			PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
			PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY",
					"YOUR_SINA_APP_SECRET");
			Config.REDIRECT_URL = "http://sns.whalecloud.com/sina2/callback";
			Config.isUmengSina = true;
			/*
			极光推送
			 */
			JPushInterface.setDebugMode(true); 	// 设置开启日志
			JPushInterface.init(this); // 初始化 JPush
			// instance is assigned only inside this branch.
			instance = MyApplication.this;
			/**
			 * SDK初始化
			 */
			AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
				@Override
				public void onSuccess() {
					LogUtils.log("AliTradeSDK-onSuccess", "初始化成功");
				}
				@Override
				public void onFailure(int code, String msg) {
					// Initialization is asynchronous, so onCreate continues before either callback
					// runs; a failure is only logged.
					LogUtils.log("AliTradeSDK-onFailure", "初始化失败,错误码="+code+" / 错误消息="+msg);
				}
			});
			//初始化ImageLoader
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
					.memoryCacheExtraOptions(480, 800)
					.threadPoolSize(3).threadPriority(3)
					.tasksProcessingOrder(QueueProcessingType.FIFO)
					.denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(2 * 1024 * 1024))
					.memoryCacheSize(2 * 1024 * 1024)
					.imageDownloader(new BaseImageDownloader(MyApplication.appContext))
					.imageDecoder(new BaseImageDecoder(false)).defaultDisplayImageOptions(DisplayImageOptions.createSimple())
					.build();
			// Decoded images are capped at 480 by 800 in memory. Three threads at priority 3 load
			// images in FIFO order into a 2 MB LRU cache that keeps one size per image.
			ImageLoader.getInstance().init(config);
		}
	}
}
