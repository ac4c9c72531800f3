/*
 * Checks that Plugin reports audio output changes as integer states through the callback given to
 * its constructor. ShadowAudioManager adds and removes a wired headphone device, and the main
 * looper is drained after each change so queued callbacks run before the list is checked.
 */
package com.android.wiiplugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
	@Test
	public void registerEventsReportsAddedAndRemovedDevices() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<Integer> states = new ArrayList<>();
		new Plugin(states::add).registerEvents(activity);
		// 0 at registration, then 0 again as the new callback is told of the devices present.
		assertEquals(Arrays.asList(0, 0), states);
		// Clearing here lets the later asserts see only states caused by the device changes.
		states.clear();

		ShadowAudioManager audio = Shadow.extract(activity.getSystemService(Context.AUDIO_SERVICE));
		AudioDeviceInfo headphones = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build();
		// Adding headphones is expected to report 0 again.
		audio.addOutputDevice(headphones, true);
		// Device callbacks are posted to the main looper, so they only run once it is idled.
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList(0), states);
		audio.removeOutputDevice(headphones, true);
		ShadowLooper.idleMainLooper();
		// The list was not cleared after the add, so the removal's report of 1 follows the earlier
		// 0.
		assertEquals(Arrays.asList(0, 1), states);
	}
}
