/*
 * Runs MainActivityTest.translate once for the typing, clicking and waiting, then draws the decor
 * view into an ARGB_8888 bitmap using native graphics and writes it as a PNG. The server is
 * stopped in the finally block even if a step throws. The target directory must already exist for
 * the write to succeed.
 */
package com.pelmenex.assameseenglishtt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric with the translation service's stand-in up, types
 * -Dtext, presses "To Assamese", prints the reply and saves the window to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		TranslateServer server = new TranslateServer();
		server.start();
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			// Without -Dtext the phrase "Good morning" is used.
			System.out.println(MainActivityTest.translate(activity, System.getProperty("text", "Good morning"), R.id.toAppLanguageButton));
			View window = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(bitmap));
			FileOutputStream out = new FileOutputStream("target/screenshot.png");
			// The quality value of 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} finally {
			server.stop();
		}
	}
}
