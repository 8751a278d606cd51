/*
 * Navigation data held in two arrays, main and secondary, which the class also makes
 * Java-serializable under a fixed version id.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.io.Serializable;
import java.util.Arrays;

public class HpNavigation extends ResponseBase implements Serializable {

    /**
     * A fixed id keeps previously serialized instances readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = 872390113106L;

    private Navigation[] main;

    private Navigation[] secondary;

    /**
     * @return the main
     */
    public Navigation[] getMain() {
        // Returns the stored array itself, so changes to its elements show up in this object.
        return main;
    }

    /**
     * @param main the main to set
     */
    public void setMain(Navigation[] main) {
        this.main = main;
    }

    /**
     * @return the secondary
     */
    public Navigation[] getSecondary() {
        return secondary;
    }

    /**
     * @param secondary the secondary to set
     */
    public void setSecondary(Navigation[] secondary) {
        this.secondary = secondary;
    }

    
    @Override
    public String toString() {
        // Arrays.toString prints each element's toString, or "null" when the array is null.
        return "HpNavigation{" +
                "main=" + Arrays.toString(main) +
                ", secondary=" + Arrays.toString(secondary) +
                '}';
    }
}
