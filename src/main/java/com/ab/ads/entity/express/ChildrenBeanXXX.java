/*
 * Leaf of the express-ad node tree: a type string and its ValuesBeanXXX payload, with no children
 * list below it.
 */
package com.ab.ads.entity.express;

public class ChildrenBeanXXX {
    private String type;
    private ValuesBeanXXX values;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ValuesBeanXXX getValues() {
        return values;
    }

    public void setValues(ValuesBeanXXX values) {
        this.values = values;
    }
}
