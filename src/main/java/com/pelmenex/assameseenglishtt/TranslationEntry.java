/*
 * Plain holder for one saved translation whose fields mirror the columns of the translator table
 * in TranslatorDatabase; every field is public and also has a getter and setter.
 */
package com.pelmenex.assameseenglishtt;

public class TranslationEntry {
	public String strlang1;
	public String strlang2;
	public String taglang1;
	public String taglang2;
	/**
	 * Stored as text, so favorite queries match it by exact string.
	 */
	public String fav;
	public String id;


	public String getStrlang1() {
		return strlang1;
	}
	public void setStrlang1(String strlang1) {
		this.strlang1 = strlang1;
	}
	public String getStrlang2() {
		return strlang2;
	}
	public void setStrlang2(String strlang2) {
		this.strlang2 = strlang2;
	}
	public String getTaglang1() {
		return taglang1;
	}
	public void setTaglang1(String taglang1) {
		this.taglang1 = taglang1;
	}
	public String getTaglang2() {
		return taglang2;
	}
	public void setTaglang2(String taglang2) {
		this.taglang2 = taglang2;
	}
	public String getFav() {
		return fav;
	}
	public void setFav(String fav) {
		this.fav = fav;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	
}
