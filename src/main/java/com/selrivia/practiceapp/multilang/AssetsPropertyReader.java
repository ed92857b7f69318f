/*
 * Opens an asset by path and loads it as key-value properties. The asset is read through a UTF-8
 * reader rather than the raw stream, so non-Latin text is kept. Both streams close on every path,
 * and any failure returns null, which callers must treat as "no language file".
 */
package com.selrivia.practiceapp.multilang;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Reads a language property file from the assets.
 */
public class AssetsPropertyReader {

	private Context mContext;

	public AssetsPropertyReader(Context context) {
		mContext = context;
	}

	/**
	 * Loads the asset at assetPath (UTF-8).
	 *
	 * @return the properties, or null when the asset is missing or unreadable
	 */
	public Properties getProperties(String assetPath) {
		try (InputStream in = mContext.getAssets().open(assetPath);
				Reader reader = new InputStreamReader(in, "UTF-8")) {
			Properties props = new Properties();
			props.load(reader);
			return props;
		} catch (Exception e) {
			return null;
		}
	}
}
