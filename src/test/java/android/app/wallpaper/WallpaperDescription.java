// Robolectric 4.18.1's ShadowWallpaperManager names this class, which SDK 35 lacks; without it
// attaching a wallpaper engine fails with NoClassDefFoundError.
package android.app.wallpaper;

public class WallpaperDescription {
}
