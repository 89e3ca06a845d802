/*
 * Shows the recognized vehicle card fields in editable boxes, then returns both the recognized
 * values and the user's edited values to the caller. onCreate finds views by resource name, hides
 * rows whose EXVECardResult SHOW_ flags are off, and fills the boxes from the parcelable passed as
 * "dalravex.vecard.scanResult". The card image comes from the static
 * CaptureActivity.VECardFullImage, not from the intent. onVEReturn copies the box contents into
 * finalResult, compares them field by field with recoResult, and puts both results and an edited
 * flag into the result intent.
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

public class VECardEditActivity extends Activity {
	/**
	 * The parsed result from the intent. recoResult points to this same object once it is found.
	 */
	private EXVECardResult capture;
	/**
	 * Baseline for isEdited: the empty strings set by initResult, or the scanned result from the
	 * intent.
	 */
	private EXVECardResult recoResult;
	/**
	 * Filled from the text boxes by getFinalResult just before the activity returns.
	 */
	private EXVECardResult finalResult;

	private EditText numberEdit;
	private ImageView cardView;
	private TextView activityTitleTextView;
	private boolean autoAcceptDone;
	private int resultBeginId;
	private int resultEndId;

	private EditText plateNoValue;
	private EditText vehicleTypeValue;
	private EditText ownerValue;
	private EditText addressValue;
	private EditText modelValue;
	private EditText useCharacterValue;
	private EditText engineNoValue;
	private EditText VINValue;
	private EditText registerDateValue;
	private EditText issureDateValue;
	
	private LinearLayout plateNoLayout;
	private LinearLayout vehicleTypeLayout;
	private LinearLayout ownerLayout;
	private LinearLayout addressLayout;
	private LinearLayout modelLayout;
	private LinearLayout useCharacterLayout;
	private LinearLayout engineNoLayout;
	private LinearLayout VINLayout;
	private LinearLayout registerDateLayout;
	private LinearLayout issureDateLayout;
	private LinearLayout FullImageLayout;
	
	private Button doneBtn;
	private Button cancelBtn;

	private int viewIdCounter = 1;
	private int editTextIdCounter = editTextIdBase;

	private final String TAG = getClass().getName();

	private static final String PADDING_DIP = "4dip";

	private static final String LABEL_LEFT_PADDING_HOLO = "12dip";
	private static final String LABEL_LEFT_PADDING_DEFAULT = "2dip";
	private static final int editTextIdBase = 100;
	private static final String FIELD_HALF_GUTTER = "4dip";

	private String labelLeftPadding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v(TAG, "onCreate");
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because Android requires window features to be requested
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The layout and every view below are found by name through ViewUtil, not through
		// generated R constants.
		setContentView(ViewUtil.getResourseIdByName(getApplicationContext()
				.getPackageName(), "layout", "vecardrstedit"));

		// Text boxes for the ten card fields. getFinalResult reads their contents back when the
		// activity returns.
		plateNoValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardPlateNoEditText"));
		vehicleTypeValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardVehicleTypeEditText"));
		ownerValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardOwnerEditText"));
		addressValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardAddressEditText"));
		modelValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardModelEditText"));
		useCharacterValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardUseCharacterEditText"));
		engineNoValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardEngineNoEditText"));
		VINValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardVINEditText"));
		registerDateValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardRegisterDateEditText"));
		issureDateValue = (EditText) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardIssueDateEditText"));
				
		plateNoLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardPlateNoBG"));
		vehicleTypeLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardVehicleTypeBG"));
		ownerLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardOwnerBG"));
		addressLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardAddressBG"));
		modelLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardModelBG"));
		useCharacterLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardUseCharacterBG"));
		engineNoLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardEngineNoBG"));
		VINLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardVINBG"));
		registerDateLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardRegisterDateBG"));
		issureDateLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VECardIssueDateBG"));
		FullImageLayout = (LinearLayout) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VEFullImageBG"));
		
		// Rows hidden with GONE take no space in the layout. Their boxes are still filled and
		// still read into finalResult.
		if(!EXVECardResult.SHOW_PLATENO_VE)
		{
			plateNoLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_VEHICLETYPE_VE)
		{
			vehicleTypeLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_OWNER_VE)
		{
			ownerLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_ADDRESS_VE)
		{
			addressLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_MODEL_VE)
		{
			modelLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_USECHARACTER_VE)
		{
			useCharacterLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_ENGINENO_VE)
		{
			engineNoLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_VIN_VE)
		{
			VINLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_REGISTERDATE_VE)
		{
			registerDateLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_ISSUEDATE_VE)
		{
			issureDateLayout.setVisibility(View.GONE);
		}
		if(!EXVECardResult.SHOW_FULLIMG_VE)
		{
			// INVISIBLE, unlike the GONE rows above, keeps the image area's space in the layout.
			FullImageLayout.setVisibility(View.INVISIBLE);
		}

		// Runs before the extras are read. If no scan result is passed, recoResult still holds
		// empty strings and finalResult exists for onVEReturn.
		initResult();

		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			// An intent with no extras at all ends onCreate with this exception.
			throw new IllegalStateException("Didn't find any extras!");
		}
		capture = extras.getParcelable("dalravex.vecard.scanResult");
		if (capture == null) {
			// Without a scan result the boxes keep their layout text and no card image is set.
			return;
		}
		// From here on the baseline is the scanned result itself, so isEdited reports changes
		// against what was recognized.
		recoResult = capture;

		plateNoValue.setText(capture.szPlateNo);
		vehicleTypeValue.setText(capture.szVehicleType);
		ownerValue.setText(capture.szOwner);
		addressValue.setText(capture.szAddress);
		modelValue.setText(capture.szModel);
		useCharacterValue.setText(capture.szUseCharacter);
		engineNoValue.setText(capture.szEngineNo);
		VINValue.setText(capture.szVIN);
		registerDateValue.setText(capture.szRegisterDate);
		issureDateValue.setText(capture.szIssueDate);
		
		// Found even when no image is available; the view is left untouched when VECardFullImage
		// is null.
		ImageView imageView = (ImageView) this.findViewById(ViewUtil.getResourseIdByName(getApplicationContext().getPackageName(), "id", "VEFullImageView"));
		
		if(CaptureActivity.VECardFullImage != null)
		{
			// The image is capped at the screen width, with its height capped at 0.63084 of that
			// width. For a 1080-pixel-wide screen the height cap is 681 pixels (681.3 truncated by
			// the int cast).
			int width = getBaseContext().getResources().getDisplayMetrics().widthPixels;   
			double d = 0.63084*width;
			
			imageView.setAdjustViewBounds(true);
			imageView.setMaxWidth(width);
			imageView.setMaxHeight((int)d);
			// FIT_XY stretches the bitmap to the view's bounds without keeping its own aspect
			// ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageBitmap(CaptureActivity.VECardFullImage);
		}

	}

	private void initResult() {

		// finalResult's fields are not set here; getFinalResult fills them from the text boxes.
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

	/**
	 * A field is copied only when its box was found; otherwise that field keeps whatever value
	 * finalResult already had.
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

	private boolean isEdited() {

		// Returns at the first field that differs. equals is called on the finalResult side, so
		// those fields must be non-null. A null recognized field counts as different.
		if (!finalResult.szPlateNo.equals(recoResult.szPlateNo)) {
			return true;
		}
		if (!finalResult.szVehicleType.equals(recoResult.szVehicleType)) {
			return true;
		}
		if (!finalResult.szOwner.equals(recoResult.szOwner)) {
			return true;
		}
		if (!finalResult.szAddress.equals(recoResult.szAddress)) {
			return true;
		}
		if (!finalResult.szModel.equals(recoResult.szModel)) {
			return true;
		}
		if (!finalResult.szUseCharacter.equals(recoResult.szUseCharacter)) {
			return true;
		}
		if (!finalResult.szEngineNo.equals(recoResult.szEngineNo)) {
			return true;
		}
		if (!finalResult.szVIN.equals(recoResult.szVIN)) {
			return true;
		}
		if (!finalResult.szRegisterDate.equals(recoResult.szRegisterDate)) {
			return true;
		}
		if (!finalResult.szIssueDate.equals(recoResult.szIssueDate)) {
			return true;
		}

		return false;
	}

	/**
	 * getFinalResult must run first, because isEdited compares the values it copies.
	 */
	public void onVEReturn(View view) {
		getFinalResult();

		Intent intent = new Intent(this, CaptureActivity.class);
		intent.putExtra("dalravex.vecard.recoResult", recoResult);
		intent.putExtra("dalravex.vecard.finalResult", finalResult);

		// The caller must check for result code 250. setResult keeps this same Intent object, so
		// the edited flag added below still travels with it when finish() delivers the result.
		setResult(250, intent);

		// isEdited needs both results, so it runs before the two fields are cleared below.
		if (isEdited()) {
			intent.putExtra("dalravex.vecard.edited", true);
		} else {
			intent.putExtra("dalravex.vecard.edited", false);
		}

		// The intent already holds its own references to both results, so clearing these fields
		// does not remove them from what is returned.
		recoResult = null;
		finalResult = null;

		finish();

	}
}
