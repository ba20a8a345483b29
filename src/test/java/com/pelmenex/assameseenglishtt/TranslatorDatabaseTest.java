/*
 * Checks TranslatorDatabase directly on a writable instance that is opened before each test and
 * closed after it. Saving the same pair twice keeps one row under a new id, and a favourite update
 * matches only the row with the same strings and the same tag order.
 */
package com.pelmenex.assameseenglishtt;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranslatorDatabaseTest {
	private TranslatorDatabase database;

	@Before
	public void open() {
		database = new TranslatorDatabase(RuntimeEnvironment.getApplication()).openWritable();
	}

	@After
	public void close() {
		database.close();
	}

	private static int count(Cursor c) {
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void samePairReplacesItsRowAndFavouritesMarkOnlyTheMatchingRow() {
		long first = database.insertTranslation("Good morning", "bn: Good morning", "English", "Assamese", "0");
		// The repeated pair replaces its row instead of being skipped, which is why the count
		// stays 2 while this insert's id is first + 1.
		long again = database.insertTranslation("Good morning", "bn: Good morning", "English", "Assamese", "0");
		database.insertTranslation("Night", "bn: Night", "English", "Assamese", "0");
		assertEquals(2, count(database.queryAll()));
		assertEquals(first + 1, again);

		// The same strings with the tags swapped match no row, so no favourite appears.
		database.updateFavorite("Good morning", "bn: Good morning", "Assamese", "English", "1");
		assertEquals(0, count(database.queryFavorites("1")));

		database.updateFavorite("Good morning", "bn: Good morning", "English", "Assamese", "1");
		Cursor favorites = database.queryFavorites("1");
		assertEquals(1, favorites.getCount());
		favorites.moveToFirst();
		assertEquals("Good morning", favorites.getString(favorites.getColumnIndexOrThrow("strlang1")));
		favorites.close();
		// Marking a favourite updates the row in place and adds no rows.
		assertEquals(2, count(database.queryAll()));
	}
}
