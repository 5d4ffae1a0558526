/*
 * Rebuilds a TrackingParams from a safe-parcel by reading fields up to the object's end position
 * and then calling its public constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TrackingParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        String label = null;
        int type = 0;
        int state = 0;
        // The char cast keeps the low 16 bits of each field header as the field id. Ids 1 to 4 are
        // read and any other id is skipped, so a missing field keeps its default from above.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (c == 2) {
                label = SafeParcelReader.createString(parcel, header);
            } else if (c == 3) {
                type = SafeParcelReader.readInt(parcel, header);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                state = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TrackingParams(enabled, label, type, state);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TrackingParams[i];
    }
}
