/*
 * Runs each Main job it calls once against a Robolectric Activity and prints what comes back, so
 * one run shows the plugin's output end to end. A Plugin is registered first so audio-state
 * reports print alongside the rest. Next, one fake package with a blue icon is installed, and the
 * file named by the file property is read. The four launch jobs follow, and each has its started
 * intent popped by printStarted. The activity, its package manager and the one file URI are shared
 * by every step.
 */
package com.android.wiiplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the Unity host's part: calls each job once, as the Unity side would, and prints what it
 * gives. Robolectric's Activity and package manager stand in for the device. Run it only by name:
 * mvn -q test -Dtest=HostExample -Dfile=PATH
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	/**
	 * Reuses MainTest's package name so both classes install and query the same fake package.
	 */
	private static final String PKG = MainTest.PKG;

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The lambda just prints each state the plugin reports, both at registration and later as
		// output devices change.
		new Plugin(state -> System.out.println("audio state: " + state)).registerEvents(activity);

		PackageManager pm = activity.getPackageManager();
		// Play is exported and Settings is not. MainTest shows getPackageActivities keeps only
		// exported activities, so activities below should hold just the Play name.
		MainTest.install(pm, PKG, MainTest.activity(PKG + ".Play", true), MainTest.activity(PKG + ".Settings", false));
		Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		icon.eraseColor(Color.BLUE);
		shadowOf(pm).setApplicationIcon(PKG, new BitmapDrawable(activity.getResources(), icon));

		byte[] png = Main.getIcon(pm, PKG);
		System.out.println("getIcon: " + (png == null ? null : png.length + " PNG bytes"));
		System.out.println("isSystem: " + Main.isSystem(pm.getApplicationInfo(PKG, 0)));
		// The property defaults to an empty string, so File never gets null. With no -Dfile, the
		// readers may return null, and the next lines handle that.
		String uri = Uri.fromFile(new File(System.getProperty("file", ""))).toString();
		byte[] bytes = Main.readBytes(activity, uri);
		System.out.println("readBytes: " + (bytes == null ? null : bytes.length + " bytes"));
		// Caps the decoded prefix at 16 bytes: a 10-byte file gives len 10. When the read failed,
		// len stays 16 and the string read is still attempted on the same URI.
		int len = bytes == null ? 16 : Math.min(16, bytes.length);
		System.out.println("readStringFromBytes(0, " + len + "): " + Main.readStringFromBytes(activity, uri, 0, len));
		String activities = Main.getPackageActivities(pm, PKG);
		System.out.println("getPackageActivities: " + activities);

		// With one exported activity, the joined list is a single class name, so it serves
		// directly as the target activity.
		Main.launchWithContent(pm, activity, PKG, uri, activities, "path", true);
		printStarted(activity, "launchWithContent");
		// Extras are passed as quoted key/value tokens, read pairwise as MainTest's
		// launchWithActivity test shows.
		Main.launchWithActivity(pm, activity, PKG, activities, uri, "\"mode\" \"play\"");
		printStarted(activity, "launchWithActivity");
		Main.launchRetroArch(activity, "com.retroarch", uri, "core_libretro_android.so");
		printStarted(activity, "launchRetroArch");
		Main.uninstallApp(activity, PKG);
		printStarted(activity, "uninstallApp");
		String self = activity.getPackageName();
		Main.setLauncherState(pm, self, false);
		// This is the component name that setLauncherState toggles, per MainTest.
		int state = pm.getComponentEnabledSetting(new ComponentName(self, "com.unity3d.player.launcher"));
		System.out.println("setLauncherState(false): " + (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ? "disabled" : "state " + state));
	}

	/**
	 * Pops the oldest intent not yet taken from the shadow's started-activity queue. That is why
	 * one call follows each launch: otherwise the printed intent would belong to an earlier job.
	 */
	private static void printStarted(Activity activity, String job) {
		System.out.println(job + ": " + shadowOf(activity).getNextStartedActivity().toUri(0));
	}
}
