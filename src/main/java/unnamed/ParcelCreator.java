/*
 * Rebuilds objects of many unrelated Parcelable types from a Parcel, one creator instance per
 * type, chosen by the kind number given at construction. createFromParcel and newArray switch on
 * the same kind values, so a kind must mean the same type in both. Cases 0 to 23 read plain Parcel
 * values or hand the Parcel to the type's own constructor. Cases 24 to 28 and the default read the
 * SafeParcelable layout, where each field carries a header holding its id and fields may arrive in
 * any order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.core.util.Pair;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.media3.common.StreamKey;
import androidx.media3.extractor.metadata.flac.PictureFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;

import com.android.customization.picker.data.config.WidgetConfig;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.common.collect.ImmutableList;
import com.jaredrummler.android.processes.models.ProcFile;
import com.jaredrummler.android.processes.models.Stat;
import com.liblauncher.clean.model.Statm;
import com.liblauncher.clean.model.Status;
import com.liveeffectlib.particle.PictureParticleItem;
import com.liveeffectlib.rgbLight.RGBLightItem;

import java.util.Objects;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; any value no case matches, negatives included, selects the
     * FavaDiagnosticsEntity branch in both methods.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // A Parcel holds no field names, so each case must read values in exactly the order and
        // types the writing side used. A single read out of step shifts every later value.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 each read a single primitive value.
                return new ObservableFloat(in.readFloat());
            case 1:
                return new ObservableLong(in.readLong());
            case 2:
                // The short travels as an int and the cast keeps its low 16 bits, so 70000 would
                // come back as 4464.
                return new ObservableShort((short) in.readInt());
            case 3:
                return new ParcelableSnapshotMutableDoubleState(in.readDouble());
            case 4:
                return new ParcelableSnapshotMutableIntState(in.readInt());
            case 5:
                // The layout is a count, then the keys as an int array, then the values as a
                // boolean array. readIntArray and readBooleanArray fill arrays of exactly this
                // size and throw if the stored length differs.
                int size = in.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(size);
                int[] keys = new int[size];
                boolean[] values = new boolean[size];
                in.readIntArray(keys);
                in.readBooleanArray(values);
                // Pairs are put in key order; a key that repeats keeps the value read last.
                for (int index = 0; index < size; index++) {
                    parcelableSparseBooleanArray.put(keys[index], values[index]);
                }
                return parcelableSparseBooleanArray;
            case 6:
                // Where the Parcel goes straight to a constructor, that type decides the read
                // order.
                return new PictureFrame(in);
            case 7:
                // The constructor reads its own leading part of the Parcel. The fields after it
                // come in this order: count, rotate flag, speed, random-colour flag, minimum size,
                // maximum size, then image path. Flags are stored as a byte, where non-zero means
                // true.
                PictureParticleItem particleItem = new PictureParticleItem(in);
                particleItem.randomColor = false;
                particleItem.particleCount = in.readInt();
                particleItem.rotate = in.readByte() != 0;
                particleItem.speed = in.readFloat();
                particleItem.randomColor = in.readByte() != 0;
                particleItem.minSize = in.readInt();
                particleItem.maxSize = in.readInt();
                particleItem.imagePath = in.readString();
                return particleItem;
            case 8:
                return new PrivateCommand(in);
            case 9:
                return new ProcFile(in);
            case 10:
                RGBLightItem lightItem = new RGBLightItem(in);
                // These defaults are set first, but each one except duration is then overwritten
                // from the Parcel, so only duration keeps 3000.
                lightItem.topRadius = 30;
                lightItem.bottomRadius = 30;
                lightItem.borderWidth = 20;
                lightItem.notchEnabled = false;
                lightItem.notchTopWidth = 300;
                lightItem.notchBottomWidth = 300;
                lightItem.notchHeight = 100;
                lightItem.notchTopRadius = 50;
                lightItem.notchBottomRadius = 50;
                lightItem.holeEnabled = false;
                lightItem.duration = 3000;
                // The rest are read in this order: style, a length-prefixed colour array, speed,
                // both radii, border width, hole flag, notch flag, the five notch sizes, then the
                // animated flag.
                lightItem.style = in.readInt();
                lightItem.colors = in.createIntArray();
                lightItem.speed = in.readInt();
                lightItem.topRadius = in.readInt();
                lightItem.bottomRadius = in.readInt();
                lightItem.borderWidth = in.readInt();
                lightItem.holeEnabled = in.readByte() != 0;
                lightItem.notchEnabled = in.readByte() != 0;
                lightItem.notchTopWidth = in.readInt();
                lightItem.notchBottomWidth = in.readInt();
                lightItem.notchHeight = in.readInt();
                lightItem.notchTopRadius = in.readInt();
                lightItem.notchBottomRadius = in.readInt();
                lightItem.animated = in.readByte() != 0;
                return lightItem;
            case 11:
                RangeDateSelector selector = new RangeDateSelector();
                // Two values written with writeValue become the Pair's first and second element;
                // either may be null.
                selector.setSelection(new Pair<>((Long) in.readValue(Long.class.getClassLoader()), (Long) in.readValue(Long.class.getClassLoader())));
                return selector;
            case 12:
                return new SmtaMetadataEntry(in);
            case 13:
                return new SpliceInsertCommand(in);
            case 14:
                return new SpliceScheduleCommand(in);
            case 15:
                return new Stat(in);
            case 16:
                return new Statm(in);
            case 17:
                return new Status(in);
            case 18:
                return new StreamKey(in);
            case 19:
                // Two strings are read, then a string array. requireNonNull throws
                // NullPointerException when the first string or the array is null, while the
                // second string may be null.
                return new TextInformationFrame(Objects.requireNonNull(in.readString()), in.readString(), ImmutableList.copyOf(Objects.requireNonNull(in.createStringArray())));
            case 20:
                // Two longs, passed to the constructor in the order read.
                return new TimeSignalCommand(in.readLong(), in.readLong());
            case 21:
                return new VorbisComment(in);
            case 22:
                return new WallpaperColorWrap(in);
            case 23:
                // Four strings, then four ints, in the constructor's parameter order.
                return new WidgetConfig(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
            case 24: {
                // validateObjectHeader reads the object header and returns the Parcel position
                // where this object ends. The loop then reads one field header at a time, and the
                // cast to char keeps its low 16 bits, which are the field id. So a header whose
                // low half is 2 selects the byte array, and a field that never appears keeps null
                // or 0.
                int end = SafeParcelReader.validateObjectHeader(in);
                byte[] data = null;
                int code = 0;
                int extra = 0;
                // Each read helper moves past its whole field, so the loop ends when the position
                // reaches end.
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == 2) {
                        data = SafeParcelReader.createByteArray(in, header);
                    } else if (fieldId != 3) {
                        // Unknown ids are skipped by the size in their header, so a Parcel with
                        // extra fields still reads.
                        SafeParcelReader.skipUnknownField(in, header);
                    } else {
                        extra = SafeParcelReader.readInt(in, header);
                    }
                }
                // ensureAtEnd throws unless reading stopped exactly at the end position from the
                // header.
                SafeParcelReader.ensureAtEnd(in, end);
                // The arguments are the byte array, the id-1 int and the id-3 int, which is not id
                // order.
                return new ads_mobile_sdk.gi2(data, code, extra);
            }
            case 25: {
                // Id 1 is a string and id 2 an int, passed in that order.
                int end = SafeParcelReader.validateObjectHeader(in);
                String text = null;
                int code = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = SafeParcelReader.createString(in, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(in, header);
                    } else {
                        code = SafeParcelReader.readInt(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new ads_mobile_sdk.pk0(text, code);
            }
            case 26: {
                // Id 1 is an int, and ids 2 and 3 are strings, all passed in id order.
                int end = SafeParcelReader.validateObjectHeader(in);
                int code = 0;
                String text = null;
                String extraText = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == 2) {
                        text = SafeParcelReader.createString(in, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(in, header);
                    } else {
                        extraText = SafeParcelReader.createString(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new ads_mobile_sdk.rs0(code, text, extraText);
            }
            case 27: {
                // Id 1 is an int and id 2 a byte array.
                int end = SafeParcelReader.validateObjectHeader(in);
                int code = 0;
                byte[] data = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(in, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(in, header);
                    } else {
                        data = SafeParcelReader.createByteArray(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new ads_mobile_sdk.ts0(code, data);
            }
            case 28: {
                // Id 1 is the uid and id 2 the package name; a missing one leaves 0 or null.
                int end = SafeParcelReader.validateObjectHeader(in);
                int uid = 0;
                String packageName = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        uid = SafeParcelReader.readInt(in, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(in, header);
                    } else {
                        packageName = SafeParcelReader.createString(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                return new ClientIdentity(uid, packageName);
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(in);
                int code = 0;
                String text = null;
                int value = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = SafeParcelReader.readInt(in, header);
                    } else if (fieldId == 2) {
                        text = SafeParcelReader.createString(in, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(in, header);
                    } else {
                        value = SafeParcelReader.readInt(in, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(in, end);
                // Field ids run code=1, text=2, value=3, as the constructor takes them.
                return new FavaDiagnosticsEntity(code, text, value);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null, typed to match what
        // createFromParcel builds for the same kind. A new kind needs a case in both switches.
        switch (this.kind) {
            case 0:
                return new ObservableFloat[size];
            case 1:
                return new ObservableLong[size];
            case 2:
                return new ObservableShort[size];
            case 3:
                return new ParcelableSnapshotMutableDoubleState[size];
            case 4:
                return new ParcelableSnapshotMutableIntState[size];
            case 5:
                return new ParcelableSparseBooleanArray[size];
            case 6:
                return new PictureFrame[size];
            case 7:
                return new PictureParticleItem[size];
            case 8:
                return new PrivateCommand[size];
            case 9:
                return new ProcFile[size];
            case 10:
                return new RGBLightItem[size];
            case 11:
                return new RangeDateSelector[size];
            case 12:
                return new SmtaMetadataEntry[size];
            case 13:
                return new SpliceInsertCommand[size];
            case 14:
                return new SpliceScheduleCommand[size];
            case 15:
                return new Stat[size];
            case 16:
                return new Statm[size];
            case 17:
                return new Status[size];
            case 18:
                return new StreamKey[size];
            case 19:
                return new TextInformationFrame[size];
            case 20:
                return new TimeSignalCommand[size];
            case 21:
                return new VorbisComment[size];
            case 22:
                return new WallpaperColorWrap[size];
            case 23:
                return new WidgetConfig[size];
            case 24:
                return new ads_mobile_sdk.gi2[size];
            case 25:
                return new ads_mobile_sdk.pk0[size];
            case 26:
                return new ads_mobile_sdk.rs0[size];
            case 27:
                return new ads_mobile_sdk.ts0[size];
            case 28:
                return new ClientIdentity[size];
            default:
                // Mirrors the default branch of createFromParcel.
                return new FavaDiagnosticsEntity[size];
        }
    }
}
