package com.welneza.genericjiuhuasuan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Test
    public void phoneCheckTakesElevenDigits13x15x18xAndToastsOtherwise() {
        assertTrue(NetworkUtil.checkPhoneNumber(RuntimeEnvironment.getApplication(), "13812345678"));
        assertFalse(NetworkUtil.checkPhoneNumber(RuntimeEnvironment.getApplication(), "14812345678"));
        assertEquals("手机号码输入有误！", ShadowToast.getTextOfLatestToast());
        assertFalse(NetworkUtil.checkPhoneNumber(RuntimeEnvironment.getApplication(), "1581234567"));
    }

    @Test
    public void secondTapWithinOneSecondIsDropped() {
        NetworkUtil.isRapidClick();
        assertTrue(NetworkUtil.isRapidClick());
    }
}
