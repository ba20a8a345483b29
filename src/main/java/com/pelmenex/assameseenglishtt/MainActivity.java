/*
 * Runs the translator screen: the two direction buttons pass the typed phrase to Translator, which
 * fills outputTextView and is handed the progress dialog that translate() shows. Save stores the
 * current input and output in TranslatorDatabase, tagged by the direction of the last translation
 * request. History and Favorites load rows from the database into entries and the list, and
 * tapping a row flips its favourite flag and reloads the same list. The database is opened once in
 * onCreate and closed in onDestroy, so every handler relies on onCreate having run.
 */
package com.pelmenex.assameseenglishtt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	private EditText phraseEditText;
	/**
	 * Package-private rather than private because MainActivityTest reads it to check that the
	 * dialog is hidden after a failed request.
	 */
	ProgressDialog progressDialog;
	private Translator translator;
	private TextView outputTextView;
	private ListView entriesListView;
	private TranslatorDatabase database;
	/**
	 * Direction of the latest translate() call, which Save uses to choose the language tags; false
	 * until a direction button is pressed.
	 */
	private boolean toEnglish;
	/**
	 * Remembers which list is on screen so that a tap reloads that same list.
	 */
	private boolean showingFavorites;
	/**
	 * Kept in step with the list's labels, since both are filled in the same loop, so a list
	 * position indexes straight into this list.
	 */
	private final List<TranslationEntry> entries = new ArrayList<TranslationEntry>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		phraseEditText = (EditText) findViewById(R.id.phraseEditText);
		outputTextView = (TextView) findViewById(R.id.outputTextView);
		entriesListView = (ListView) findViewById(R.id.entriesListView);
		database = new TranslatorDatabase(this).openWritable();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.translating));
		translator = new Translator(this, outputTextView, progressDialog);

		((Button) findViewById(R.id.toAppLanguageButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				translate(false);
			}
		});
		((Button) findViewById(R.id.toEnglishButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				translate(true);
			}
		});
		((Button) findViewById(R.id.saveButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String english = getString(R.string.english);
				// The app language is the first word of app_name; the tests expect this to be
				// "Assamese", so an English-to-app-language save is tagged English→Assamese.
				String appLanguage = getString(R.string.app_name).split(" ")[0];
				// Both texts are read when Save is clicked, not when the translation was made, and
				// new rows always start with fav "0".
				database.insertTranslation(phraseEditText.getText().toString(), outputTextView.getText().toString(),
						toEnglish ? appLanguage : english, toEnglish ? english : appLanguage, "0");
			}
		});
		((Button) findViewById(R.id.historyButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showEntries(false);
			}
		});
		((Button) findViewById(R.id.favoritesButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showEntries(true);
			}
		});
		entriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TranslationEntry entry = entries.get(position);
				// The row is matched by both strings and both tags, not by its id; "1" becomes "0"
				// and any other value becomes "1".
				database.updateFavorite(entry.getStrlang1(), entry.getStrlang2(), entry.getTaglang1(), entry.getTaglang2(),
						"1".equals(entry.getFav()) ? "0" : "1");
				// Reloading shows the new mark, and in the favourites view it drops a row that was
				// just unmarked.
				showEntries(showingFavorites);
			}
		});
	}

	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}

	private void showEntries(boolean favorites) {
		showingFavorites = favorites;
		// Favourites are the rows whose fav column is exactly "1".
		Cursor cursor = favorites ? database.queryFavorites("1") : database.queryAll();
		entries.clear();
		List<String> labels = new ArrayList<String>();
		while (cursor.moveToNext()) {
			TranslationEntry entry = new TranslationEntry();
			entry.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
			entry.setStrlang1(cursor.getString(cursor.getColumnIndexOrThrow("strlang1")));
			entry.setStrlang2(cursor.getString(cursor.getColumnIndexOrThrow("strlang2")));
			entry.setTaglang1(cursor.getString(cursor.getColumnIndexOrThrow("taglang1")));
			entry.setTaglang2(cursor.getString(cursor.getColumnIndexOrThrow("taglang2")));
			entry.setFav(cursor.getString(cursor.getColumnIndexOrThrow("fav")));
			entries.add(entry);
			// The label comes from the entry format plus the favourite mark, e.g. "Good morning →
			// bn: Good morning ★".
			labels.add(getString(R.string.entry, entry.getStrlang1(), entry.getStrlang2())
					+ ("1".equals(entry.getFav()) ? getString(R.string.favorite_mark) : ""));
		}
		cursor.close();
		// A new adapter is built on each call, so the old labels are discarded.
		entriesListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
	}

	private void translate(boolean toEnglish) {
		this.toEnglish = toEnglish;
		// The dialog is shown before the request starts; the tests expect it to be hidden again
		// once a reply or an error has been shown.
		progressDialog.show();
		translator.translate(phraseEditText.getText().toString(), toEnglish);
	}
}
