/*
 * Describes one status media entry for data binding: its display name, content Uri, local file
 * path, image and ad flags, an attachment type and a time value. Every setter calls notifyChange,
 * which refreshes all bindings on the instance. The entry crosses component boundaries as a
 * Parcel, and ImageListModel carries its list of entries through the same CREATOR.
 */
package com.lanvedor.status.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel extends BaseObservable implements Parcelable {
    private String name;
    private Uri uri;
    private boolean isImage, isAd;
    private String localPath;
    /**
     * Stays 0 unless set; callers give the values their meaning.
     */
    private int attachType = 0;
    /**
     * Package-private, so code in this package can change it without going through notifyChange.
     */
    long date;

    public int describeContents() {
        return 0;
    }

    /**
     * Must read in the same order that writeToParcel writes: name, localPath, uri, the two flag
     * bytes, attachType, then date.
     */
    public ImageModel(Parcel parcel) {
        name = parcel.readString();
        localPath = parcel.readString();
        // Uri's class loader lets readParcelable find the concrete Uri subclass that was written.
        uri = parcel.readParcelable(Uri.class.getClassLoader());
        isImage = parcel.readByte() != 0;
        isAd = parcel.readByte() != 0;
        attachType =parcel.readInt();
        date =parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(localPath);
        parcel.writeParcelable(uri, i);
        parcel.writeByte((byte) (isImage ? 1 : 0));
        parcel.writeByte((byte) (isAd ? 1 : 0));
        parcel.writeInt(attachType);
        parcel.writeLong(date);
    }
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public ImageModel() {
    }

    @Bindable
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
        notifyChange();
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    @Bindable
    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        notifyChange();
    }

    @Bindable
    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
        notifyChange();
    }

    @Bindable
    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
        notifyChange();
    }

    @Bindable
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
        notifyChange();
    }

    @Bindable
    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
        notifyChange();
    }
}
