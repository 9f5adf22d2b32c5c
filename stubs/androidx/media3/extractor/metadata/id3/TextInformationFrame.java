package androidx.media3.extractor.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Stand-in for media3's ID3 TextInformationFrame (media3-extractor is left out: its other frames' constructors are not public). */
public final class TextInformationFrame implements Parcelable {
    private final String id, description;
    private final List<String> values;

    /**
     * The list is kept as given, while media3's constructor rejects an empty values list and
     * stores its own copy.
     */
    public TextInformationFrame(String id, String description, List<String> values) {
        this.id = id;
        this.description = description;
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeStringList(values);
    }
}
