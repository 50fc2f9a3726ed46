/*
 * Checks that GsonUtils maps backend JSON onto the app's models, including fields whose Java names
 * differ from their keys: goodsAddr to goodsAddress, goodsCate to goodsCategory, error to
 * errorCode and today_sign to todaySign. It runs as plain JUnit without Robolectric.
 */
package com.welneza.genericjiuhuasuan.util;

import static org.junit.Assert.assertEquals;

import com.welneza.genericjiuhuasuan.model.SearchModel;
import com.welneza.genericjiuhuasuan.model.SiginModel;
import com.welneza.genericjiuhuasuan.model.UserModel;

import org.junit.Test;

import java.util.List;

public class GsonUtilsTest {

    @Test
    public void modelsAreFilledFromTheirJsonKeys() {
        // The numeric goodsId lands in an int field, while the other goods values stay strings.
        SearchModel search = GsonUtils.fromJson("{\"error\":0,\"totalPages\":3,\"goodsList\":[{\"goodsId\":7,"
                + "\"goodsTitle\":\"T\",\"goodsAddr\":\"a.png\",\"goodsCate\":\"2\",\"yhjcount\":\"5\"}]}", SearchModel.class);
        assertEquals(3, search.totalPages);
        SearchModel.SearchGoodsItem item = search.goodsList.get(0);
        assertEquals(7, item.goodsId);
        assertEquals("a.png", item.goodsAddress);
        assertEquals("2", item.goodsCategory);
        assertEquals("5", item.yhjCount);

        UserModel user = GsonUtils.fromJson("{\"error\":1,\"info\":\"密码错误\"}", UserModel.class);
        // The key error fills errorCode here as well, and the message goes to info.
        assertEquals(1, user.errorCode);
        assertEquals("密码错误", user.info);

        // score is present in the JSON but is not asserted.
        SiginModel sign = GsonUtils.fromJson("{\"today_sign\":\"1\",\"score\":\"20\",\"signList\":[\"3\"]}", SiginModel.class);
        assertEquals("1", sign.todaySign);
        assertEquals("3", sign.signList.get(0));
    }

    @Test
    public void listElementsComeBackAsTheGivenClass() {
        // Passing the element class is what makes each element a real SearchGoodsItem; without it
        // Gson has no element type and the goodsId read would fail.
        List<SearchModel.SearchGoodsItem> items = GsonUtils.fromJsonList("[{\"goodsId\":7},{\"goodsId\":8}]",
                SearchModel.SearchGoodsItem.class);
        assertEquals(8, items.get(1).goodsId);
    }
}
