/*
 * Holds a phone contact made of name, phone, spelling and initial, plus an isSelected flag. The
 * public constructor sets all four strings, and the protected Parcel constructor reads them back.
 * writeToParcel writes only the four strings and leaves out isSelected, so a copy rebuilt through
 * CREATOR always starts unselected.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactsEntity  implements Parcelable {
    private String name;
    private String phone;
    private String spelling;
    private String initial;
    /**
     * Starts false and is never parceled, so the selection is lost across a Parcel.
     */
    private boolean isSelected;

    /**
     * isSelected is not set here and keeps its false default.
     */
    public ContactsEntity(String name, String phone, String spelling, String initial) {
        this.name = name;
        this.phone = phone;
        this.spelling = spelling;
        this.initial = initial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in field order. The Parcel constructor must read them in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.spelling);
        dest.writeString(this.initial);
    }

    /**
     * Reads name, phone, spelling and initial in write order. isSelected stays false.
     */
    protected ContactsEntity(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.spelling = in.readString();
        this.initial = in.readString();
    }

    public static final Parcelable.Creator<ContactsEntity> CREATOR = new Parcelable.Creator<ContactsEntity>() {
        @Override
        public ContactsEntity createFromParcel(Parcel source) {
            return new ContactsEntity(source);
        }

        @Override
        public ContactsEntity[] newArray(int size) {
            return new ContactsEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSpelling() {
        return spelling;
    }

    public String getInitial() {
        return initial;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    /**
     * Changes only the in-memory flag. The flag is not carried through writeToParcel.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
