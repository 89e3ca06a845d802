package dalravex.vecard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the camera device, which is not there: a picture is a blank grey card-sized frame,
 * handed to the picture callback as JPEG bytes. There is no preview stream to start.
 */
final class CameraManager {

	/**
	 * Created on the first get(). get() is not synchronized, so two threads making the first call
	 * at once could each build an instance.
	 */
	private static CameraManager cameraManager;

	private final CameraConfigurationManager configManager = new CameraConfigurationManager();

	static CameraManager get() {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
		return cameraManager;
	}

	CameraConfigurationManager getCCM() {
		return configManager;
	}

	void startPreview() {
	}

	/** Takes a picture, passes it to callback as JPEG data and returns it. */
	Bitmap takePicture(Camera.PictureCallback callback) {
		// 856 x 540 ARGB_8888 is 462,240 pixels at 4 bytes each, about 1.8 MB held for as long as
		// the returned bitmap is kept.
		Bitmap picture = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.LTGRAY);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		// The Camera argument is always null here, so a callback must not touch it.
		callback.onPictureTaken(jpeg.toByteArray(), null);
		return picture;
	}

	static final class CameraConfigurationManager {

		int getPictureFormat() {
			return ImageFormat.JPEG;
		}
	}
}
