/*
 * Holds the state of one image list screen for data binding: the loaded ImageModel items, paging
 * counters, a busy flag, a swipe-refresh flag, and the texts and image for an empty-state view. It
 * can be passed between components as a Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order, because Parcel values carry no names. Only setNoDataButtonText calls
 * notifyChange, so bound views pick up the other setters only when something else triggers a
 * rebind.
 */
package com.lanvedor.status.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ImageListModel extends BaseObservable implements Parcelable{

    private String noDataLable, noDataMessage, noDataButtonText,promocode;
    private Drawable noDataImage;
    /**
     * The items stay null until set. writeTypedList and createTypedArrayList carry a null list
     * through a parcel as null.
     */
    private ArrayList<ImageModel> arrayList;
    private boolean apiCallActive = false;
    private int page, count;
    private boolean isSwipeRefress;

    public ImageListModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. noDataImage is not in the
     * parcel, so it is null in a rebuilt copy. Each boolean comes back from a single byte, and any
     * nonzero byte means true.
     */
    protected ImageListModel(Parcel in) {
        noDataLable = in.readString();
        noDataMessage = in.readString();
        noDataButtonText = in.readString();
        promocode = in.readString();
        arrayList = in.createTypedArrayList(ImageModel.CREATOR);
        apiCallActive = in.readByte() != 0;
        page = in.readInt();
        count = in.readInt();
        isSwipeRefress = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel. The framework looks this
     * field up by the name CREATOR.
     */
    public static final Creator<ImageListModel> CREATOR = new Creator<ImageListModel>() {
        @Override
        public ImageListModel createFromParcel(Parcel in) {
            return new ImageListModel(in);
        }

        @Override
        public ImageListModel[] newArray(int size) {
            return new ImageListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    @Bindable
    public boolean isApiCallActive() {
        return apiCallActive;
    }

    public void setApiCallActive(boolean apiCallActive) {
        this.apiCallActive = apiCallActive;
    }

    @Bindable
    public String getNoDataButtonText() {
        return noDataButtonText;
    }

    public void setNoDataButtonText(String noDataButtonText) {
        this.noDataButtonText = noDataButtonText;
        // notifyChange marks every bindable property of the object as changed, not only this one.
        notifyChange();
    }

    public Drawable getNoDataImage() {
        return noDataImage;
    }

    public void setNoDataImage(Drawable noDataImage) {
        this.noDataImage = noDataImage;
    }

    public String getNoDataLable() {
        return noDataLable;
    }

    public void setNoDataLable(String noDataLable) {
        this.noDataLable = noDataLable;
    }

    public String getNoDataMessage() {
        return noDataMessage;
    }

    public void setNoDataMessage(String noDataMessage) {
        this.noDataMessage = noDataMessage;
    }

    public ArrayList<ImageModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ImageModel> arrayList) {
        this.arrayList = arrayList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public boolean isSwipeRefress() {
        return isSwipeRefress;
    }

    public void setSwipeRefress(boolean swipeRefress) {
        isSwipeRefress = swipeRefress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noDataLable);
        dest.writeString(noDataMessage);
        dest.writeString(noDataButtonText);
        dest.writeString(promocode);
        // Each item is written through ImageModel.writeToParcel, and ImageModel.CREATOR in the
        // constructor reads it back.
        dest.writeTypedList(arrayList);
        dest.writeByte((byte) (apiCallActive ? 1 : 0));
        dest.writeInt(page);
        dest.writeInt(count);
        dest.writeByte((byte) (isSwipeRefress ? 1 : 0));
    }
}
