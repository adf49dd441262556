// Stand-in for the app's ExoPlayer copy's Player.Listener as the camera code names it (player.PlayerListener).
package player;

public interface PlayerListener {
}
