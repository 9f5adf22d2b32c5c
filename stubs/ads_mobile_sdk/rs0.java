package ads_mobile_sdk;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for a parcelable of the ads SDK under its obfuscated name (no artifact has it): safe-parcel fields 1 (int), 2 (String), 3 (String). */
public final class rs0 extends AbstractSafeParcelable {
    private final int code;
    private final String text;
    private final String extraText;

    public rs0(int code, String text, String extraText) {
        this.code = code;
        this.text = text;
        this.extraText = extraText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeString(dest, 2, text, false);
        SafeParcelWriter.writeString(dest, 3, extraText, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
