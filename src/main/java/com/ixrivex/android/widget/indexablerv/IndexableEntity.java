package com.ixrivex.android.widget.indexablerv;

/**
 * An entry of an IndexableLayout list: the field it is indexed by (a name) and the pinyin the
 * layout worked out for that field.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
