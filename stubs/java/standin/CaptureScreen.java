/*
 * Shared by the capture stand-ins (Baidu OCR camera, exocr bank-card scanner, ICBC face and
 * SenseTime liveness screens, PictureSelector's picker; none of those SDKs is served by a registry
 * and there is no camera here): the screen they build in code and the blank grey photo they store.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CaptureScreen {

    private CaptureScreen() {
    }

    /**
     * Sets a centred column as the activity's content: the hint (when not null), the buttons, then
     * "取消" (android.R.id.button2), which finishes with RESULT_CANCELED.
     */
    public static void show(final Activity activity, CharSequence hint, Button... buttons) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        if (hint != null) {
            TextView hintView = new TextView(activity);
            hintView.setText(hint);
            root.addView(hintView);
        }
        for (Button button : buttons) {
            root.addView(button);
        }
        root.addView(button(activity, android.R.id.button2, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        }));
        activity.setContentView(root);
    }

    public static Button button(Context context, int id, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static Bitmap blankPhoto(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        return photo;
    }

    /** Stores the photo as a JPEG in out; when it cannot, says "照片保存失败" and answers false. */
    public static boolean saveJpeg(Context context, Bitmap photo, File out) {
        try (FileOutputStream fos = new FileOutputStream(out)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return true;
        } catch (IOException e) {
            Toast.makeText(context, "照片保存失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
