package ads_mobile_sdk;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for a parcelable of the ads SDK under its obfuscated name (no artifact has it): safe-parcel fields 1 (String), 2 (int). */
public final class pk0 extends AbstractSafeParcelable {
    private final String text;
    private final int code;

    public pk0(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, text, false);
        SafeParcelWriter.writeInt(dest, 2, code);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
