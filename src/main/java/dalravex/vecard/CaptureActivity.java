package dalravex.vecard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalravex.exocrengine.EXVECardResult;

/**
 * Vehicle-card scanning screen, over the stand-in camera (see CameraManager). "拍照"
 * (android.R.id.button1) takes a picture and recognises it through PictureCallback; "相册"
 * (android.R.id.button3) picks a photo and recognises it through VEPhoto; "取消"
 * (android.R.id.button2) closes. A recognised card opens VECardEditActivity for checking, and the
 * checked result (code 250) is passed back to the caller, with the card picture left in
 * VECardFullImage. Views are built in code.
 */
public class CaptureActivity extends Activity {

	/** The picture of the last recognised card, read by the caller and the result screens. */
	public static Bitmap VECardFullImage;

	// VEPhoto starts the gallery with 4134 and its result screen with 103.
	private static final int REQUEST_PHOTO = 4134;
	private static final int REQUEST_RESULT = 103;
	/**
	 * VECardEditActivity answers 250 for a checked card. Any other code from it leaves this screen
	 * open for another try.
	 */
	private static final int RESULT_RECOGNISED = 250;

	private Handler handler;
	private int decodeSucceededId;
	private final PictureCallback pictureCallback = new PictureCallback();
	private VEPhoto vePhoto;
	private EXVECardResult recoResult;
	private Bitmap lastPicture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Gives 0 when the app has no R.id.decode_succeeded. The handler and takePicture() would
		// then match any message whose what is 0.
		decodeSucceededId = ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "decode_succeeded");
		// Bound to the main looper, so onRecognised() runs on the UI thread where it may start
		// activities and finish.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == decodeSucceededId) {
					// message.obj must be an EXVECardResult, or this cast throws.
					onRecognised((EXVECardResult) message.obj);
				}
			}
		};
		vePhoto = new VEPhoto(this);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		TextView hint = new TextView(this);
		hint.setText("请将行驶证放入框内");
		root.addView(hint);
		root.addView(button(android.R.id.button1, "拍照", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePicture();
			}
		}));
		root.addView(button(android.R.id.button3, "相册", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vePhoto.openPhoto();
			}
		}));
		root.addView(button(android.R.id.button2, "取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		}));
		setContentView(root);
	}

	private Button button(int id, String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	public Handler getHandler() {
		return handler;
	}

	public void SetRecoResult(EXVECardResult result) {
		recoResult = result;
	}

	/** Called by VEPhoto once a picked photo is done with; its picture is the card picture. */
	public void didFinishPhotoRec() {
		VECardFullImage = VEPhoto.markedCardImage;
	}

	private void takePicture() {
		// PictureCallback answers only when the card is recognised; it then queues decode_succeeded.
		pictureCallback.SetActivity(this);
		// The callback runs inside this call. So a decode_succeeded it queues is already pending
		// when checked below, and is handled only after this method returns.
		lastPicture = CameraManager.get().takePicture(pictureCallback);
		if (!handler.hasMessages(decodeSucceededId)) {
			Toast.makeText(this, "未能识别行驶证，请重新拍摄或从相册选择", Toast.LENGTH_SHORT).show();
		}
	}

	private void onRecognised(EXVECardResult result) {
		// The card image cut out by recognition is preferred. Without one, the whole picture just
		// taken is used.
		VECardFullImage = result.stdCardIm != null ? result.stdCardIm : lastPicture;
		// A static switch: when off, the result goes straight back with RESULT_OK and is never
		// checked.
		if (EXVECardResult.SHOW_RESULT_ACTIVITY_VE) {
			Intent intent = new Intent(this, VECardEditActivity.class);
			intent.putExtra("dalravex.vecard.scanResult", result);
			startActivityForResult(intent, REQUEST_RESULT);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("dalravex.vecard.recoResult", result));
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or one without data, is ignored and the screen stays.
		if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
			vePhoto.photoRec(data);
		} else if (requestCode == REQUEST_RESULT && resultCode == RESULT_RECOGNISED) {
			// The edit screen's data is passed on unchanged.
			setResult(RESULT_RECOGNISED, data);
			finish();
		}
	}
}
