package dalravex.vecard;

/**
 * Would pass preview frames to the decoder, but the stand-in camera (see CameraManager) streams no
 * preview; only the class name is used, as a log tag.
 */
final class PreviewCallback {
}
