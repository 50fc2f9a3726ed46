/*
 * Robolectric tests of the category screen. The first opens it from the home classify button,
 * checks its title, back button and panes, switches panes by tapping a row of the left list, then
 * closes it with back. The second shows that no answer gives the list no adapter, and an empty
 * category list gives no rows and no pane. The third keeps a local socket open without answering
 * until the screen is destroyed, then answers. The pane helpers from ClassifyFragmentTest read
 * panes out of the screen's fragment manager.
 */
package com.welneza.genericjiuhuasuan.activity;

import static com.welneza.genericjiuhuasuan.navigation.ClassifyFragmentTest.pane;
import static com.welneza.genericjiuhuasuan.navigation.ClassifyFragmentTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.navigation.PostageFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentActivityTest {

    @Test
    public void homeClassifyButtonOpensTheCategoryScreenWithItsPanesAndBack() {
        MainActivity main = AppHost.start();
        // The click only records the intent. Robolectric does not start the activity, so the next
        // lines read that intent and build the screen from it.
        main.findViewById(R.id.imbtn_classify).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ClassifyFragmentActivity screen = Robolectric.buildActivity(ClassifyFragmentActivity.class, intent).setup().get();
        assertEquals("分类", screen.title_name.getText().toString());
        assertEquals(View.VISIBLE, screen.imagebtn_back.getVisibility());
        // Waits until the backend's categories have filled four rows of the left list.
        waitForRows(screen.listView, 4);
        assertEquals("[上装, 下装]", pane(screen.getSupportFragmentManager(), 1).toString());

        // Taps position 2 of the list. The fragment transaction only runs once the main looper is
        // idled.
        screen.listView.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("[配件, 设备]", pane(screen.getSupportFragmentManager(), 3).toString());
        // The pane shown before the tap is hidden, not removed, so it stays in the fragment
        // manager under its tag.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("HeaderListViewFragment_1").isHidden());

        screen.imagebtn_back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAnAnswerOrWithAnEmptyOneNoPaneIsShown() throws IOException {
        AppHost.backend();
        PostageFragmentTest.backendDown();
        // The screen is built after the backend calls above, so its category request is made under
        // that setup.
        ClassifyFragmentActivity screen = Robolectric.buildActivity(ClassifyFragmentActivity.class).setup().get();
        AppHost.settle();
        // When no answer arrives, the list never gets an adapter.
        assertNull(screen.listView.getAdapter());
        // Feeds an empty category list straight to the callback. The adapter then exists but has 0
        // rows, and nothing is put into the FrameLayout.
        screen.onCategoriesLoaded("{\"error\":0,\"categories\":[]}");
        assertEquals(0, screen.listView.getAdapter().getCount());
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.FrameLayout));
    }

    @Test
    public void anAnswerArrivingAfterTheScreenClosedIsDropped() throws IOException {
        // Port 0 lets the system pick a free port. The 15 s timeout makes accept fail instead of
        // waiting forever if the screen sends no request.
        try (ServerSocket slow = new ServerSocket(0)) {
            slow.setSoTimeout(15000);
            // Set before setup so that the screen's request goes to this socket.
            System.setProperty("backend.url", "http://127.0.0.1:" + slow.getLocalPort());
            ActivityController<ClassifyFragmentActivity> screen = Robolectric.buildActivity(ClassifyFragmentActivity.class).setup();
            try (Socket call = slow.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(call.getInputStream(), "UTF-8"));
                // Reads request header lines up to the blank line that ends them. The request is
                // then left unanswered.
                while (!request.readLine().isEmpty()) {
                }
                // The screen is destroyed before any answer exists, so the answer reaches a closed
                // screen.
                screen.pause().stop().destroy();
                // A Content-Length of 27 is the byte length of the JSON body: 7 for "error", 12
                // for "categories", and 8 for the braces, colons, comma, digit and brackets.
                call.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 27\r\nConnection: close\r\n\r\n"
                        + "{\"error\":0,\"categories\":[]}").getBytes("UTF-8"));
                // Lets the late answer be handled. The test has no assertion, so it passes as long
                // as handling the answer throws nothing.
                AppHost.settle();
            }
        }
    }
}
