package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Play services' SafeParcelReader under the names the merged ParcelCreator calls; hands each read on to it. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static int validateHeader(Parcel in) {
        return SafeParcelReader.validateObjectHeader(in);
    }

    public static int readInt(Parcel in, int header) {
        return SafeParcelReader.readInt(in, header);
    }

    public static byte[] createByteArray(Parcel in, int header) {
        return SafeParcelReader.createByteArray(in, header);
    }

    public static String createString(Parcel in, int header) {
        return SafeParcelReader.createString(in, header);
    }

    public static void skipField(Parcel in, int header) {
        SafeParcelReader.skipUnknownField(in, header);
    }

    public static void ensureAtEnd(Parcel in, int end) {
        SafeParcelReader.ensureAtEnd(in, end);
    }
}
