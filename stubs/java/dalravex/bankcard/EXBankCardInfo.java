/*
 * Stand-in for the exocr bank-card result (dalravex.bankcard, not served by any registry): the
 * card number and the card's name.
 */
package dalravex.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

public class EXBankCardInfo implements Parcelable {

    public String strNumbers;
    public String strCardName;

    public EXBankCardInfo() {
    }

    @Override
    public String toString() {
        return "卡号:" + strNumbers + "\n卡名:" + strCardName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strNumbers);
        dest.writeString(strCardName);
    }

    public static final Creator<EXBankCardInfo> CREATOR = new Creator<EXBankCardInfo>() {
        @Override
        public EXBankCardInfo createFromParcel(Parcel in) {
            EXBankCardInfo info = new EXBankCardInfo();
            info.strNumbers = in.readString();
            info.strCardName = in.readString();
            return info;
        }

        @Override
        public EXBankCardInfo[] newArray(int size) {
            return new EXBankCardInfo[size];
        }
    };
}
