/*
 * Parcelable creator for CircleIndicator.SavedState: it rebuilds a state by passing the Parcel to
 * SavedState's Parcel constructor and allocates typed arrays of the requested size.
 */
package com.brateria.android.common.widget.circlevp;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<CircleIndicator.SavedState> {

    SavedStateCreator() {
    }

    @Override
    public CircleIndicator.SavedState createFromParcel(Parcel source) {
        return new CircleIndicator.SavedState(source);
    }

    @Override
    public CircleIndicator.SavedState[] newArray(int size) {
        return new CircleIndicator.SavedState[size];
    }

}
