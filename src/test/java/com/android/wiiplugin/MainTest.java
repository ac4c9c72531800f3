/*
 * Checks each static job in Main against Robolectric's Activity and package manager, which setUp
 * rebuilds for every test so no installs or started intents leak between tests. The helpers
 * install fake packages, register a launcher entry for the fallback paths, write temp files and
 * turn them into file URIs, and pop started intents. The launch tests all expect the same FLAGS,
 * and a launch with no resolvable target is checked by seeing that no intent was started.
 */
package com.android.wiiplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Package-visible so HostExample can reuse it.
	 */
	static final String PKG = "org.example.game";
	/**
	 * Every launch test expects exactly these two flags and no others: a new task, plus a read
	 * grant on the intent's data URI.
	 */
	private static final int FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;

	/**
	 * JUnit deletes the folder and its files after each test, so the file helper needs no cleanup.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	private Activity activity;
	private PackageManager pm;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		pm = activity.getPackageManager();
	}

	/**
	 * Builds only the fields the package manager needs to know the package; called with no
	 * activities, it still lets getIcon and launch fallbacks find the package.
	 */
	static void install(PackageManager pm, String pkg, ActivityInfo... activities) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.activities = activities;
		shadowOf(pm).installPackage(info);
	}

	/**
	 * packageName is always PKG whatever the name, so this suits only activities of the main fake
	 * package.
	 */
	static ActivityInfo activity(String name, boolean exported) {
		ActivityInfo info = new ActivityInfo();
		info.name = name;
		info.packageName = PKG;
		info.exported = exported;
		return info;
	}

	/**
	 * Registers a resolve result for the MAIN/LAUNCHER query scoped to pkg, which the fallback
	 * cases expect Main to use when no activity is named.
	 */
	private void addLaunchIntent(String pkg, String name) {
		ResolveInfo resolve = new ResolveInfo();
		resolve.activityInfo = activity(name, true);
		resolve.activityInfo.applicationInfo = new ApplicationInfo();
		resolve.activityInfo.applicationInfo.packageName = pkg;
		shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), resolve);
	}

	private String file(byte[] content) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), content);
		return Uri.fromFile(file).toString();
	}

	/**
	 * Gives null when nothing was started, which the unknown-package cases assert.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void getIconEncodesTheIconAsPng() {
		install(pm, PKG);
		// A non-square 6 by 4 bitmap makes a swapped width and height fail the asserts.
		Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		shadowOf(pm).setApplicationIcon(PKG, new BitmapDrawable(activity.getResources(), bitmap));

		byte[] png = Main.getIcon(pm, PKG);
		Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(6, decoded.getWidth());
		assertEquals(4, decoded.getHeight());
		assertEquals(Color.RED, decoded.getPixel(2, 2));
	}

	@Test
	public void getIconGivesNullForAnUnknownPackageOrASizelessIcon() {
		assertNull(Main.getIcon(pm, "org.example.none"));
		install(pm, PKG);
		// A ColorDrawable has no intrinsic size, so no bitmap can be sized from it and null is
		// expected.
		shadowOf(pm).setApplicationIcon(PKG, new ColorDrawable(Color.RED));
		assertNull(Main.getIcon(pm, PKG));
	}

	@Test
	public void isSystemReadsTheSystemFlag() {
		ApplicationInfo info = new ApplicationInfo();
		assertFalse(Main.isSystem(info));
		info.flags = ApplicationInfo.FLAG_SYSTEM;
		assertTrue(Main.isSystem(info));
	}

	@Test
	public void readBytesReadsPastTheBuffer() throws Exception {
		// The byte cast wraps every 256, so a chunk copied to the wrong offset would show as a
		// mismatch across the 3000 bytes.
		byte[] content = new byte[3000];
		for (int i = 0; i < content.length; i++)
			content[i] = (byte) i;
		assertArrayEquals(content, Main.readBytes(activity, file(content)));
	}

	@Test
	public void readStringFromBytesDecodesTheRange() throws Exception {
		// In UTF-8, "skip: " fills bytes 0 to 5 and ö takes two bytes. So offset 6, length 6
		// covers w, ö, r, l, d and gives "wörld". Offset 10 with length 8 runs past the 13-byte
		// end and yields only "ld!", so an overlong length is clipped.
		String uri = file("skip: wörld!".getBytes("UTF-8"));
		assertEquals("wörld", Main.readStringFromBytes(activity, uri, 6, 6));
		assertEquals("ld!", Main.readStringFromBytes(activity, uri, 10, 8));
	}

	@Test
	public void readersGiveNullForAUriThatCannotBeOpened() {
		// The file is never created, so opening its URI fails.
		String missing = Uri.fromFile(new File(folder.getRoot(), "missing")).toString();
		assertNull(Main.readBytes(activity, missing));
		assertNull(Main.readStringFromBytes(activity, missing, 0, 4));
	}

	@Test
	public void uninstallAppAsksToDeleteThePackage() {
		Main.uninstallApp(activity, PKG);
		Intent intent = started();
		assertEquals(Intent.ACTION_DELETE, intent.getAction());
		assertEquals(Uri.parse("package:" + PKG), intent.getData());
	}

	@Test
	public void launchWithContentStartsTheNamedActivity() {
		// The upper-case scheme is expected lower-cased in the intent data, while the string extra
		// keeps the text exactly as passed.
		Main.launchWithContent(pm, activity, PKG, "FILE:///sdcard/game.iso", PKG + ".Play", "path", true);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(new ComponentName(PKG, PKG + ".Play"), intent.getComponent());
		assertEquals(Uri.parse("file:///sdcard/game.iso"), intent.getData());
		assertEquals("FILE:///sdcard/game.iso", intent.getStringExtra("path"));
		assertEquals(FLAGS, intent.getFlags());
	}

	@Test
	public void launchWithContentFallsBackToTheLaunchIntent() {
		install(pm, PKG);
		addLaunchIntent(PKG, PKG + ".Main");
		Uri uri = Uri.parse("content://files/game.iso");
		// With a null activity name, the launcher entry is used. With false, "path" is expected to
		// carry the parsed Uri as a Parcelable rather than a string.
		Main.launchWithContent(pm, activity, PKG, uri.toString(), null, "path", false);
		Intent intent = started();
		assertEquals(new ComponentName(PKG, PKG + ".Main"), intent.getComponent());
		assertEquals(uri, intent.getParcelableExtra("path"));
		assertEquals(FLAGS, intent.getFlags());

		// An empty name also falls back. A null extra key is expected to leave the intent with no
		// extras at all.
		Main.launchWithContent(pm, activity, PKG, uri.toString(), "", null, true);
		intent = started();
		assertEquals(new ComponentName(PKG, PKG + ".Main"), intent.getComponent());
		assertEquals(uri, intent.getData());
		assertNull(intent.getExtras());

		// With no launch entry for this package, nothing is expected to start.
		Main.launchWithContent(pm, activity, "org.example.none", uri.toString(), "", null, true);
		assertNull(started());
	}

	@Test
	public void launchRetroArchPassesRomCoreAndConfig() {
		String pkg = "com.retroarch";
		Main.launchRetroArch(activity, pkg, "file:///sdcard/game.sfc", "snes_libretro_android.so");
		Intent intent = started();
		// The activity class is fixed; the core path is built from the package and core name, and
		// the config path is a fixed location under the package's external files.
		assertEquals(new ComponentName(pkg, "com.retroarch.browser.retroactivity.RetroActivityFuture"), intent.getComponent());
		assertEquals(Uri.parse("file:///sdcard/game.sfc"), intent.getData());
		assertEquals("file:///sdcard/game.sfc", intent.getStringExtra("ROM"));
		assertEquals(1, intent.getIntExtra("QUITFOCUS", 0));
		assertEquals("/data/data/com.retroarch/cores/snes_libretro_android.so", intent.getStringExtra("LIBRETRO"));
		assertEquals("/storage/emulated/0/Android/data/com.retroarch/files/retroarch.cfg", intent.getStringExtra("CONFIGFILE"));
		assertEquals(FLAGS, intent.getFlags());
	}

	@Test
	public void getPackageActivitiesListsTheExportedOnes() {
		install(pm, PKG, activity(PKG + ".A", true), activity(PKG + ".Hidden", false), activity(PKG + ".B", true));
		// Unexported activities are dropped and the rest keep their order, joined by ";" with no
		// trailing separator. An unknown package gives an empty string.
		assertEquals(PKG + ".A;" + PKG + ".B", Main.getPackageActivities(pm, PKG));
		assertEquals("", Main.getPackageActivities(pm, "org.example.none"));
	}

	@Test
	public void launchWithActivityTakesQuotedExtrasPairwise() {
		install(pm, PKG);
		addLaunchIntent(PKG, PKG + ".Main");
		// The tokens pair as (mode, a), (title, say \"hi\") and (mode, b). Escaped quotes stay
		// inside one token, the unpaired "odd" is dropped and the second mode overwrites the
		// first, giving 2 extras. Keys and values keep their surrounding quotes, and the "Content"
		// scheme is expected lower-cased.
		Main.launchWithActivity(pm, activity, PKG, "", "Content://files/a.rom",
			"\"mode\" \"a\" \"title\" \"say \\\"hi\\\"\" \"mode\" \"b\" \"odd\"");
		Intent intent = started();
		assertEquals(new ComponentName(PKG, PKG + ".Main"), intent.getComponent());
		assertEquals(Uri.parse("content://files/a.rom"), intent.getData());
		Bundle extras = intent.getExtras();
		assertEquals(2, extras.size());
		assertEquals("\"b\"", extras.getString("\"mode\""));
		assertEquals("\"say \\\"hi\\\"\"", extras.getString("\"title\""));
		assertEquals(FLAGS, intent.getFlags());

		Main.launchWithActivity(pm, activity, "org.example.none", "", "content://files/a.rom", "");
		assertNull(started());
	}

	@Test
	public void setLauncherStateTogglesTheLauncherComponent() {
		String pkg = activity.getPackageName();
		ComponentName launcher = new ComponentName(pkg, "com.unity3d.player.launcher");
		// Disable then enable, checking the setting after each, so both directions are covered.
		Main.setLauncherState(pm, pkg, false);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
		Main.setLauncherState(pm, pkg, true);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
	}
}
