/*
 * Writes FeatureInfo and TrackingParams to a Parcel and reads them back through their CREATORs,
 * and reads a FeatureInfo from a hand-built SafeParcel that holds an unknown field id. The
 * FeatureInfo checks show that getVersion, equality, hashCode and toString use an effective
 * version. That version is the third constructor value when it is set (7, 8 or 2 here) and the
 * second when the third is -1.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise the creator would begin reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void featureInfoRoundTripsAndComparesByEffectiveVersion() {
        FeatureInfo legacy = new FeatureInfo("maps", 7, -1);
        assertEquals(7, legacy.getVersion());
        FeatureInfo read = roundTrip(legacy, FeatureInfo.CREATOR);
        assertEquals(legacy, read);
        assertEquals(legacy.hashCode(), read.hashCode());
        // The second value 3 is ignored because the third, 7, is set, so both effective versions
        // are 7.
        assertEquals(new FeatureInfo("maps", 3, 7), legacy);
        assertNotEquals(new FeatureInfo("maps", 7, 8), legacy);
        assertTrue(legacy.toString().contains("version=7"));
        assertEquals(new FeatureInfo(null, 0, 2), new FeatureInfo(null, 1, 2));
    }

    @Test
    public void trackingParamsRoundTrip() {
        TrackingParams params = new TrackingParams(true, "label", 2, 3);
        TrackingParams read = roundTrip(params, TrackingParams.CREATOR);
        assertEquals(true, read.enabled);
        assertEquals("label", read.label);
        assertEquals(params.typeCode, read.typeCode);
        assertEquals(params.stateCode, read.stateCode);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the object's size, and finishObjectHeader fills it in, so the
        // reader knows where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Id 9 is not a field FeatureInfo reads; it is written first to show that the reader skips
        // it and still reaches ids 1 and 3.
        SafeParcelWriter.writeString(parcel, 9, "extra", false);
        SafeParcelWriter.writeString(parcel, 1, "name", false);
        SafeParcelWriter.writeLong(parcel, 3, 4L);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        FeatureInfo read = FeatureInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Only the name and the long at id 3 were written, so the effective version is 4 and the
        // second value stays 0.
        assertEquals(new FeatureInfo("name", 0, 4), read);
    }
}
