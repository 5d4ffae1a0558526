/*
 * Rebuilds a FeatureInfo from a SafeParcel. The object header gives the end offset, and each field
 * header is read by id until that offset. Unrecognised ids are skipped, and ensureAtEnd checks
 * that reading stopped exactly at the end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureInfoCreator implements Parcelable.Creator<FeatureInfo> {
    @Override
    public final FeatureInfo createFromParcel(Parcel parcel) {
        // Field ids follow FeatureInfo.writeToParcel: 1 name, 2 legacy version, 3 version code.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults kept when a field is absent from the parcel: null name, 0 legacy version and -1
        // version code.
        String name = null;
        int legacyVersion = 0;
        long versionCode = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (id == 2) {
                legacyVersion = SafeParcelReader.readInt(parcel, header);
            } else if (id == 3) {
                versionCode = SafeParcelReader.readLong(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FeatureInfo(name, legacyVersion, versionCode);
    }

    @Override
    public final FeatureInfo[] newArray(int size) {
        // Used by Parcel when reading FeatureInfo arrays; every slot starts null.
        return new FeatureInfo[size];
    }
}
