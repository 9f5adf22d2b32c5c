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

    private static byte[] bytes(Parcelable item) {
        Parcel out = Parcel.obtain();
        item.writeToParcel(out, 0);
        return out.marshall();
    }

    /** Reads what the writer put in a parcel through ParcelCreator(kind), which must use it all. */
    private static Object read(int kind, Consumer<Parcel> writer) {
        Parcel in = Parcel.obtain();
        writer.accept(in);
        in.setDataPosition(0);
        Object item = new ParcelCreator(kind).createFromParcel(in);
        assertEquals(in.dataSize(), in.dataPosition());
        return item;
    }

    /** The item's own parcel reads back as an item of its type that writes the same bytes; newArray gives that type. */
    private static <T extends Parcelable> T readBack(int kind, Parcelable item) {
        byte[] written = bytes(item);
        Object back = read(kind, p -> p.unmarshall(written, 0, written.length));
        assertSame(item.getClass(), back.getClass());
        assertArrayEquals(written, bytes((Parcelable) back));
        Object[] array = new ParcelCreator(kind).newArray(2);
        assertEquals(2, array.length);
        assertSame(item.getClass(), array.getClass().getComponentType());
        return (T) back;
    }

    private static Parcelable parcelled(int kind, Consumer<Parcel> writer) {
        return (Parcelable) read(kind, writer);
    }

    private static Consumer<Parcel> ints(int... values) {
        return p -> Arrays.stream(values).forEach(p::writeInt);
    }

    private static Consumer<Parcel> strings(String... values) {
        return p -> Arrays.stream(values).forEach(p::writeString);
    }

    @Test
    public void eachPlainKindReadsBackWhatItsTypeWrote() {
        readBack(0, new ObservableFloat(1.5f));
        readBack(1, new ObservableLong(1L << 40));
        readBack(2, new ObservableShort((short) -3));
        readBack(3, new ParcelableSnapshotMutableDoubleState(2.25));
        readBack(4, new ParcelableSnapshotMutableIntState(7));
        readBack(6, parcelled(6, ints(3).andThen(strings("image/png", "cover")).andThen(ints(640, 480, 24, 0))
                .andThen(p -> p.writeByteArray(new byte[] {1, 2}))));
        readBack(8, parcelled(8, p -> {
            p.writeLong(5);
            p.writeLong(6);
            p.writeByteArray(new byte[] {9});
        }));
        readBack(9, parcelled(9, strings("/proc/1/cmdline", "init")));
        readBack(12, parcelled(12, p -> {
            p.writeFloat(240f);
            p.writeInt(4);
        }));
        readBack(13, parcelled(13, p -> {
            p.writeLong(1);
            p.writeByte((byte) 1);
            p.writeLong(90000);
            p.writeLong(30_000_000);
        }));
        readBack(14, parcelled(14, p -> {
            p.writeLongArray(new long[] {1, 2});
            p.writeLongArray(new long[] {3, 4});
        }));
        Consumer<Parcel> statFile = strings("/proc/1/stat", "1 (init) S");
        Consumer<Parcel> fields = p -> p.writeStringArray(new String[] {"1", "(init)", "S"});
        readBack(15, parcelled(15, statFile.andThen(fields)));
        readBack(16, parcelled(16, statFile.andThen(fields)));
        readBack(17, parcelled(17, statFile));
        readBack(18, parcelled(18, ints(0, 1, 2)));
        readBack(19, new TextInformationFrame("TIT2", null, Arrays.asList("Song", "Live")));
        readBack(20, new TimeSignalCommand(11, 12));
        readBack(21, parcelled(21, strings("ARTIST", "Band")));
        readBack(22, parcelled(22, ints(0xff112233, 0xff445566, 0xff778899, 4)));
        readBack(23, new WidgetConfig("pkg", "pkg.Clock", "Clock", null, 4, 3, 2, 1));
    }

    @Test
    public void materialStatesKeepCheckedItemsAndDateRange() {
        ParcelableSparseBooleanArray checked = new ParcelableSparseBooleanArray();
        checked.put(3, true);
        checked.put(8, false);
        readBack(5, checked);
        RangeDateSelector range = new RangeDateSelector();
        range.setSelection(new Pair<>(86_400_000L, 3 * 86_400_000L));
        readBack(11, range);
        range.select(5 * 86_400_000L);
        assertEquals(null, ((RangeDateSelector) readBack(11, range)).getSelection().second);
    }

    @Test
    public void effectItemsReadTheirSettingsAndRgbLightRunsThreeSeconds() {
        Consumer<Parcel> on = p -> p.writeByte((byte) 1);
        Consumer<Parcel> off = p -> p.writeByte((byte) 0);
        readBack(7, parcelled(7, ints(40).andThen(off).andThen(p -> p.writeFloat(2.5f)).andThen(on).andThen(ints(8, 32))
                .andThen(strings("/sdcard/star.png"))));
        RGBLightItem light = readBack(10, parcelled(10, ints(1).andThen(p -> p.writeIntArray(new int[] {0xffff0000, 0xff0000ff}))
                .andThen(ints(5, 40, 30, 12)).andThen(off).andThen(on).andThen(ints(320, 280, 90, 45, 35)).andThen(on)));
        assertEquals(3000, light.duration);
    }

    @Test
    public void safeParcelKindsReadTheirFieldsAndSkipUnknownOnes() {
        readBack(24, new ads_mobile_sdk.gi2(new byte[] {1, 2}, 3, 4));
        readBack(25, new ads_mobile_sdk.pk0("offline", 2));
        readBack(26, new ads_mobile_sdk.rs0(1, "a", "b"));
        readBack(27, new ads_mobile_sdk.ts0(5, new byte[] {6}));
        readBack(28, new ClientIdentity(1000, "com.example"));
        FavaDiagnosticsEntity entity = readBack(29, new FavaDiagnosticsEntity(1, "namespace", 7));
        assertEquals("namespace", entity.zab);
        ClientIdentity identity = (ClientIdentity) read(28, p -> {
            int start = SafeParcelWriter.beginObjectHeader(p);
            SafeParcelWriter.writeInt(p, 1, 1000);
            SafeParcelWriter.writeString(p, 9, "unknown", false);
            SafeParcelWriter.writeString(p, 2, "com.example", false);
            SafeParcelWriter.finishObjectHeader(p, start);
        });
        assertEquals("com.example", identity.packageName);
    }
}
