/*
 * Game type record that can move through a Parcel, for Bundle lists, or through Java
 * serialization; it holds four strings. The Parcel constructor and writeToParcel have to handle
 * the fields in the same order.
 */
package com.solvovo.mobile.jjb.nges.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 文 件 名: GameTypes
 * 电竞游戏类型。Parcelable 用于放进 Bundle 的列表，Serializable 用于 EsFilter。
 * icon_hover 为选中时的图标。
 */
public class GameTypes implements Serializable, Parcelable {
    private String id;
    private String game_name;
    private String icon;
    private String icon_hover;

    /**
     * The no-argument constructor leaves all fields null, so setters or a deserializer can fill
     * them.
     */
    public GameTypes() {
    }

    /**
     * The strings are read in the same order writeToParcel writes them. If only one order changes,
     * the fields get swapped; for example game_name would land in id.
     */
    protected GameTypes(Parcel in) {
        id = in.readString();
        game_name = in.readString();
        icon = in.readString();
        icon_hover = in.readString();
    }

    /**
     * Android needs a public static field named CREATOR to rebuild instances, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<GameTypes> CREATOR = new Creator<GameTypes>() {
        @Override
        public GameTypes createFromParcel(Parcel in) {
            return new GameTypes(in);
        }

        @Override
        public GameTypes[] newArray(int size) {
            return new GameTypes[size];
        }
    };

    @Override
    public int describeContents() {
        // This returns 0 because writeToParcel only writes strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(game_name);
        dest.writeString(icon);
        dest.writeString(icon_hover);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_hover() {
        return icon_hover;
    }

    public void setIcon_hover(String icon_hover) {
        this.icon_hover = icon_hover;
    }
}
