/*
 * Receives audio codes from Plugin: 0 after devices are added, 1 after a removal.
 */
package com.android.wiiplugin;

public interface PluginCallback {
    void OnAudioChange(int state);
}
