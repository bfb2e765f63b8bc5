/*
 * Native graphics mode makes drawing produce real pixels, so the bitmap drawn from the decor view
 * shows the page as laid out. The server stays up until after the progress send.
 */
package com.solmevel.crucigrama_autodefinido;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/** The README's start: the stand-in server, then StartPage as the host creates it; prints its texts, saves a PNG, sends progress. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test public void start() throws Exception {
        StandInServer server = StandInServer.start(8787);
        StartPage page = SendProgressTest.start().get();
        View root = page.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; the quality 100 has no effect for
        // lossless PNG.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        System.out.println("send progress: " + SendProgressTest.send(page));
        server.stop();
    }

    static void print(View v) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees print
        // nothing. The walk is depth-first in child order, and Buttons and other TextView
        // subclasses print too.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
