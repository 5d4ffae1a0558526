/*
 * Pairs a feature name with a version in a parcelable value; equality, hashing, text form and
 * parcel output all use the effective version from getVersion rather than the raw fields. A
 * versionCode of -1 makes legacyVersion the version. For example, an instance with versionCode -1
 * and legacyVersion 5 equals one with versionCode 5 and legacyVersion -1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FeatureInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new FeatureInfoCreator();
    public final String name;
    public final long versionCode;
    @Deprecated
    public final int legacyVersion;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) obj;
            String str = this.name;
            // Names match when they are equal strings or both null.
            if ((str != null && str.equals(featureInfo.name)) || (this.name == null && featureInfo.name == null)) {
                if (getVersion() == featureInfo.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same name and effective version that equals compares, so equal objects get
        // equal hashes.
        return Arrays.hashCode(new Object[]{this.name, getVersion()});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("name", this.name);
        builder.add("version", getVersion());
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // Field 3 stores the effective version, so a versionCode of -1 is written as the legacy
        // value, while field 2 still carries legacyVersion itself.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }

    /**
     * These defaults give an effective version of 1; legacyVersion is not consulted because
     * versionCode is not -1.
     */
    public FeatureInfo(String name) {
        this.name = name;
        this.versionCode = 1;
        this.legacyVersion = -1;
    }

    public FeatureInfo(String name, int legacyVersion, long versionCode) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.versionCode = versionCode;
    }

    // falls back to the legacy version when no version code is set
    public final long getVersion() {
        long j = this.versionCode;
        return j == -1 ? this.legacyVersion : j;
    }
}
