/*
 * Holds an enabled flag, a label and two integer codes as a parcelable, written as safe-parcel
 * fields 1 to 4 and rebuilt by TrackingParamsCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import mathutil.MathUtils;
import converter.ValueConverter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TrackingParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TrackingParams> CREATOR = new TrackingParamsCreator();
    public final boolean enabled;
    public final String label;
    public final int typeCode;
    public final int stateCode;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, enabled);
        SafeParcelWriter.writeString(parcel, 2, label, false);
        SafeParcelWriter.writeInt(parcel, 3, typeCode);
        SafeParcelWriter.writeInt(parcel, 4, stateCode);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }

    public TrackingParams(boolean enabled, String label, int type, int state) {
        this.enabled = enabled;
        this.label = label;
        // The stored codes are the results of MathUtils.mapType and ValueConverter.mapState, each
        // reduced by one, and writeToParcel writes these stored codes rather than the constructor
        // arguments.
        this.typeCode = MathUtils.mapType(type) - 1;
        this.stateCode = ValueConverter.mapState(state) - 1;
    }
}
