/*
 * Wraps a single string, delUserStatus, and makes it Parcelable so Android can pass it between
 * components. writeToParcel writes that one string and the Parcel constructor reads it back.
 * CREATOR lets the framework rebuild single instances and arrays.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelAccountEntity  implements Parcelable {
    private String delUserStatus;

    public CancelAccountEntity() {
    }

    public String getDelUserStatus() {
        return delUserStatus;
    }

    public void setDelUserStatus(String delUserStatus) {
        this.delUserStatus = delUserStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.delUserStatus);
    }

    /**
     * The read order must match writeToParcel. Adding a field means changing both methods in the
     * same order.
     */
    protected CancelAccountEntity(Parcel in) {
        this.delUserStatus = in.readString();
    }

    public static final Parcelable.Creator<CancelAccountEntity> CREATOR = new Parcelable.Creator<CancelAccountEntity>() {
        @Override
        public CancelAccountEntity createFromParcel(Parcel source) {
            return new CancelAccountEntity(source);
        }

        @Override
        public CancelAccountEntity[] newArray(int size) {
            return new CancelAccountEntity[size];
        }
    };
}
