package app.player;

/**
 * Listens to a video player's playback; VideoPlayer engines keep a list of them
 * (addPlayListener/removePlayListener).
 */
public interface OnPlayerListener {
}
