package com.pelmenex.assameseenglishtt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	private EditText phraseEditText;
	ProgressDialog progressDialog;
	private Translator translator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		phraseEditText = (EditText) findViewById(R.id.phraseEditText);
		TextView outputTextView = (TextView) findViewById(R.id.outputTextView);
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
	}

	private void translate(boolean toEnglish) {
		progressDialog.show();
		translator.translate(phraseEditText.getText().toString(), toEnglish);
	}
}
