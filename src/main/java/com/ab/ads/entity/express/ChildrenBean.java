/*
 * Third level of the express-ad node tree: a node with a type string, a ValuesBeanXX payload and a
 * two-dimensional list of ChildrenBeanXXX nodes.
 */
package com.ab.ads.entity.express;

import java.util.List;

public class ChildrenBean {
    private String type;
    private ValuesBeanXX values;
    /**
     * Leaf level of the tree, since ChildrenBeanXXX holds no children list of its own.
     */
    private List<List<ChildrenBeanXXX>> children;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ValuesBeanXX getValues() {
        return values;
    }

    public void setValues(ValuesBeanXX values) {
        this.values = values;
    }

    public List<List<ChildrenBeanXXX>> getChildren() {
        return children;
    }

    public void setChildren(List<List<ChildrenBeanXXX>> children) {
        this.children = children;
    }
}
