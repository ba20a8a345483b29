/*
 * Drives MainActivity through its views under Robolectric against a local TranslateServer, which
 * is started before each test and stopped after it. Expected translations follow that server's
 * echo form, "<target code>: <phrase>". The tests cover both directions, the error text when the
 * server is down, and saving, listing and toggling favourites. The static translate helper is
 * shared with StartApp.
 */
package com.pelmenex.assameseenglishtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final TranslateServer server = new TranslateServer();
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		server.start();
		// setup() takes the activity through onCreate to resume, so the listeners and the open
		// database exist before any click.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Types the phrase, presses the button and waits until the reply is shown. */
	static String translate(MainActivity activity, String phrase, int buttonId) throws InterruptedException {
		((EditText) activity.findViewById(R.id.phraseEditText)).setText(phrase);
		activity.findViewById(buttonId).performClick();
		TextView output = (TextView) activity.findViewById(R.id.outputTextView);
		// Polls for at most 200 × 50 ms = 10 s. Each round runs the main looper's pending tasks so
		// that a reply posted to the UI thread reaches the view. The loop stops as soon as the
		// output has text, and on timeout whatever text is there is returned.
		for (int i = 0; i < 200 && output.getText().length() == 0; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return output.getText().toString();
	}

	@Test
	public void translatesBothWays() throws Exception {
		assertEquals("bn: Good morning", translate(activity, "Good morning", R.id.toAppLanguageButton));
		// "en" is the target code for English and "bn" the one for the app language, as echoed
		// back by the server.
		assertEquals("en: সুপ্ৰভাত", translate(activity, "সুপ্ৰভাত", R.id.toEnglishButton));
		// A phrase with two sentences arrives as two segments, and the expected text shows they
		// are joined back into one string.
		assertEquals("bn: Hello, world. Good night.", translate(activity, "Hello, world. Good night.", R.id.toAppLanguageButton));
	}

	@Test
	public void showsTheErrorWhenTheServiceIsDown() throws Exception {
		// With nothing listening, the request fails, so the activity must show the error text and
		// hide the dialog.
		server.stop();
		assertEquals("Unable to translate! Please try again later...", translate(activity, "Good morning", R.id.toEnglishButton));
		assertFalse(activity.progressDialog.isShowing());
	}

	private List<String> show(int buttonId) {
		activity.findViewById(buttonId).performClick();
		return shown();
	}

	private List<String> shown() {
		ListView list = (ListView) activity.findViewById(R.id.entriesListView);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			shown.add((String) list.getAdapter().getItem(i));
		}
		return shown;
	}

	/**
	 * The view argument is null and the id is 0 because the activity's listener reads only the
	 * position.
	 */
	private void tap(int position) {
		((ListView) activity.findViewById(R.id.entriesListView)).performItemClick(null, position, 0);
	}

	@Test
	public void savesListsAndMarksFavourites() throws Exception {
		translate(activity, "Good morning", R.id.toAppLanguageButton);
		activity.findViewById(R.id.saveButton).performClick();
		translate(activity, "সুপ্ৰভাত", R.id.toEnglishButton);
		activity.findViewById(R.id.saveButton).performClick();
		List<String> history = Arrays.asList("Good morning → bn: Good morning", "সুপ্ৰভাত → en: সুপ্ৰভাত");
		// History lists the rows in the order they were saved.
		assertEquals(history, show(R.id.historyButton));

		// A second helper on the same database file sees the saved rows; columns 3 and 4 are read
		// by position and are expected to be the two tags.
		Cursor saved = new TranslatorDatabase(activity).openReadable().queryAll();
		saved.moveToFirst();
		assertEquals("English→Assamese", saved.getString(3) + "→" + saved.getString(4));
		saved.moveToNext();
		assertEquals("Assamese→English", saved.getString(3) + "→" + saved.getString(4));
		saved.close();

		// Marking the first row reloads history with the star on that row only.
		tap(0);
		assertEquals(Arrays.asList("Good morning → bn: Good morning ★", "সুপ্ৰভাত → en: সুপ্ৰভাত"), shown());
		assertEquals(Arrays.asList("Good morning → bn: Good morning ★"), show(R.id.favoritesButton));
		// In the favourites view, unmarking the only favourite leaves an empty list, while history
		// below still holds both rows unmarked.
		tap(0);
		assertEquals(new ArrayList<String>(), shown());
		assertEquals(history, show(R.id.historyButton));
	}
}
