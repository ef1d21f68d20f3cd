/*
 * Parcelable creator for SWPINPadEdit$SaveState: the framework's createFromParcel and newArray
 * calls pass straight to helper methods, which call the Parcel constructor or allocate an array of
 * the given size.
 */
package com.brateria.pinpad.main;

import android.os.Parcel;
import android.os.Parcelable;

class SaveStateCreator implements Parcelable.Creator<SWPINPadEdit$SaveState> {

    public SWPINPadEdit$SaveState createSaveState(Parcel parcel) {
        return new SWPINPadEdit$SaveState(parcel);
    }

    public SWPINPadEdit$SaveState[] newSaveStateArray(int i) {
        return new SWPINPadEdit$SaveState[i];
    }

    @Override
    public SWPINPadEdit$SaveState createFromParcel(Parcel parcel) {
        return createSaveState(parcel);
    }

    @Override
    public SWPINPadEdit$SaveState[] newArray(int i) {
        return newSaveStateArray(i);
    }

}
