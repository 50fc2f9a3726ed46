/*
 * Tests the wish chat screen: a logged-in user's wish is shown, answered by the server, and each
 * message keeps its own time. A guest is told to log in first. A screen rebuilt on its own shows
 * the network error. open starts the screen with an explicit intent from any caller. bubble reads
 * a message's text from the list adapter.
 */
package com.welneza.genericjiuhuasuan.activity;

import static com.welneza.genericjiuhuasuan.activity.LoginTest.click;
import static com.welneza.genericjiuhuasuan.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChatListViewTest {

    static ChatListViewActivity open(Activity caller) {
        return Robolectric.buildActivity(ChatListViewActivity.class, new Intent(caller, ChatListViewActivity.class)).setup().get();
    }

    static String bubble(ChatListViewActivity chat, int i) {
        // Reads from the adapter rather than the views, so rows that are not laid out can still be
        // checked.
        return ((ChatListViewActivity.ChatMessage) ((ListView) chat.findViewById(R.id.chat_listview)).getAdapter().getItem(i)).getText();
    }

    @Test
    public void aWishIsShownAndAnsweredByTheServer() throws Exception {
        // Logging in first gives the screen a user, so the wish is sent.
        final ChatListViewActivity chat = open(LoginTest.login("13911110007", "123456"));
        assertTrue(chat.findViewById(R.id.submit).isShown());
        click(chat, R.id.submit);
        // An empty wish is refused with a toast before anything is sent.
        assertEquals("订阅内容不能为空", ShadowToast.getTextOfLatestToast());
        type(chat, R.id.edit_content, "蓝牙耳机");
        chat.findViewById(R.id.submit).performClick();
        final ListView list = (ListView) chat.findViewById(R.id.chat_listview);
        // The list reaches 2 entries once the wish and the server's answer are both in.
        AppHost.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("我想买 蓝牙耳机", bubble(chat, 0));
        assertEquals("已为您订阅“蓝牙耳机”，有新商品时会通知您", bubble(chat, 1));
        CharSequence answered = ((TextView) list.getChildAt(1).findViewById(R.id.tv_date)).getText();
        TimeUnit.SECONDS.sleep(1); // the message time is read from the wall clock
        type(chat, R.id.edit_content, "充电宝");
        chat.findViewById(R.id.submit).performClick();
        AppHost.idleUntil(() -> list.getAdapter().getCount() == 4);
        // After a second wish one second later, the first answer still shows its own time, so
        // times are fixed per message and not recomputed.
        assertEquals(answered, ((TextView) list.getChildAt(1).findViewById(R.id.tv_date)).getText());
    }

    @Test
    public void anErrorIsToasted() throws Exception {
        ChatListViewActivity chat = open(LoginTest.openLogin());
        type(chat, R.id.edit_content, "蓝牙耳机");
        click(chat, R.id.submit);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Without a login the list stays at a single entry and no answer is added.
        assertEquals(1, ((ListView) chat.findViewById(R.id.chat_listview)).getAdapter().getCount());
    }

    /** Restored alone after the process was ended, then with no backend. */
    @Test
    public void restoredScreenStartsAndAnUnreachableBackendIsShown() {
        // Built with no intent and no login, as the system would restore it.
        final ChatListViewActivity chat = Robolectric.buildActivity(ChatListViewActivity.class).setup().get();
        type(chat, R.id.edit_content, "蓝牙耳机");
        LoginTest.unreachable(() -> click(chat, R.id.submit));
        assertEquals("当前网络状况不佳", ShadowToast.getTextOfLatestToast());
    }
}
