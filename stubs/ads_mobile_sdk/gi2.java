package ads_mobile_sdk;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for a parcelable of the ads SDK under its obfuscated name (no artifact has it): safe-parcel fields 1 (int), 2 (byte[]), 3 (int). */
public final class gi2 extends AbstractSafeParcelable {
    private final byte[] data;
    private final int code;
    private final int extra;

    public gi2(byte[] data, int code, int extra) {
        this.data = data;
        this.code = code;
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeByteArray(dest, 2, data, false);
        SafeParcelWriter.writeInt(dest, 3, extra);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
