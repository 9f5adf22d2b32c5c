/*
 * Round-trip tests for ParcelCreator, whose integer kind decides which Parcelable createFromParcel
 * builds. The check helper writes a parcel and reads it back through the creator. It then requires
 * that every byte was consumed, that newArray is typed with the created class, and that writing
 * the item again reproduces the input bytes exactly. Tests feed check either an existing
 * Parcelable, whose own writeToParcel makes the input, or raw writers built from small helpers.
 * Those raw sequences spell out the field order each kind reads.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.core.util.Pair;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;
import com.android.customization.picker.data.config.WidgetConfig;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.liveeffectlib.rgbLight.RGBLightItem;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    // Reads all the writers wrote into an item that writes it again.
    private static <T> T check(int kind, Consumer<Parcel>... writers) {
        // Writers run in the order given, so the argument order is the field order in the parcel.
        Parcel in = Parcel.obtain();
        Arrays.stream(writers).forEach(w -> w.accept(in));
        // Writing leaves the data position at the end, so after capturing the bytes the position
        // is rewound to 0 for the creator.
        byte[] written = in.marshall();
        in.setDataPosition(0);
        ParcelCreator creator = new ParcelCreator(kind);
        Parcelable item = (Parcelable) creator.createFromParcel(in);
        // Reading must stop exactly at the end, so a kind that reads too few or too many fields
        // fails here even if its values look right.
        assertEquals(in.dataSize(), in.dataPosition());
        // newArray must return an array whose component type is the created class, not a plain
        // Object array.
        assertSame(item.getClass(), creator.newArray(1).getClass().getComponentType());
        Parcel out = Parcel.obtain();
        item.writeToParcel(out, 0);
        // Byte-for-byte equality means the created item writes the same fields, in the same order,
        // as the creator read them.
        assertArrayEquals(written, out.marshall());
        return (T) item;
    }

    /**
     * This overload takes its input from the item's own writeToParcel, so the creator is checked
     * against that type's writer.
     */
    private static <T> T check(int kind, Parcelable item) {
        return check(kind, p -> item.writeToParcel(p, 0));
    }

    private static Consumer<Parcel> ints(int... values) {
        return p -> Arrays.stream(values).forEach(p::writeInt);
    }

    private static Consumer<Parcel> longs(long... values) {
        return p -> Arrays.stream(values).forEach(p::writeLong);
    }

    private static Consumer<Parcel> strings(String... values) {
        return p -> Arrays.stream(values).forEach(p::writeString);
    }

    /**
     * A boolean is written as a single byte, 1 for true and 0 for false.
     */
    private static Consumer<Parcel> flag(boolean on) {
        return p -> p.writeByte((byte) (on ? 1 : 0));
    }

    @Test
    public void eachPlainKindReadsBackWhatItsTypeWrote() {
        check(0, new ObservableFloat(1.5f));
        check(1, new ObservableLong(1L << 40));
        check(2, new ObservableShort((short) -3));
        check(3, new ParcelableSnapshotMutableDoubleState(2.25));
        check(4, new ParcelableSnapshotMutableIntState(7));
        // Kind 6 reads an int, two strings, four ints and a byte array. The raw sequences below
        // give each kind's field order in the same way.
        check(6, ints(3), strings("png", "c"), ints(640, 480, 24, 0), p -> p.writeByteArray(new byte[] {1}));
        check(8, longs(5, 6), p -> p.writeByteArray(new byte[] {9}));
        check(9, strings("/proc/1/cmdline", ""));
        check(12, p -> p.writeFloat(240f), ints(4));
        // Kind 13 reads a long, a flag byte and two more longs.
        check(13, longs(1), flag(true), longs(90000, 30_000_000));
        check(14, p -> p.writeLongArray(new long[] {1, 2}), p -> p.writeLongArray(new long[] {3, 4}));
        // Kinds 15 and 16 read two strings and a string array, and kind 17 reads the two strings
        // alone, so one pair of writers serves all three.
        Consumer<Parcel> stat = strings("/proc/1/stat", "1 (init) S");
        Consumer<Parcel> fields = p -> p.writeStringArray(new String[] {"1", "S"});
        check(15, stat, fields);
        check(16, stat, fields);
        check(17, stat);
        check(18, ints(0, 1, 2));
        // The null description and the two-element value list must both survive the round trip.
        check(19, new TextInformationFrame("TIT2", null, Arrays.asList("Song", "Live")));
        check(20, new TimeSignalCommand(11, 12));
        check(21, strings("A", "B"));
        check(22, ints(0xff112233, 0xff445566, 0xff778899, 4));
        check(23, new WidgetConfig("p", "p.C", "C", null, 4, 3, 2, 1));
    }

    @Test
    public void materialStatesKeepTheirValues() {
        ParcelableSparseBooleanArray checked = new ParcelableSparseBooleanArray();
        // A false entry sits beside a true one, so the sparse array must keep keys whose value is
        // false.
        checked.put(3, true);
        checked.put(8, false);
        check(5, checked);
        RangeDateSelector range = new RangeDateSelector();
        // The selection runs from 86,400,000 to 259,200,000 milliseconds, and both ends must be
        // read and written back.
        range.setSelection(new Pair<>(86_400_000L, 3 * 86_400_000L));
        check(11, range);
    }

    @Test
    public void effectItemsReadTheirSettings() {
        // Kind 7 reads an int, a flag, a float, a flag, two ints and a string, in that order.
        check(7, ints(40), flag(false), p -> p.writeFloat(2.5f), flag(true), ints(8, 32), strings("/a.png"));
        // Kind 10 reads an int, an int array, four ints, two flags, five ints and a final flag.
        RGBLightItem light = check(10, ints(1), p -> p.writeIntArray(new int[] {0xffff0000, 0xff0000ff}), ints(5, 40, 30, 12),
                flag(false), flag(true), ints(320, 280, 90, 45, 35), flag(true));
        // No written value is 3000, so duration is computed from the fields read rather than read
        // directly.
        assertEquals(3000, light.duration);
    }

    @Test
    public void safeParcelKindsReadTheirFieldsAndSkipUnknownOnes() {
        // Kinds 24 to 29 read safe-parcel objects, whose header records the object's size and
        // whose fields each carry an id.
        check(24, new ads_mobile_sdk.gi2(new byte[] {1, 2}, 3, 4));
        check(25, new ads_mobile_sdk.pk0("offline", 2));
        check(26, new ads_mobile_sdk.rs0(1, "a", "b"));
        check(27, new ads_mobile_sdk.ts0(5, new byte[] {6}));
        check(28, new ClientIdentity(1000, "p"));
        assertEquals("namespace", ((FavaDiagnosticsEntity) check(29, new FavaDiagnosticsEntity(1, "namespace", 7))).zab);
        // The hand-built object puts an unknown field id 9 between ids 1 and 2. The creator must
        // skip it and still read the package name from id 2.
        Parcel in = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(in);
        SafeParcelWriter.writeInt(in, 1, 1000);
        SafeParcelWriter.writeString(in, 9, "unknown", false);
        SafeParcelWriter.writeString(in, 2, "com.example", false);
        // finishObjectHeader writes the object's length into the header reserved by
        // beginObjectHeader, so it must run before the parcel is rewound and read.
        SafeParcelWriter.finishObjectHeader(in, start);
        in.setDataPosition(0);
        assertEquals("com.example", ((ClientIdentity) new ParcelCreator(28).createFromParcel(in)).packageName);
    }
}
