/*
 * Caches typefaces loaded from app assets in a static table keyed by asset path. getTypeface loads
 * both listed fonts on its first call and then looks up by path, so passing ROBOTO_REGULAR returns
 * the regular Roboto face. getTypefaceByFilename loads any asset on demand while holding the
 * table's lock.
 */
package com.calvedex.baby_ru.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class CustomFontsLoader {
	private static final int NUM_OF_CUSTOM_FONTS = 2;

	private static final Hashtable<String, Typeface> fonts = new Hashtable<>();

	private static String[] fontPath = { "fonts/Roboto-Regular.ttf", "fonts/RobotoCondensed-Regular.ttf" };

	public static final String ROBOTO_REGULAR = fontPath[0];

	private static boolean fontsLoaded = false;

	public static Typeface getTypeface(Context context, String fontIdentifier) {
		if (!fontsLoaded)
			loadFonts(context);
		return fonts.get(fontIdentifier);
	}

	public static Typeface getTypefaceByFilename(Context c, String fileName) {
		synchronized (fonts) {
			if (!fonts.containsKey(fileName)) {
				try {
					Typeface t = Typeface.createFromAsset(c.getAssets(), fileName);
					fonts.put(fileName, t);
				} catch (Exception e) {
					// A failed load is not cached, so a later call tries again and returns null
					// again if it still fails.
					return null;
				}
			}
			return fonts.get(fileName);
		}
	}

	private static void loadFonts(Context context) {
		for (int i = 0; i < NUM_OF_CUSTOM_FONTS; ++i) {
			fonts.put(fontPath[i], Typeface.createFromAsset(context.getAssets(), fontPath[i]));
		}
		fontsLoaded = true;
	}
}
