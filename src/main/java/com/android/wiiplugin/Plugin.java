/*
 * Reports audio device changes to a PluginCallback. registerEvents sends an initial 0, then
 * registers an AudioManager callback that sends 0 when devices are added and 1 when any are
 * removed.
 */
package com.android.wiiplugin;

import android.content.Context;

public class Plugin {
    private PluginCallback pluginCallback;

    public Plugin(PluginCallback pluginCallback) {
        this.pluginCallback = pluginCallback;
    }

    public void registerEvents(Context context) {
        pluginCallback.OnAudioChange(0);
        android.media.AudioManager audioManager = (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        audioManager.registerAudioDeviceCallback(new android.media.AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(android.media.AudioDeviceInfo[] addedDevices) {
                super.onAudioDevicesAdded(addedDevices);
                // Registration itself fires this for already connected devices, so 0 usually
                // arrives twice at startup.
                pluginCallback.OnAudioChange(0);
            }

            @Override
            public void onAudioDevicesRemoved(android.media.AudioDeviceInfo[] removedDevices) {
                super.onAudioDevicesRemoved(removedDevices);
                pluginCallback.OnAudioChange(1);
            }
        }, null);
    }
}
