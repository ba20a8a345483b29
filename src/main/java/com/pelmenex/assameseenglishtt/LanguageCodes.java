/*
 * Builds, once per instance, a lookup table from lowercase English language names to the short
 * codes that Translator puts in the sl and tl query parameters of its translation URL. All entries
 * are added in the constructor, and callers then read the public map directly with getString,
 * which throws JSONException for a name that is not a key. Several names share one code, so the
 * table cannot be inverted to recover a name from a code.
 */
package com.pelmenex.assameseenglishtt;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageCodes {
	/**
	 * Keys are lowercase and matched exactly, so a caller must lowercase its name first, as
	 * Translator.translate does with the first word of the app name.
	 */
	public JSONObject languageCodes;
	public LanguageCodes() {
		languageCodes = new JSONObject();
		try {
			// Each value is sent unchanged as a URL parameter, so it must be a code the
			// translation endpoint accepts; some are regional forms, such as zh-CN for chinese and
			// pt-BR for portuguese.
			languageCodes.put("afrikaans"      ,"af");
			languageCodes.put("albanian"      ,"sq");
			languageCodes.put("arabic"      ,"ar");
			languageCodes.put("armenian"      ,"hy");
			languageCodes.put("azerbaijani"      ,"az");
			languageCodes.put("basque"      ,"eu");
			languageCodes.put("belarusian"      ,"be");
			languageCodes.put("bosnian"      ,"bs");
			languageCodes.put("bulgarian"      ,"bg");
			languageCodes.put("catalan"      ,"ca");
			languageCodes.put("cebuano"      ,"ceb");
			languageCodes.put("chinese"      ,"zh-CN");
			languageCodes.put("czech"      ,"cs");
			languageCodes.put("danish"      ,"da");
			languageCodes.put("dutch"      ,"nl");
			languageCodes.put("esperanto"      ,"eo");
			languageCodes.put("estonian"      ,"et");
			languageCodes.put("filipino"      ,"tl");
			languageCodes.put("finnish"      ,"fi");
			languageCodes.put("french"      ,"fr");
			languageCodes.put("galician"      ,"gl");
			languageCodes.put("georgian"      ,"ka");
			languageCodes.put("german"      ,"de");
			languageCodes.put("greek"      ,"el");
			// Keys may contain a space, so a lookup must pass the full two-word name to find this
			// entry.
			languageCodes.put("haitian creole"      ,"ht");
			languageCodes.put("hausa"      ,"ha");
			languageCodes.put("hebrew"      ,"iw");
			languageCodes.put("hmong"      ,"hmn");
			languageCodes.put("hungarian"      ,"hu");
			languageCodes.put("icelandic"      ,"is");
			languageCodes.put("igbo"      ,"ig");
			languageCodes.put("indonesian"      ,"id");
			languageCodes.put("irish"      ,"ga");
			languageCodes.put("italian"      ,"it");
			languageCodes.put("japanese"      ,"ja");
			languageCodes.put("javanese"      ,"jw");
			languageCodes.put("kazakh"      ,"kk");
			languageCodes.put("khmer"      ,"km");
			languageCodes.put("korean"      ,"ko");
			languageCodes.put("lao"      ,"lo");
			languageCodes.put("latin"      ,"la");
			languageCodes.put("latvian"      ,"lv");
			languageCodes.put("lithuanian"      ,"lt");
			languageCodes.put("macedonian"      ,"mk");
			languageCodes.put("malagasy"      ,"mg");
			languageCodes.put("malay"      ,"ms");
			languageCodes.put("maltese"      ,"mt");
			languageCodes.put("maori"      ,"mi");
			languageCodes.put("mongolian"      ,"mn");
			languageCodes.put("burmese"      ,"my");
			languageCodes.put("nepali"     ,"ne");
			languageCodes.put("norwegian"      ,"no");
			languageCodes.put("persian"      ,"fa");
			languageCodes.put("polish"      ,"pl");
			languageCodes.put("portuguese"      ,"pt-BR");
			languageCodes.put("romanian"      ,"ro");
			languageCodes.put("russian"      ,"ru");
			languageCodes.put("serbian"      ,"sr");
			languageCodes.put("sesotho"      ,"st");
			languageCodes.put("sinhala"      ,"si");
			languageCodes.put("slovak"      ,"sk");
			languageCodes.put("slovenian"      ,"sl");
			languageCodes.put("somali"      ,"so");
			languageCodes.put("spanish"      ,"es");
			languageCodes.put("sundanese"      ,"su");
			languageCodes.put("swahili"      ,"sw");
			languageCodes.put("swedish"      ,"sv");
			languageCodes.put("tajik"      ,"tg");
			languageCodes.put("thai"      ,"th");
			languageCodes.put("turkish"      ,"tr");
			languageCodes.put("ukrainian"      ,"uk");
			languageCodes.put("urdu"      ,"ur");
			languageCodes.put("uzbek"      ,"uz");
			languageCodes.put("vietnamese"      ,"vi");
			languageCodes.put("welsh"      ,"cy");
			languageCodes.put("yiddish"      ,"yi");
			languageCodes.put("yoruba"      ,"yo");
			languageCodes.put("zulu"      ,"zu");
			languageCodes.put("amharic"      ,"am");
			languageCodes.put("bengali"      ,"bn");
			languageCodes.put("chichewa"      ,"ny");
			languageCodes.put("croatian"      ,"hr");
			languageCodes.put("corsican"      ,"co");
			languageCodes.put("frisian"      ,"fy");
			languageCodes.put("gujarati"      ,"gu");
			languageCodes.put("hawaiian"      ,"haw");
			languageCodes.put("hindi"      ,"hi");
			languageCodes.put("kannada"      ,"kn");
			languageCodes.put("kurdish"      ,"ku");
			languageCodes.put("kyrgyz"      ,"ky");
			languageCodes.put("luxembourgish"      ,"lb");
			languageCodes.put("marathi"      ,"mr");
			languageCodes.put("malayalam"      ,"ml");
			languageCodes.put("punjabi"      ,"pa");
			languageCodes.put("samoan"      ,"sm");
			languageCodes.put("scots gaelic"      ,"gd");
			languageCodes.put("shona"      ,"sn");
			languageCodes.put("sindhi"      ,"sd");
			languageCodes.put("tamil"      ,"ta");
			languageCodes.put("telugu"      ,"te");
			languageCodes.put("xhosa"      ,"xh");
			
			// These three names resolve to the same code as bengali, so any of them used as a
			// lookup key yields bn.
			languageCodes.put("oriya"      ,"bn");
			languageCodes.put("assamese"      ,"bn");
			languageCodes.put("bangladeshi"      ,"bn");
			// put replaces the value already stored under an existing key, and these values equal
			// the earlier ones for sinhala and shona, so the table is unchanged by these two
			// lines.
			languageCodes.put("sinhala"      ,"si");
			languageCodes.put("shona"      ,"sn");



			
		} catch (JSONException e) {
			// A failure is only printed: the map keeps the entries put before the failing call,
			// and the constructor still returns normally.
			e.printStackTrace();
		}
	}
}
