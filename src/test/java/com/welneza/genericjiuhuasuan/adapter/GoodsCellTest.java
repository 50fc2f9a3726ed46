/*
 * Checks behaviour shared by goods cells in several adapters and screens. toggle taps a cell's
 * heart and checks both the CollectDbHelper row and the heart's drawable. The first test runs
 * toggle on home tabs 1 and 2, the brand session screen and the details screen, where toasts
 * confirm each change. The second test builds cells from four adapters for three prices and checks
 * where the enlarged part of the price text ends.
 */
package com.welneza.genericjiuhuasuan.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.BrandSessionFragmentActivity;
import com.welneza.genericjiuhuasuan.activity.GetCouponActivity;
import com.welneza.genericjiuhuasuan.activity.GoodsSteps;
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.model.CouponPagerModel;
import com.welneza.genericjiuhuasuan.model.SearchModel;
import com.welneza.genericjiuhuasuan.sqllite.CollectDbHelper;

import net.anumbrella.pullrefresh.Adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsCellTest {

    /** Taps the heart of the goods cell; the goods is then saved or not, and the heart says so. */
    private static void toggle(Activity screen, String title, boolean saved) {
        ImageButton heart = (ImageButton) GoodsSteps.cell(screen, title).findViewById(R.id.imagebutton_collect);
        heart.performClick();
        // findTitle returns the title while the goods is saved and null once it is removed.
        assertEquals(saved ? title : null, new CollectDbHelper(screen).findTitle(title));
        assertEquals(saved ? R.drawable.ic_favor_deal_list_sel : R.drawable.ic_favor_deal_list_nor,
                shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void heartsOnEveryGoodsCellSaveAndRemoveTheGoods() {
        MainActivity main = AppHost.start();
        GridView tabs = (GridView) main.findViewById(R.id.Home_RadioGroup);
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        AppHost.settle();
        toggle(main, "冰丝圆领打底T恤", true);
        toggle(main, "冰丝圆领打底T恤", false);

        tabs.performItemClick(tabs.getChildAt(2), 2, 2);
        AppHost.settle();
        // On tab 2 the imbtn_switch view is clicked and the screen settled before its cell is
        // toggled.
        GoodsSteps.shown(main.getWindow().getDecorView(), R.id.imbtn_switch).performClick();
        AppHost.settle();
        toggle(main, "纯棉宽松短袖T恤女", true);
        toggle(main, "纯棉宽松短袖T恤女", false);

        tabs.performItemClick(tabs.getChildAt(0), 0, 0);
        main.findViewById(R.id.image4).performClick();
        BrandSessionFragmentActivity brand = GoodsSteps.next(main, BrandSessionFragmentActivity.class);
        toggle(brand, "透明化妆品收纳盒", true);
        GoodsSteps.tap(brand, "桌面收纳盒 三件套");
        GetCouponActivity detail = GoodsSteps.next(brand, GetCouponActivity.class);
        // The details screen shows the goods saved from the brand screen as saved, so its first
        // tap removes it.
        toggle(detail, "透明化妆品收纳盒", false);
        assertEquals("收藏取消", ShadowToast.getTextOfLatestToast());
        toggle(detail, "透明化妆品收纳盒", true);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    private static int enlarged(android.view.View cell) {
        Spanned price = (Spanned) ((TextView) cell.findViewById(R.id.recycler_gv_goodsPrice)).getText();
        // The end of the first RelativeSizeSpan is the number of leading characters that are
        // enlarged. A price without any span would throw here.
        return price.getSpanEnd(price.getSpans(0, price.length(), RelativeSizeSpan.class)[0]);
    }

    @Test
    public void pricesEmptyOrWithoutDotAreEnlargedInFull() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // Each pair is a price and the expected span end. "" gives 0, "¥9" has no dot and is
        // enlarged in full to 2, and "19.90" stops before its dot at 2.
        for (String[] price : new String[][]{{"", "0"}, {"¥9", "2"}, {"19.90", "2"}}) {
            CouponPagerModel.CouponItem item = new CouponPagerModel.CouponItem();
            item.goodsTitle = "t";
            item.goodsPrice = price[0];
            SearchModel.SearchGoodsItem found = new SearchModel.SearchGoodsItem();
            found.goodsTitle = "t";
            found.goodsPrice = price[0];
            // Two holders take the coupon item and the search adapter's holder takes the search
            // item, so all three get the same title and price.
            BaseViewHolder[] holders = {new CommodityRecyclerAdapter(context).onCreateBaseViewHolder(parent, 0), new CouponGridAdapter(context).onCreateBaseViewHolder(parent, 0),
                    new SearchResultAdapter(context).onCreateBaseViewHolder(parent, 0)};
            holders[0].setData(item);
            holders[1].setData(item);
            holders[2].setData(found);
            for (BaseViewHolder holder : holders) {
                assertEquals(Integer.parseInt(price[1]), enlarged(holder.itemView));
            }
            List<CommodityModel.CommodityItem> list = new ArrayList<>();
            list.add(item);
            // The list adapter CommodityAdapter builds its view through getView, and the same
            // enlargement rule must hold for it.
            assertEquals(Integer.parseInt(price[1]), enlarged(new CommodityAdapter(context, list).getView(0, null, parent)));
        }
    }
}
