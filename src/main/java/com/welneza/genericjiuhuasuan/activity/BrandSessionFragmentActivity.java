/*
 * Shows a brand or category listing screen: a banner image over four sort tabs (default, sales
 * volume, price, newest), each tab backed by its own list fragment in one shared container. Intent
 * extras read in onCreate decide which server URL each fragment receives under the "pageUrl"
 * argument, and onCreate opens on the default tab. Tab clicks go through onClick to selectTab,
 * which in one transaction hides every fragment already created, then adds the chosen one on first
 * use or shows the kept instance, so each list keeps its loaded state. The price tab alternates
 * between descending and ascending fragments unless nav names were passed.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.api.ApiUrls;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackFragmentActivity;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackLayout;
import com.welneza.genericjiuhuasuan.fragment.DefaultFragment;
import com.welneza.genericjiuhuasuan.fragment.NewsFragment;
import com.welneza.genericjiuhuasuan.fragment.PriceAscFragment;
import com.welneza.genericjiuhuasuan.fragment.PriceDescFragment;
import com.welneza.genericjiuhuasuan.fragment.VolumeFragment;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BrandSessionFragmentActivity extends SwipeBackFragmentActivity implements View.OnClickListener, SwipeBackLayout.SwipeBackListener {
	/**
	 * Raw intent extras. The id-like strings pick the URL source, and navNames, when present,
	 * supplies both the tab labels and the per-tab URL keys.
	 */
	private String picTitle, picAddress, picId, iconUrl, titleExtra, bannerUrl, itemId, kidId,
			bgNavList, clickNavList, sortFlag, imageSize;
	private ArrayList<String> navNames;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private RadioButton tabButton1, tabButton2, tabButton3, tabButton4;
	private DefaultFragment defaultFragment;
	private VolumeFragment volumeFragment;
	private PriceDescFragment priceDescFragment;
	private PriceAscFragment priceAscFragment;
	private NewsFragment newsFragment;
	/**
	 * Arguments for the fragment being created. selectTab replaces this with a new Bundle on every
	 * call, so a newly created fragment never inherits another tab's URL.
	 */
	private Bundle pageArgs = new Bundle();
	private String okHttpTag = "Ok~Http";
	/*
		priceToggled == true : 当前显示价格降序，再次点击切换为价格升序
	 */
	private boolean priceToggled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brandsession);
		MainActivity.setStatusBarColor(this, R.color.white);
		// The layout's swipe gesture finishes the screen through onSwipeBack.
		swipeBackLayout.setFinishListener(this);
		swipeBackLayout.finishEnabled = true;

		picTitle = getIntent().getStringExtra("picTitle");
		picAddress = getIntent().getStringExtra("picAddr");
		// The id arrives as an int extra with default 0, so picId is never empty. The category URL
		// built from it is therefore always the fallback when no other source was passed.
		picId=String.valueOf(getIntent().getIntExtra("picId", 0));

		iconUrl = getIntent().getStringExtra("iconUrl");
		titleExtra = getIntent().getStringExtra("picTitle");
		bannerUrl = getIntent().getStringExtra("banner");

		itemId = getIntent().getStringExtra("itemId");
		kidId = getIntent().getStringExtra("kid");
		navNames = getIntent().getStringArrayListExtra("navnameList");
		bgNavList = getIntent().getStringExtra("bgnavList");
		clickNavList = getIntent().getStringExtra("clicknavList");
		sortFlag = getIntent().getStringExtra("isSort");
		imageSize = getIntent().getStringExtra("imageSize");

		// Views must be bound before the tab button is recolored below.
		initViews();
		//Fragment管理
		fragmentManager=getSupportFragmentManager();
		fragmentTransaction=fragmentManager.beginTransaction();
		// On first launch no fragment exists yet, so this hides nothing and resets no colors; tab
		// one is then set red explicitly.
		hideAllFragments(fragmentTransaction);
		tabButton1.setTextColor(Color.RED);
		if (defaultFragment==null) {
			defaultFragment=new DefaultFragment();
			// Each later matching source overwrites "pageUrl", so precedence rises down the list:
			// category id, then icon, item, kid (ignored when "0"), and finally the first nav
			// name. For example, with itemId "12" and kid "5" the kid URL wins, and any nav list
			// beats both.
			if (!TextUtils.isEmpty(picId)) {
				pageArgs.putString("pageUrl","http://api.shopping-service.example/?m=ios_index&a=cate_list&cate_id=" + picId
						+ "&sort=default&order=desc");
			}
			if (!TextUtils.isEmpty(iconUrl)) {
				pageArgs.putString("pageUrl",ApiUrls.iconDefaultUrl(iconUrl));
			}
			if (!TextUtils.isEmpty(itemId)) {
				pageArgs.putString("pageUrl", ApiUrls.itemDefaultUrl(itemId));
			}
			if (!TextUtils.isEmpty(kidId) && !kidId.equals("0")) {
				pageArgs.putString("pageUrl", ApiUrls.kidDefaultUrl(kidId));
			}
			if (navNames != null && navNames.size() > 0) {
				pageArgs.putString("pageUrl",ApiUrls.kidDefaultUrl(navNames.get(0)));
			}
			defaultFragment.setArguments(pageArgs);
			fragmentTransaction.add(R.id.id_stickynavlayout_viewpager, defaultFragment);
		}
		else {
			fragmentTransaction.show(defaultFragment);
		}
		// The fragmentTransaction field is reused, so every later change needs a fresh
		// beginTransaction before its own commit.
		fragmentTransaction.commit();

	}

	/**
	 * Builds the header: hides the sort bar when isSort is "0", sizes and loads the banner, labels
	 * the tabs, and wires the back button.
	 */
	private void initViews() {
		LinearLayout layout_top= (LinearLayout) findViewById(R.id.id_stickynavlayout_topview);

		ImageButton imageBack= (ImageButton) findViewById(R.id.imagebtn_back);
		TextView title_name= (TextView) findViewById(R.id.title_name);
		LinearLayout layoutRadioButton = (LinearLayout) findViewById(R.id.layout_radioButton);

		if (!TextUtils.isEmpty(sortFlag) && sortFlag.equals("0")) {
			layoutRadioButton.setVisibility(View.GONE);
		}

		ImageView img_top = new ImageView(this);
		LinearLayout.LayoutParams params = null;
		// imageSize has the form WIDTHxHEIGHT, and the banner fills the screen width while keeping
		// that aspect ratio. For example, "750x300" on a 1080-pixel-wide screen gives 1080*300/750
		// = 432 pixels high, with integer division truncating any remainder.
		if (!TextUtils.isEmpty(imageSize)) {
			String[] strings = imageSize.split("[x]");
			int imageWidth = Integer.parseInt(strings[0]);
			int imageHeight = Integer.parseInt(strings[1]);

			DisplayMetrics metrics  = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			int height = width*imageHeight/imageWidth;

			params =  new LinearLayout.LayoutParams(width, height);
			img_top.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		else {
			// Without a size, the banner is full width and a fixed 160 dp tall.
			params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, NetworkUtil.dp2px(this, 160.0F));
			img_top.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		layout_top.addView(img_top, params);

		//RadioButton
		tabButton1 = (RadioButton) findViewById(R.id.brand_rb1);
		tabButton2 = (RadioButton) findViewById(R.id.brand_rb2);
		tabButton3 = (RadioButton) findViewById(R.id.brand_rb3);
		tabButton4 = (RadioButton) findViewById(R.id.brand_rb4);

		tabButton1.setTextColor(Color.BLACK);
		tabButton2.setTextColor(Color.BLACK);
		tabButton3.setTextColor(Color.BLACK);
		tabButton4.setTextColor(Color.BLACK);

		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);

		//第三个RadioButton默认设置右侧的箭头
		tabButton3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.im_service_keyboard_down), null);
		//当有RadioButton标题时
		if (navNames != null && navNames.size() >= 4) {
			// With four or more nav names, the tabs take those labels and the price tab loses its
			// arrow. selectTab then treats that tab as a single list without order toggling.
			tabButton1.setText(navNames.get(0));
			tabButton2.setText(navNames.get(1));
			tabButton3.setText(navNames.get(2));
			tabButton4.setText(navNames.get(3));
			//设置第三个RadioButton不显示箭头
			tabButton3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

		DisplayImageOptions options=ImageLoaderOptions.fullOptions();
		// An empty banner URL hides the image. The image is only loaded when a title was also
		// passed.
		if (TextUtils.isEmpty(bannerUrl)) {
			img_top.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(titleExtra)) {
			title_name.setText(titleExtra);
			ImageLoader.getInstance().displayImage(bannerUrl, img_top, options);
		}

		imageBack.setVisibility(View.VISIBLE);
		imageBack.setOnClickListener(new BrandSessionCloseListener(BrandSessionFragmentActivity.this));
	}

	@Override
	public void onClick(View v) {
		// Only the four tab buttons register this listener, so the id always matches one case in
		// selectTab.
		selectTab(v.getId());
	}

	/**
	 * Hides each fragment created so far inside the given transaction and resets its tab's text to
	 * black; both price fragments share tabButton3. This runs before the chosen tab is shown, so
	 * at most one fragment is visible after the commit.
	 */
	private void hideAllFragments(FragmentTransaction ft) {
		if (defaultFragment != null) {
			tabButton1.setTextColor(Color.BLACK);
			ft.hide(defaultFragment);
		}
		if (volumeFragment != null) {
			tabButton2.setTextColor(Color.BLACK);
			ft.hide(volumeFragment);
		}
		if (priceAscFragment != null) {
			tabButton3.setTextColor(Color.BLACK);
			ft.hide(priceAscFragment);
		}
		if (priceDescFragment != null) {
			tabButton3.setTextColor(Color.BLACK);
			ft.hide(priceDescFragment);
		}
		if (newsFragment!=null) {
			tabButton4.setTextColor(Color.BLACK);
			ft.hide(newsFragment);
		}
	}

	private void selectTab(int tabId) {
		pageArgs = new Bundle();
		fragmentTransaction=fragmentManager.beginTransaction();
		hideAllFragments(fragmentTransaction);
		// Each case colors its tab red, then either adds its fragment with a freshly built URL on
		// first use or just shows the kept instance. URL precedence follows the same order as in
		// onCreate, with the nav name at that tab's index applied last.
		switch (tabId) {
			case R.id.brand_rb1:
				tabButton1.setTextColor(Color.RED);
				if (defaultFragment==null) {
					defaultFragment=new DefaultFragment();
					if (!TextUtils.isEmpty(picId)) {
						pageArgs.putString("pageUrl","http://api.shopping-service.example/?m=ios_index&a=cate_list&cate_id=" + picId
								+ "&sort=default&order=desc");
					}
					if (!TextUtils.isEmpty(iconUrl)) {
						pageArgs.putString("pageUrl",ApiUrls.iconDefaultUrl(iconUrl));
					}
					if (!TextUtils.isEmpty(itemId)) {
						pageArgs.putString("pageUrl", ApiUrls.itemDefaultUrl(itemId));
					}
					if (!TextUtils.isEmpty(kidId) && !kidId.equals("0")) {
						pageArgs.putString("pageUrl", ApiUrls.kidDefaultUrl(kidId));
					}
					if (navNames != null && navNames.size() > 0) {
						pageArgs.putString("pageUrl",ApiUrls.kidDefaultUrl(navNames.get(0)));
					}
					defaultFragment.setArguments(pageArgs);
					fragmentTransaction.add(R.id.id_stickynavlayout_viewpager, defaultFragment);
				} else {
					fragmentTransaction.show(defaultFragment);
				}
				break;
			case R.id.brand_rb2:
				tabButton2.setTextColor(Color.RED);
				if (volumeFragment==null) {
					volumeFragment=new VolumeFragment();
					if (!TextUtils.isEmpty(picId)) {
						pageArgs.putString("pageUrl","http://api.shopping-service.example/?m=ios_index&a=cate_list&cate_id=" + picId
								+ "&sort=volume&order=desc");
					}
					if (!TextUtils.isEmpty(iconUrl)) {
						pageArgs.putString("pageUrl",ApiUrls.iconVolumeUrl(iconUrl));
					}
					if (!TextUtils.isEmpty(itemId)) {
						pageArgs.putString("pageUrl", ApiUrls.itemVolumeUrl(itemId));
					}
					if (!TextUtils.isEmpty(kidId) && !kidId.equals("0")) {
						pageArgs.putString("pageUrl", ApiUrls.kidVolumeUrl(kidId));
					}
					if (navNames != null && navNames.size() > 1) {
						pageArgs.putString("pageUrl",ApiUrls.kidDefaultUrl(navNames.get(1)));
					}
					volumeFragment.setArguments(pageArgs);
					fragmentTransaction.add(R.id.id_stickynavlayout_viewpager, volumeFragment);
				} else {
					fragmentTransaction.show(volumeFragment);
				}
				break;
			case R.id.brand_rb3:
				tabButton3.setTextColor(Color.RED);
				// 当有RadioButton标题时
				if (navNames != null && navNames.size() > 0) {
					// With nav names, the price tab is a single descending list with no toggle,
					// and priceToggled is left untouched.
					if (priceDescFragment == null) {
						priceDescFragment = new PriceDescFragment();
						if (!TextUtils.isEmpty(picId)) {
							pageArgs.putString("pageUrl", "http://api.shopping-service.example/?m=ios_index&a=cate_list&cate_id="
									+ picId + "&sort=price&order=desc");
						}
						if (!TextUtils.isEmpty(iconUrl)) {
							pageArgs.putString("pageUrl", ApiUrls.iconPriceDescUrl(iconUrl));
						}
						if (!TextUtils.isEmpty(itemId)) {
							pageArgs.putString("pageUrl", ApiUrls.itemPriceDescUrl(itemId));
						}
						if (!TextUtils.isEmpty(kidId) && !kidId.equals("0")) {
							pageArgs.putString("pageUrl", ApiUrls.kidPriceDescUrl(kidId));
						}
						if (navNames != null && navNames.size() > 2) {
							pageArgs.putString("pageUrl", ApiUrls.kidDefaultUrl(navNames.get(2)));
						}
						priceDescFragment.setArguments(pageArgs);
						fragmentTransaction.add(R.id.id_stickynavlayout_viewpager, priceDescFragment);
					} else {
						fragmentTransaction.show(priceDescFragment);
					}
				} else {
					// Without nav names, each tap alternates. A false flag shows the descending
					// list with a down arrow and sets the flag; the next tap shows the ascending
					// list with an up arrow and clears it. Both fragments stay in the manager once
					// created.
					if (!priceToggled) {
						tabButton3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.im_service_keyboard_down), null);
						if (priceDescFragment == null) {
							priceDescFragment = new PriceDescFragment();

							if (!TextUtils.isEmpty(picId)) {
								pageArgs.putString("pageUrl", "http://api.shopping-service.example/?m=ios_index&a=cate_list&cate_id="
										+ picId + "&sort=price&order=desc");
							}
							if (!TextUtils.isEmpty(iconUrl)) {
								pageArgs.putString("pageUrl", ApiUrls.iconPriceDescUrl(iconUrl));
							}
							if (!TextUtils.isEmpty(itemId)) {
								pageArgs.putString("pageUrl", ApiUrls.itemPriceDescUrl(itemId));
							}
							if (!TextUtils.isEmpty(kidId) && !kidId.equals("0")) {
								pageArgs.putString("pageUrl", ApiUrls.kidPriceDescUrl(kidId));
							}
							if (navNames != null && navNames.size() > 0) {
								pageArgs.putString("pageUrl", ApiUrls.kidDefaultUrl(navNames.get(2)));
							}
							priceDescFragment.setArguments(pageArgs);
							fragmentTransaction.add(R.id.id_stickynavlayout_viewpager, priceDescFragment);
						} else {
							fragmentTransaction.show(priceDescFragment);
						}
						priceToggled = true;
					} else {
						if (priceAscFragment == null) {
							priceAscFragment = new PriceAscFragment();
							if (!TextUtils.isEmpty(picId)) {
								pageArgs.putString("pageUrl", "http://api.shopping-service.example/?m=ios_index&a=cate_list&cate_id="
										+ picId + "&sort=price&order=asc");
							}
							if (!TextUtils.isEmpty(iconUrl)) {
								pageArgs.putString("pageUrl", ApiUrls.iconPriceAscUrl(iconUrl));
							}
							if (!TextUtils.isEmpty(itemId)) {
								pageArgs.putString("pageUrl", ApiUrls.itemPriceAscUrl(itemId));
							}
							if (!TextUtils.isEmpty(kidId) && !kidId.equals("0")) {
								pageArgs.putString("pageUrl", ApiUrls.kidPriceAscUrl(kidId));
							}
							if (navNames != null && navNames.size() > 0) {
								pageArgs.putString("pageUrl", ApiUrls.kidDefaultUrl(navNames.get(2)));
							}
							priceAscFragment.setArguments(pageArgs);
							fragmentTransaction.add(R.id.id_stickynavlayout_viewpager, priceAscFragment);
						} else {
							fragmentTransaction.show(priceAscFragment);
						}
						// The up arrow marks ascending order until the next tap flips back to
						// descending.
						tabButton3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.im_service_keyboard_up), null);
						priceToggled = false;
					}
				}
				break;
			case R.id.brand_rb4:
				tabButton4.setTextColor(Color.RED);
				if (newsFragment==null) {
					newsFragment=new NewsFragment();
					if (!TextUtils.isEmpty(picId)) {
						pageArgs.putString("pageUrl","http://api.shopping-service.example/?m=ios_index&a=cate_list&cate_id=" + picId
								+ "&sort=new&order=desc");
					}
					if (!TextUtils.isEmpty(iconUrl)) {
						pageArgs.putString("pageUrl",ApiUrls.iconNewsUrl(iconUrl));
					}
					if (!TextUtils.isEmpty(itemId)) {
						pageArgs.putString("pageUrl", ApiUrls.itemNewsUrl(itemId));
					}
					if (!TextUtils.isEmpty(kidId) && !kidId.equals("0")) {
						pageArgs.putString("pageUrl", ApiUrls.kidNewsUrl(kidId));
					}
					if (navNames != null && navNames.size() > 3) {
						pageArgs.putString("pageUrl",ApiUrls.kidDefaultUrl(navNames.get(3)));
					}
					newsFragment.setArguments(pageArgs);
					fragmentTransaction.add(R.id.id_stickynavlayout_viewpager, newsFragment);
				} else {
					fragmentTransaction.show(newsFragment);
				}
				break;
		}
		// One commit applies the hides and the single add or show together.
		fragmentTransaction.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so the analytics SDK can record this screen's session.
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onBackPressed() {
		// Reports process exit to the analytics SDK, then closes with the slide-out-to-right
		// animation.
		MobclickAgent.onKillProcess(this);
		android.support.v4.app.ActivityCompat.finishAfterTransition(this);
		overridePendingTransition(0, R.anim.out_to_right);
		finish();
		super.onBackPressed();
	}
	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
	@Override
	public void onSwipeBack(Activity activity) {
		// A completed swipe closes the screen without the back-press animation.
		finish();
	}
}
