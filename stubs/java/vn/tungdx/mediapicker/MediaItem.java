/*
 * Stand-in for MediaPicker's MediaItem (vn.tungdx.mediapicker, not served by any registry). The app
 * only names it as the element type of a list it never fills.
 */
package vn.tungdx.mediapicker;

public class MediaItem {
}
