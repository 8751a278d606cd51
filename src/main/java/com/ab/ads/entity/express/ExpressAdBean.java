/*
 * Root of the express-ad node tree, where every level pairs a type string with a values bean and
 * children nest as ChildrenBeanX, then ChildrenBean, then the leaf ChildrenBeanXXX.
 */
package com.ab.ads.entity.express;

import java.util.List;

public class ExpressAdBean {
    private String type;
    private ValuesBean values;
    private List<List<ChildrenBeanX>> children;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ValuesBean getValues() {
        return values;
    }

    public void setValues(ValuesBean values) {
        this.values = values;
    }

    public List<List<ChildrenBeanX>> getChildren() {
        return children;
    }

    public void setChildren(List<List<ChildrenBeanX>> children) {
        this.children = children;
    }
}
