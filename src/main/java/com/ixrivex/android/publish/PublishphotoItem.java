/*
 * Holds one entry of the publish photo grid: its item type, an id, a name and an image string,
 * plus Parcelable support. writeToParcel writes the fields in a fixed order and CREATOR reads them
 * back in that same order through the setters. A change to either side has to be mirrored on the
 * other.
 */
package com.ixrivex.android.publish;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishphotoItem implements Parcelable {
    public static final int PHOTO_ITEM_TYPE_ADD = 0;//"加号" item
    public static final int PHOTO_ITEM_TYPE_NORMAL = 1;//普通图片内容 item
    /**
     * Number of item types, matching the two type constants 0 and 1.
     */
    public static final int TYPE_COUNT = 2;
    /**
     * No constructor sets the type, so every new item is an ADD item until setItemType is called.
     */
    private int itemType =  PHOTO_ITEM_TYPE_ADD;
    private int _id;
    private String name;
    private String img;

    public PublishphotoItem() {

    }



    /**
     * Leaves itemType at PHOTO_ITEM_TYPE_ADD; call setItemType(PHOTO_ITEM_TYPE_NORMAL) for a
     * normal photo.
     */
    public PublishphotoItem(int _id, String name, String img) {
        this._id = _id;
        this.name = name;
        this.img = img;
    }

    public PublishphotoItem(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public String toString() {
        return "PublishphotoItem{" +
                "itemType=" + itemType +
                ", _id=" + _id +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                '}';
    }




    //这个对象去进行包装为Parcelable对象传递给Intent

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //序列化功能  其实就是把这个对象进行拆解 存放在容器中
        dest. writeInt(itemType);//对象数据传递的顺序  打包
        // Parcel order is itemType, _id, name, img; the fields carry no keys, so createFromParcel
        // must read them in exactly this sequence.
        dest. writeInt(_id);
        dest.writeString(name);
        dest. writeString(img);
    }

    //适配器 或者数据转化器
    public static final Parcelable.Creator<PublishphotoItem> CREATOR = new Parcelable.Creator<PublishphotoItem>() {
        //声明反序列化规则--》按顺序读取容器中每个属性
        @Override
        public PublishphotoItem createFromParcel(Parcel source) {
            // Built with the empty constructor, and each field is then overwritten from the
            // parcel, including itemType.
            PublishphotoItem answer = new PublishphotoItem();
            answer.setItemType(source.readInt());//对象数据传递的顺序要与上方完全一致
            answer.set_id(source.readInt());

            answer.setName(source.readString());
            answer.setImg(source.readString());

            return answer;
        }

        @Override
        public PublishphotoItem[] newArray(int size) {
            // Creates an array whose slots are all null, as Parcelable.Creator requires.
            return new PublishphotoItem[size];
        }

    };
}
