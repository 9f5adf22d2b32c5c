package ads_mobile_sdk;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for a parcelable of the ads SDK under its obfuscated name (no artifact has it): safe-parcel fields 1 (int), 2 (byte[]). */
public final class ts0 extends AbstractSafeParcelable {
    private final int code;
    private final byte[] data;

    public ts0(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeByteArray(dest, 2, data, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
