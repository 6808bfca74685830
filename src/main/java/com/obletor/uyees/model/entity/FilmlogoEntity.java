/*
 * Carries three string values (image, video and imageTop) with plain accessors, and makes them
 * Parcelable so the set can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor handle the fields in the order image, video, imageTop, which differs from the order
 * of the accessors and of toString.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FilmlogoEntity implements Parcelable {

    /**
     * The fields have package-level access, so other classes in this package can read them without
     * the getters.
     */
    String image;
    String video;
    String imageTop;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageTop() {
        return imageTop;
    }

    public void setImageTop(String imageTop) {
        this.imageTop = imageTop;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are strings, so a mismatch between this order and the read order raises
        // no error; the values are silently swapped instead, for example video ending up in image.
        dest.writeString(this.image);
        dest.writeString(this.video);
        dest.writeString(this.imageTop);
    }

    public FilmlogoEntity() {
    }

    protected FilmlogoEntity(Parcel in) {
        this.image = in.readString();
        this.video = in.readString();
        this.imageTop = in.readString();
    }

    public static final Creator<FilmlogoEntity> CREATOR = new Creator<FilmlogoEntity>() {
        @Override
        public FilmlogoEntity createFromParcel(Parcel source) {
            return new FilmlogoEntity(source);
        }

        @Override
        public FilmlogoEntity[] newArray(int size) {
            return new FilmlogoEntity[size];
        }
    };

    @Override
    public String toString() {
        return "FilmlogoEntity{" +
                "image='" + image + '\'' +
                ", imageTop='" + imageTop + '\'' +
                ", video='" + video + '\'' +
                '}';
    }
}
