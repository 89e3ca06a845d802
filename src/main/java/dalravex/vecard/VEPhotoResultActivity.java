/*
 * Shows a recognition result as editable fields over the card image and returns both the
 * recognized and the edited values to the caller. onCreate inflates a layout looked up by name and
 * hides each field row whose EXVECardResult.SHOW_* flag is off. It then reads the parcelled result
 * stored under "dalravex.vecard.scanResult" and fills the fields and the image. initResult gives
 * recoResult empty strings so isEdited has a baseline when no plate number was recognized.
 * onVEReturn reads the fields into finalResult and compares them with recoResult. It returns both
 * results with an edited flag under result code 250.
 */
package dalravex.vecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalravex.exocrengine.EXVECardResult;

public class VEPhotoResultActivity extends Activity {

  private static final int editTextIdBase = 100;

  private EXVECardResult capture;

  private String labelLeftPadding;

  private int resultBeginId, resultEndId;

  private int viewIdCounter = 1, editTextIdCounter = editTextIdBase;

  private boolean autoAcceptDone;
  
  /**
   * Uses the runtime class name, so a subclass logs under its own name.
   */
  private final String TAG = this.getClass().getName();
  
  /**
   * Baseline of recognized values for edit detection. It is replaced by the parcelled result only
   * when that result carries a plate number.
   */
  private EXVECardResult recoResult;
  
  /**
   * Filled from the edit fields when the user returns, then compared against recoResult.
   */
  private EXVECardResult finalResult;

  private static final String LABEL_LEFT_PADDING_DEFAULT = "2dip";

  private static final String LABEL_LEFT_PADDING_HOLO = "12dip";

  private static final String FIELD_HALF_GUTTER = "4dip";

  private static final String PADDING_DIP = "4dip";

  private EditText numberEdit;
  
  private EditText plateNoValue;
  
  private ImageView cardView;
  
  private LinearLayout FullImageLayout;
  
  private LinearLayout plateNoLayout;
  
  private EditText vehicleTypeValue;
  
  private LinearLayout vehicleTypeLayout;
  
  private EditText ownerValue;
  
  private LinearLayout ownerLayout;
  
  private EditText addressValue;
  
  private LinearLayout addressLayout;
  
  private EditText modelValue;
  
  private LinearLayout modelLayout;
  
  private EditText useCharacterValue;
  
  private LinearLayout useCharacterLayout;
  
  private EditText engineNoValue;
  
  private LinearLayout engineNoLayout;
  
  private EditText VINValue;
  
  private LinearLayout VINLayout;
  
  private EditText registerDateValue;
  
  private LinearLayout registerDateLayout;
  
  private EditText issureDateValue;
  
  private LinearLayout issureDateLayout;
  
  private Button doneBtn, cancelBtn;
  
  private TextView activityTitleTextView;
  
  /**
   * Seeds every compared field of recoResult with an empty string so isEdited can call equals
   * against it. finalResult's fields are assigned later by getFinalResult.
   */
  private void initResult() {
    recoResult = new EXVECardResult();
    finalResult = new EXVECardResult();
    
    recoResult.szPlateNo = "";
    recoResult.szVehicleType = "";
    recoResult.szOwner = "";
    recoResult.szAddress = "";
    recoResult.szModel = "";
    recoResult.szUseCharacter = "";
    recoResult.szEngineNo = "";
    recoResult.szVIN = "";
    recoResult.szRegisterDate = "";
    recoResult.szIssueDate = "";
  }
  
  @Override
  protected void onCreate(Bundle icicle) {
    Log.v(TAG, "onCreate");
    super.onCreate(icicle);
    
    // Must precede setContentView, because window features cannot be requested after content has
    // been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
            
    // Resources are looked up by name through ViewUtil and the application's package name rather
    // than through generated R constants.
    setContentView(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "layout", "vecardrstedit_photo"));
    
    plateNoValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardPlateNoEditTextP"));
    vehicleTypeValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardVehicleTypeEditTextP"));
    ownerValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardOwnerEditTextP"));
    addressValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardAddressEditTextP"));
    modelValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardModelEditTextP"));
    useCharacterValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardUseCharacterEditTextP"));
    engineNoValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardEngineNoEditTextP"));
    VINValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardVINEditTextP"));
    registerDateValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardRegisterDateEditTextP"));
    issureDateValue = (EditText) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardIssueDateEditTextP"));
    
    plateNoLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardPlateNoBGP"));
    vehicleTypeLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardVehicleTypeBGP"));
    ownerLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardOwnerBGP"));
    addressLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardAddressBGP"));
    modelLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardModelBGP"));
    useCharacterLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardUseCharacterBGP"));
    engineNoLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardEngineNoBGP"));
    VINLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardVINBGP"));
    registerDateLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardRegisterDateBGP"));
    issureDateLayout = (LinearLayout) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardIssueDateBGP")); 
    
    // Each row is hidden on its own flag. Its EditText still exists and getFinalResult still reads
    // it, so a hidden field returns whatever text it holds.
    if (!EXVECardResult.SHOW_PLATENO_VE) plateNoLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_VEHICLETYPE_VE) vehicleTypeLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_OWNER_VE) ownerLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_ADDRESS_VE) addressLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_MODEL_VE) modelLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_USECHARACTER_VE) useCharacterLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_ENGINENO_VE) engineNoLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_VIN_VE) VINLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_REGISTERDATE_VE) registerDateLayout.setVisibility(View.GONE);
    if (!EXVECardResult.SHOW_ISSUEDATE_VE) issureDateLayout.setVisibility(View.GONE);
          
    initResult();
    
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    // Launching without extras is treated as a programming error. The VEPhoto launch path always
    // adds the scan result, so extras are present there.
    if (extras == null) {
      throw new IllegalStateException("Didn't find any extras!");
    }
    capture = extras.getParcelable("dalravex.vecard.scanResult");
    // getParcelable gives null when the key is absent. In that case the fields keep the layout's
    // text and no image is set.
    if (capture == null) return;

    // The recognized result becomes the baseline only when it has a plate number. Otherwise the
    // empty-string baseline from initResult stays, so any text present on return counts as an
    // edit.
    if (capture.szPlateNo != null) {
      recoResult = capture;
    }
    
    // Shows the static bitmap VEPhoto left from the last recognition: the marked card on success,
    // or the picked image itself on failure.
    ImageView cardView = (ImageView) findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VEFullImageViewP"));
    
    // display only markedCardImage
    if (VEPhoto.markedCardImage != null) {
      int vwidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
        // The height cap is a fixed fraction of screen width; for example, a 1080-pixel-wide
        // screen gives (int)(0.63084 * 1080) = 681 pixels. With adjustViewBounds on, the image
        // keeps its aspect ratio within these bounds.
        double ratio = 0.63084;
        int vheight = (int) (ratio * vwidth);
        cardView.setAdjustViewBounds(true);
        cardView.setMaxWidth(vwidth);
        cardView.setMaxHeight(vheight);
        cardView.setImageBitmap(VEPhoto.markedCardImage); 
    }
    
    // Each field is filled only when its value is non-null, so a null value leaves the layout's
    // default text in place.
    if (capture.szPlateNo != null) {
      plateNoValue.setText(capture.szPlateNo);
    }
    
    if (capture.szVehicleType != null) {
      vehicleTypeValue.setText(capture.szVehicleType);
    }
    
    if (capture.szOwner != null) {
      ownerValue.setText(capture.szOwner);
    }
    
    if (capture.szAddress != null) {
      addressValue.setText(capture.szAddress);
    }
    
    if (capture.szModel != null) {
      modelValue.setText(capture.szModel);
    }
    
    if (capture.szUseCharacter != null) {
      useCharacterValue.setText(capture.szUseCharacter);
    }
    
    if (capture.szEngineNo != null) {
      engineNoValue.setText(capture.szEngineNo);
    }
    
    if (capture.szVIN != null) {
      VINValue.setText(capture.szVIN);
    }
    
    if (capture.szRegisterDate != null) {
      registerDateValue.setText(capture.szRegisterDate);
    }
    
    if (capture.szIssueDate != null) {
      issureDateValue.setText(capture.szIssueDate);
    }
  }
  
  /**
   * Copies the current text of each field view found in onCreate into finalResult. If a view was
   * not found in the layout, that field of finalResult is left as it was.
   */
  private void getFinalResult() {
    if (plateNoValue != null) {
      finalResult.szPlateNo = plateNoValue.getText().toString();
    }
      
    if (vehicleTypeValue != null) {
      finalResult.szVehicleType = vehicleTypeValue.getText().toString();
    }
    
    if (ownerValue != null) {
      finalResult.szOwner = ownerValue.getText().toString();
    }
    
    if (addressValue != null) {
      finalResult.szAddress = addressValue.getText().toString();
    }
    
    if (modelValue != null) {
      finalResult.szModel = modelValue.getText().toString();
    }
    
    if (useCharacterValue != null) {
      finalResult.szUseCharacter = useCharacterValue.getText().toString();
    }
    
    if (engineNoValue != null) {
      finalResult.szEngineNo = engineNoValue.getText().toString();
    }
    
    if (VINValue != null) {
      finalResult.szVIN = VINValue.getText().toString();
    }
    
    if (registerDateValue != null) {
      finalResult.szRegisterDate = registerDateValue.getText().toString();
    }
    
    if (issureDateValue != null) {
      finalResult.szIssueDate = issureDateValue.getText().toString();
    }
  }
  
  /**
   * Returns true as soon as any of the ten fields differs from the baseline, comparing strings by
   * content. equals is called on finalResult's fields, so getFinalResult must have set each of
   * them first.
   */
  private boolean isEdited() {
    if (!finalResult.szPlateNo.equals(recoResult.szPlateNo) ||
        !finalResult.szVehicleType.equals(recoResult.szVehicleType) ||
        !finalResult.szOwner.equals(recoResult.szOwner) ||
        !finalResult.szAddress.equals(recoResult.szAddress) ||
        !finalResult.szModel.equals(recoResult.szModel) ||
        !finalResult.szUseCharacter.equals(recoResult.szUseCharacter) ||
        !finalResult.szEngineNo.equals(recoResult.szEngineNo) ||
        !finalResult.szVIN.equals(recoResult.szVIN) ||
        !finalResult.szRegisterDate.equals(recoResult.szRegisterDate) ||
        !finalResult.szIssueDate.equals(recoResult.szIssueDate)) {
      return true;
    } 
    
    return false;
  }
  
  /**
   * Takes a View so it can serve as a layout onClick handler. Collects the edited text, packs both
   * results and the edited flag into the result Intent, and closes the screen.
   */
  public void onVEReturn(View v) {
    getFinalResult();
    
    Intent intent = new Intent();
    intent.putExtra("dalravex.vecard.recoResult", recoResult);
    intent.putExtra("dalravex.vecard.finalResult", finalResult);
    
    // Every return through this method uses result code 250, regardless of whether anything was
    // edited.
    setResult(250, intent);
    
    // Must run after getFinalResult, which fills the values it compares, and before the two fields
    // are set to null below.
    if (isEdited()) {
      intent.putExtra("dalravex.vecard.edited", true);
    } else {
      intent.putExtra("dalravex.vecard.edited", false);
    }
    
    // Both results have already been placed in the Intent, so nothing in this activity uses them
    // once finish runs.
    recoResult = null;
    finalResult = null;
    
    finish();
  }
}
