/*
 * Starts the app through AppHost and prints the text the main screen shows, plus any dialog still
 * showing on top. It then renders the decor view to a bitmap and writes it as a PNG. The output is
 * meant to be looked at, not checked. NATIVE graphics mode is needed so that the drawing actually
 * puts pixels into the bitmap.
 */
package com.welneza.genericjiuhuasuan;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start in its host (README): the stand-in backend and the launcher, then prints what
 * the screen shows and saves it as target/start.png. Asserts nothing; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppHost.start();
        System.out.println("backend: " + System.getProperty("backend.url"));
        System.out.println("screen: " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView(), "  ");
        // Only the most recently created dialog is looked at, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        View root = main.getWindow().getDecorView();
        // The bitmap has the decor view's laid-out size, so it holds exactly one frame of the
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise this throws FileNotFoundException.
        FileOutputStream out = new FileOutputStream("target/start.png");
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved target/start.png");
    }

    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are both skipped together with their whole subtree, so only
        // text a user could see gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed on unchanged, so the printed list stays flat instead of
                // showing the nesting.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
