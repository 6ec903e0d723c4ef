/*
 * Opens a URL by starting an ACTION_VIEW intent from the given activity, so the system picks the
 * handler.
 */
package com.ypy.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Url {
	public static void openURL(Activity ac, String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		ac.startActivity(intent);
	}
}
