/*
 * Resolves font names to typefaces loaded from .ttf files under the assets fonts folder, creating
 * each typeface on its first request and reusing it afterwards. The constructor fills a fixed
 * name-to-file table and snapshots its keys as the list offered to callers.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontProvider {
	
	private static final String DEFAULT_FONT_NAME = "Helvetica";
	
	/**
	 * Several names share a file, e.g. Text40 and Text1 both map to 1.ttf, yet each name gets its
	 * own cache entry and its own loaded typeface.
	 */
	private final Map<String,String> fontNameToTypefaceFile = new HashMap<String,String>();
	
	/**
	 * Filled lazily by getTypeface and holds only names present in the table.
	 */
	private final Map<String,Typeface> typefaces = new HashMap<String,Typeface>();
	
	private final Resources resources;
	private final List<String> fontNames;
	
	public FontProvider(Resources resources) {
		this.resources=resources;

        fontNameToTypefaceFile.put("Text1", "1.ttf");
        fontNameToTypefaceFile.put("Text2", "2.ttf");
        fontNameToTypefaceFile.put("Text3", "3.ttf");
        fontNameToTypefaceFile.put("Text4", "4.ttf");
        fontNameToTypefaceFile.put("Text5", "5.ttf");
        fontNameToTypefaceFile.put("Text7", "6.ttf");
        fontNameToTypefaceFile.put("Text8", "7.ttf");
        fontNameToTypefaceFile.put("Text10", "8.ttf");
        fontNameToTypefaceFile.put("Text11", "9.ttf");
        fontNameToTypefaceFile.put("Text12", "10.ttf");
        fontNameToTypefaceFile.put("Text13", "11.ttf");
        fontNameToTypefaceFile.put("Text15", "12.ttf");
        fontNameToTypefaceFile.put("Text16", "13.ttf");
        fontNameToTypefaceFile.put("Text18", "14.ttf");
        fontNameToTypefaceFile.put("Text19", "15.ttf");
        fontNameToTypefaceFile.put("Text20", "16.ttf");
        fontNameToTypefaceFile.put("Text22", "17.ttf");
        fontNameToTypefaceFile.put("Text23", "18.ttf");
        fontNameToTypefaceFile.put("Text24", "19.ttf");
        fontNameToTypefaceFile.put("Text25", "20.ttf");
        fontNameToTypefaceFile.put("Text26", "21.ttf");
        fontNameToTypefaceFile.put("Text30", "22.ttf");
        fontNameToTypefaceFile.put("Text31", "23.ttf");
        fontNameToTypefaceFile.put("Text32", "24.ttf");
        fontNameToTypefaceFile.put("Text34", "25.ttf");
        fontNameToTypefaceFile.put("Text35", "26.ttf");
        fontNameToTypefaceFile.put("Text36", "27.ttf");
        fontNameToTypefaceFile.put("Text37", "28.ttf");
        fontNameToTypefaceFile.put("Text38", "29.ttf");
        fontNameToTypefaceFile.put("Text39", "30.ttf");
        fontNameToTypefaceFile.put("Text40", "1.ttf");
        fontNameToTypefaceFile.put("Text41", "2.ttf");
        fontNameToTypefaceFile.put("Text42", "3.ttf");

		// Copied from a HashMap key set, so the names are not in insertion or numeric order.
		fontNames = new ArrayList<String>(fontNameToTypefaceFile.keySet());
	}
	
	public Typeface getTypeface(String fontName) {
		// A null or empty name, or one with no font file (such as the default font name), gives the
		// platform default typeface without touching assets.
		if (TextUtils.isEmpty(fontName) || !fontNameToTypefaceFile.containsKey(fontName)) {
			return Typeface.DEFAULT;
		}
		// Loads from assets once per name; later calls return the stored typeface.
		if (typefaces.get(fontName)==null) {
			typefaces.put(fontName, Typeface.createFromAsset(resources.getAssets(), "fonts/"+fontNameToTypefaceFile.get(fontName)));
		}
		return typefaces.get(fontName);
	}

	public List<String> getFontNames(){
		// Returns the same list instance each time, not a copy.
		return fontNames;
	}
	
	public String getDefaultFontName() {
		return DEFAULT_FONT_NAME;
	}
	
}
