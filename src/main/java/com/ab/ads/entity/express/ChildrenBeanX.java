/*
 * Second level of the express-ad node tree, held in ExpressAdBean's children list; it pairs a type
 * string and a ValuesBeanX payload with a two-dimensional list of ChildrenBean nodes one level
 * down.
 */
package com.ab.ads.entity.express;

import java.util.List;

public class ChildrenBeanX {
    private String type;
    private ValuesBeanX values;
    private List<List<ChildrenBean>> children;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ValuesBeanX getValues() {
        return values;
    }

    public void setValues(ValuesBeanX values) {
        this.values = values;
    }

    public List<List<ChildrenBean>> getChildren() {
        return children;
    }

    public void setChildren(List<List<ChildrenBean>> children) {
        this.children = children;
    }
}
