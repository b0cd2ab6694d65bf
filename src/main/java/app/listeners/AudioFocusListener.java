package app.listeners;

import android.media.AudioManager;

/**
 * Holds transient audio focus for ShareAlbumActivity while it is paused, so the page's audio stops;
 * focus changes need no handling.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
