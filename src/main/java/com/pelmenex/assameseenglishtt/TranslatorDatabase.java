/*
 * Stores translation pairs with a favorite flag in an SQLite table named translator. openReadable
 * or openWritable must be called first, because they create the helper and set the database field
 * that every query, insert and update uses; close releases it.
 */
package com.pelmenex.assameseenglishtt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TranslatorDatabase {

	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private Context context;
	public class DatabaseHelper extends SQLiteOpenHelper{


		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The UNIQUE pair of strlang1 and strlang2 means the same source and result text can
			// appear in only one row.
			db.execSQL("create table translator (_id integer primary key autoincrement, strlang1 text not null , strlang2 text not null , taglang1 text not null, taglang2 text not null, fav text not null,UNIQUE ( strlang1, strlang2));");			
		}

		/**
		 * Empty, so when the version number rises the existing table is kept as it is.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}

		

	
	}


	public TranslatorDatabase(Context context) {
		this.context = context;
	}
	
	public long insertTranslation(String strLang1, String strLang2,String tagLang1, String tagLang2, String favorite ){
		Log.d("data", strLang1+"..."+strLang2+"....."+tagLang1+"......"+"......"+tagLang2);
		ContentValues values = new ContentValues();
		values.put("strlang1",strLang1);
		values.put("strlang2",strLang2);
		values.put("taglang1",tagLang1);
		values.put("taglang2",tagLang2);
		values.put("fav",favorite);
		// CONFLICT_REPLACE deletes a row with the same strlang1 and strlang2 and inserts this one,
		// so the pair gets a new _id and the new fav value; the return is the row id, or -1 on
		// error.
		return database.insertWithOnConflict("translator", null, values , SQLiteDatabase.CONFLICT_REPLACE);		
	}

	public Cursor queryFavorites(String query){
		
		return database.rawQuery("select * from translator where fav = ? ", new String[]{query});
	}
	public TranslatorDatabase openReadable(){
		dbHelper = new DatabaseHelper(context, "MY_DATABASE" , null , 2);
		database = dbHelper.getReadableDatabase();
		return this;
	}

	public TranslatorDatabase openWritable(){
		dbHelper = new DatabaseHelper(context, "MY_DATABASE" , null , 2);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public void updateFavorite(String strLang1, String strLang2 , String tagLang1, String tagLang2, String fav){
		String[] dataArray = new String[]{fav,strLang1, strLang2, tagLang1, tagLang2};
		Log.d("fav", fav+"..."+strLang1+"....."+strLang2+"..........."+tagLang1+"......"+"......"+tagLang2);
		// SQLite column names ignore case, so strLang2 matches strlang2; rows are found by all
		// four text and tag values, and nothing changes if none match.
		database.execSQL("update translator set fav = ? where strlang1 = ? and strLang2 = ? and taglang1 = ? and taglang2 = ?", dataArray);
		
	}

	public void close() {
		// Closes only the helper created by the latest open call.
		dbHelper.close();		
	}

	public Cursor queryAll() {
		return database.rawQuery("select * from translator", null);
	}



	

}
