/*
 * Stand-in for the exocr vehicle-card result (dalravex.exocrengine, not served by any registry).
 * decode() reads what the stand-in DALRAVEXEngine wrote: a UTF-8 JSON object of these field names
 * (missing ones become ""). The card image stays out of the Parcel. The SHOW_* switches say which
 * rows the result screens show; all are on.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Holds one recognised vehicle licence: decode fills the ten sz fields, the setters keep view
 * type, colour, image and rects, and writeToParcel and CREATOR must write and read the same
 * thirteen values in the same order.
 */
public class EXVECardResult implements Parcelable {

    public static boolean SHOW_RESULT_ACTIVITY_VE = true;
    public static boolean SHOW_PLATENO_VE = true;
    public static boolean SHOW_VEHICLETYPE_VE = true;
    public static boolean SHOW_OWNER_VE = true;
    public static boolean SHOW_ADDRESS_VE = true;
    public static boolean SHOW_MODEL_VE = true;
    public static boolean SHOW_USECHARACTER_VE = true;
    public static boolean SHOW_ENGINENO_VE = true;
    public static boolean SHOW_VIN_VE = true;
    public static boolean SHOW_REGISTERDATE_VE = true;
    public static boolean SHOW_ISSUEDATE_VE = true;
    public static boolean SHOW_FULLIMG_VE = true;

    public String szPlateNo;
    public String szVehicleType;
    public String szOwner;
    public String szAddress;
    public String szModel;
    public String szUseCharacter;
    public String szEngineNo;
    public String szVIN;
    public String szRegisterDate;
    public String szIssueDate;

    public Bitmap stdCardIm;

    private String viewType;
    private int colorType;
    private int[] rects;

    public EXVECardResult() {
    }

    /** The result in the first len bytes of buf, or null when they are not a result. */
    public static EXVECardResult decode(byte[] buf, int len) {
        try {
            JSONObject json = new JSONObject(new String(buf, 0, len, StandardCharsets.UTF_8));
            EXVECardResult result = new EXVECardResult();
            result.szPlateNo = json.optString("szPlateNo");
            result.szVehicleType = json.optString("szVehicleType");
            result.szOwner = json.optString("szOwner");
            result.szAddress = json.optString("szAddress");
            result.szModel = json.optString("szModel");
            result.szUseCharacter = json.optString("szUseCharacter");
            result.szEngineNo = json.optString("szEngineNo");
            result.szVIN = json.optString("szVIN");
            result.szRegisterDate = json.optString("szRegisterDate");
            result.szIssueDate = json.optString("szIssueDate");
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    public void SetViewType(String viewType) {
        this.viewType = viewType;
    }

    public void SetColorType(int colorType) {
        this.colorType = colorType;
    }

    public void SetBitmap(Bitmap bitmap) {
        stdCardIm = bitmap;
    }

    public void setRects(int[] rects) {
        this.rects = rects;
    }

    @Override
    public String toString() {
        return "号牌号码:" + szPlateNo + "\n车辆类型:" + szVehicleType + "\n所有人:" + szOwner
                + "\n住址:" + szAddress + "\n品牌型号:" + szModel + "\n使用性质:" + szUseCharacter
                + "\n发动机号码:" + szEngineNo + "\n车辆识别代号:" + szVIN
                + "\n注册日期:" + szRegisterDate + "\n发证日期:" + szIssueDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(szPlateNo);
        dest.writeString(szVehicleType);
        dest.writeString(szOwner);
        dest.writeString(szAddress);
        dest.writeString(szModel);
        dest.writeString(szUseCharacter);
        dest.writeString(szEngineNo);
        dest.writeString(szVIN);
        dest.writeString(szRegisterDate);
        dest.writeString(szIssueDate);
        dest.writeString(viewType);
        dest.writeInt(colorType);
        dest.writeIntArray(rects);
    }

    public static final Creator<EXVECardResult> CREATOR = new Creator<EXVECardResult>() {
        @Override
        public EXVECardResult createFromParcel(Parcel in) {
            EXVECardResult result = new EXVECardResult();
            result.szPlateNo = in.readString();
            result.szVehicleType = in.readString();
            result.szOwner = in.readString();
            result.szAddress = in.readString();
            result.szModel = in.readString();
            result.szUseCharacter = in.readString();
            result.szEngineNo = in.readString();
            result.szVIN = in.readString();
            result.szRegisterDate = in.readString();
            result.szIssueDate = in.readString();
            result.viewType = in.readString();
            result.colorType = in.readInt();
            result.rects = in.createIntArray();
            return result;
        }

        @Override
        public EXVECardResult[] newArray(int size) {
            return new EXVECardResult[size];
        }
    };
}
