package com.torsavio.fzdzz;

import org.json.JSONObject;

/**
 * Reads fields of the JSON that the game's scripts send.
 */
public class JsonParser {

	/** The field as a string, "" when it is absent. */
	public static String getString(JSONObject obj, String key) {
		return obj.optString(key, "");
	}

	/** The field as a string, fallback when it is absent. */
	public static String getString(JSONObject obj, String key, String fallback) {
		return obj.optString(key, fallback);
	}

	/** The field as an int, fallback when it is absent or not a number. */
	public static int getInt(JSONObject obj, String key, int fallback) {
		return obj.optInt(key, fallback);
	}
}
