/*
 * Static helpers for inspecting and starting other installed apps: encoding an app's icon as PNG
 * bytes, reading content URIs whole or as a UTF-8 slice, listing exported activities, and building
 * launch and uninstall intents. The launch methods share one shape: choose an explicit activity or
 * the package's default launch intent, attach a data URI and extras, then start it as a new task
 * with read permission on that URI. Most failures end in null, an empty string or a log line
 * rather than an exception.
 */
package com.android.wiiplugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main {
	/**
	 * Draws the icon at its intrinsic size onto an ARGB bitmap and encodes it; an unknown package
	 * returns null, and so does an icon with no intrinsic size, whose -1 width createBitmap
	 * rejects.
	 */
	public static byte[] getIcon(PackageManager pm, String packageName) {
		try {
			Drawable icon = pm.getApplicationIcon(packageName);
			Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Drawables start with empty bounds, so without this the draw call would paint
			// nothing.
			icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			icon.draw(canvas);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// PNG is lossless, so the encoder ignores the quality argument of 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			return stream.toByteArray();
		}
		catch (Exception ex) { return null; }
	}
	public static boolean isSystem(ApplicationInfo info)
	{ return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0; }
	public static String readStringFromBytes(Activity context, String uri, int bytestart, int bytelen)
	{
		try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(uri))) {
			// A negative bytelen throws here; the catch logs it and the method returns null.
			byte[] bytes = new byte[bytelen];
			// Skips bytestart bytes from the start of the stream, then decodes up to bytelen bytes
			// as UTF-8, fewer where the stream ends first. Any failure is logged and returns null.
			for (long left = bytestart, skipped; left > 0; left -= skipped) {
				skipped = inputStream.skip(left);
				// skip may give 0 before the end; one read tells whether the stream has ended.
				if (skipped <= 0) {
					if (inputStream.read() == -1)
						break;
					// Counts the byte just read so the loop still moves forward.
					skipped = 1;
				}
			}
			int len = 0;
			// A read may return fewer bytes than asked, so reading continues into the unfilled
			// part; with bytelen 10, reads of 6 and then 4 leave len at 10.
			for (int n; len < bytelen && (n = inputStream.read(bytes, len, bytelen - len)) != -1; len += n);
			// A byte cut can split a multi-byte character, and the decoder turns that partial
			// sequence into a replacement character.
			return new String(bytes, 0, len, StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			Log.e("WiiPhone", "Couldn't read string from " + uri + "!");
		}
		return null;
	}

	/**
	 * Copies the whole stream in 1 KB chunks into a growing buffer; any failure is logged and
	 * gives null.
	 */
	public static byte[] readBytes(Activity context, String uri) {
		try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(uri))) {
	        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
	        int bufferSize = 1024;
	        byte[] buffer = new byte[bufferSize];
	        
	        for (int len = inputStream.read(buffer); len != -1; len = inputStream.read(buffer))
	        	byteBuffer.write(buffer, 0, len);
	        return byteBuffer.toByteArray();
		}
		catch (Exception e) {
			Log.e("WiiPhone", "Couldn't read bytes from " + uri + "!");
		}
		return null;
	}
	public static void uninstallApp(Activity context, String packageName) {
		// ACTION_DELETE on a package URI opens the system's uninstall confirmation, so nothing is
		// removed unless the user accepts.
		Intent intent = new Intent(Intent.ACTION_DELETE);
		intent.setData(Uri.parse("package:" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * A null dataKey adds no extra; otherwise useString picks whether that extra holds the raw
	 * string or the parsed Uri.
	 */
	public static void launchWithContent(PackageManager pm, Activity context, String packageName, String contentURI, String activityName, String dataKey, boolean useString)
	{
		Intent intent;
		// A null or empty activity name falls back to the package's default launch intent. A package
		// without one starts nothing, and the failure is logged.
		if (activityName == null || activityName.equals(""))
			intent = pm.getLaunchIntentForPackage(packageName);
		else
		{
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(packageName, activityName);
		}
		if (intent == null) {
			Log.e("WiiPhone", "No launch intent for " + packageName + "!");
			return;
		}
		Uri uri = Uri.parse(contentURI);
		intent.setDataAndNormalize(uri);
		if (dataKey != null)
		{
			if (useString)
				intent.putExtra(dataKey, contentURI);
			else
				intent.putExtra(dataKey, uri);
		}
		// setFlags replaces, rather than adds to, any flags the default launch intent already
		// carried.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}

	/**
	 * Passes the ROM URI both as data and as the ROM extra; with package "p" and corePath "c.so"
	 * the core path becomes "/data/data/p/cores/c.so".
	 */
	public static void launchRetroArch(Activity context, String packageName, String urn, String corePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName(packageName, "com.retroarch.browser.retroactivity.RetroActivityFuture");
		intent.setDataAndNormalize(Uri.parse(urn));
		intent.putExtra("ROM", urn);
		intent.putExtra("QUITFOCUS", 1);
		intent.putExtra("LIBRETRO", "/data/data/" + packageName + "/cores/" + corePath);
		intent.putExtra("CONFIGFILE", "/storage/emulated/0/Android/data/" + packageName + "/files/retroarch.cfg");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Log.i("WiiPhone", "Launching RetroArch rom!");
		context.startActivity(intent);
	}
	
	/**
	 * Joins exported activity names with ";", for example "A;B"; an unknown package, or one with
	 * no activity array, is caught and yields the names appended so far, usually "".
	 */
	public static String getPackageActivities(PackageManager pm, String packageName)
	{
		StringBuilder builder = new StringBuilder();
		try {
			// Puts the separator only between names, never before the first.
			boolean first = true;
			for (ActivityInfo info : pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities)
				if (info.exported)
				{
					if (!first)
						builder.append(";");
					builder.append(info.name);
					first = false;
				}
		} catch (Exception e) { e.printStackTrace(); }
		return builder.toString();
	}

	public static void launchWithActivity(PackageManager pm, Activity context, String packageName, String activityName, String uri, String extras) {
		Intent intent;
		if (activityName == null || activityName.equals(""))
			intent = pm.getLaunchIntentForPackage(packageName);
		else {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName(packageName, activityName);
		}
		if (intent == null) {
			Log.e("WiiPhone", "No launch intent for " + packageName + "!");
			return;
		}
		intent.setDataAndNormalize(Uri.parse(uri));
		// Quotes stay in keys and values: the text "a" "1" "b" yields one pair, key "a" to value
		// "1", both with their quotes, and the unpaired trailing "b" is dropped.
		Map<String, String> extrasMap = parseExtras(extras);
		for (String key : extrasMap.keySet())
			intent.putExtra(key, extrasMap.get(key));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}

	/**
	 * DONT_KILL_APP applies the enabled state without stopping the package's running process.
	 */
	public static void setLauncherState(PackageManager pm, String packageName, boolean state)
	{
		pm.setComponentEnabledSetting(
			new android.content.ComponentName(packageName, "com.unity3d.player.launcher"),
			state ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
			PackageManager.DONT_KILL_APP
		);
	}

	// Quoted strings are taken pairwise as key and value
	private static Map<String, String> parseExtras(String str) {
		// A key that appears again overwrites its earlier value.
		Map<String, String> result = new HashMap<>();
		String key = null;
		Matcher matcher = pattern.matcher(str);
		while (matcher.find()) {
			String grouped = matcher.group();
			if (key == null)
				key = grouped;
			else {
				result.put(key, grouped);
				key = null;
			}
		}
		return result;
	}

	/**
	 * Matches one double-quoted run in which a backslash escapes the next character, so an escaped
	 * quote does not end the match; the escapes are kept as written.
	 */
	private static Pattern pattern = Pattern.compile("\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\"");
}
