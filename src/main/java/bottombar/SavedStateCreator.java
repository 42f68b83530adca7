/*
 * Parcelable creator that rebuilds BottomBar.SavedState from a Parcel and allocates typed arrays
 * of it, so saved bar state can be restored.
 */
package bottombar;

import android.os.Parcel;
import android.os.Parcelable;

import com.jin.rainbow.ui.bottombar.BottomBar;

public final class SavedStateCreator implements Parcelable.Creator<BottomBar.SavedState> {

    @Override
    public BottomBar.SavedState createFromParcel(Parcel in) {
        return new BottomBar.SavedState(in);
    }

    @Override
    public BottomBar.SavedState[] newArray(int size) {
        return new BottomBar.SavedState[size];
    }
}
