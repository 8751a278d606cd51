/*
 * Wraps one game-listing result: two int counters, a title entry and an array of IdolGame records,
 * built from JSON and passed through Parcels. writeToParcel writes the counters, then the title as
 * a nested Parcelable, then the list length followed by the typed array. CREATOR reads them back
 * in that order and uses the extra length to size the array before filling it.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class IdolGameFound implements Parcelable {

    private int tip;
    private int newon;
    private IdolGameFoundTitle game;
    private IdolGame[] game_list;

    public IdolGameFound() {
    }

    /**
     * Takes tip, game and game_list from JSON. newon has no parameter here, so it stays 0 until
     * setNewon is called.
     */
    @JsonCreator
    public IdolGameFound(@JsonProperty(value = "tip") int tip, @JsonProperty(value = "game") IdolGameFoundTitle game,
                         @JsonProperty(value = "game_list") IdolGame[] game_list) {
        this.tip = tip;
        this.game = game;
        this.game_list = game_list;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public int getNewon() {
        return newon;
    }

    public void setNewon(int newon) {
        this.newon = newon;
    }

    public IdolGameFoundTitle getGame() {
        return game;
    }

    public void setGame(IdolGameFoundTitle game) {
        this.game = game;
    }

    public IdolGame[] getGame_list() {
        return game_list;
    }

    public void setGame_list(IdolGame[] game_list) {
        this.game_list = game_list;
    }

    @Override
    public String toString() {
        return "IdolGameFound{" +
                "tip=" + tip +
                ", newon=" + newon +
                ", game=" + game +
                ", game_list=" + Arrays.toString(game_list) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tip);
        dest.writeInt(this.newon);
        dest.writeParcelable(this.game, 100741);
        // The length goes first so the reader can allocate an array of that size. readTypedArray
        // needs a destination of the matching length. A null game_list is written as -1, the
        // same marker writeTypedArray uses for null.
        dest.writeInt(this.game_list == null ? -1 : this.game_list.length);
        dest.writeTypedArray(this.game_list, 1700749);
    }

    public static final Creator<IdolGameFound> CREATOR = new Creator<IdolGameFound>() {
        @Override
        public IdolGameFound createFromParcel(Parcel source) {
            IdolGameFound bean = new IdolGameFound();
            bean.tip = source.readInt();
            bean.newon = source.readInt();
            // readParcelable finds the class name stored by writeParcelable and resolves it with
            // this class loader to reach that class's CREATOR.
            bean.game = source.readParcelable(IdolGameFoundTitle.class.getClassLoader());
            // Example: a two-item list is written as 2, then writeTypedArray writes 2 again plus
            // the items. Here size reads 2, a two-slot array is made, and readTypedArray consumes
            // the second 2 and the items.
            int size = source.readInt();
            if (size >= 0) {
                bean.game_list = new IdolGame[size];
                source.readTypedArray(bean.game_list, IdolGame.CREATOR);
            } else {
                // A null list was written as -1 twice. The first -1 was read as size; this read
                // consumes the second, so any later read starts at the right place, and game_list
                // stays null.
                source.readInt();
            }
            return bean;
        }

        @Override
        public IdolGameFound[] newArray(int size) {
            return new IdolGameFound[size];
        }
    };

}
