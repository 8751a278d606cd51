/*
 * Pairs a scheme string with a package name, built from the JSON keys scheme and package_name and
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor move the two
 * strings in the same order, scheme then package_name.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class Idolsuportscheme implements Parcelable {
    private String scheme;
    private String package_name;


    public Idolsuportscheme() {

    }


    @JsonCreator
    public Idolsuportscheme(@JsonProperty("scheme") String scheme, @JsonProperty("package_name") String package_name) {
        this.scheme = scheme;
        this.package_name = package_name;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    @Override
    public String toString() {
        return "Idolsuportscheme{" +
                "scheme='" + scheme + '\'' +
                ", package_name='" + package_name + '\'' +
                '}';
    }

    /***************************************************************************
     * Parcelable
     */


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        // The order must match the Parcel constructor; swapping these lines would swap the two
        // values on the receiving side. Null strings are written and read back as null.
        dest.writeString(scheme);
        dest.writeString(package_name);

    }

    /**
     * The creator delegates to the protected Parcel constructor, so that constructor must stay in
     * step with writeToParcel.
     */
    public static final Creator<Idolsuportscheme> CREATOR = new Creator<Idolsuportscheme>() {
        @Override
        public Idolsuportscheme createFromParcel(Parcel in) {
            return new Idolsuportscheme(in);
        }

        @Override
        public Idolsuportscheme[] newArray( int size) {
            return new Idolsuportscheme[size];
        }
    };

    protected Idolsuportscheme(Parcel in) {
        this.scheme = in.readString();
        this.package_name = in.readString();
    }
}
