/*
 * Holds the style of an element nested in a vessel or image-group: explicit width and height, an
 * aspect ratio, paddings, margins and font style, filled by fastjson through the setters. It is
 * the only one of these beans with width, height and ratio together, so either an explicit height
 * or width / ratio can size an element.
 */
package com.ab.ads.entity.express;

/**
 * Style values of an element nested in a vessel or image-group, parsed by fastjson from
 * the layout answer (tmp_url). Sizes are in dp, colours are "rgba(r,g,b,a)" strings, ratio is
 * width / height.
 */
public class ValuesBeanXX {
    private float width;
    /**
     * Height in dp, 0 when absent. The other source of a height is width / ratio; for example,
     * width 120 and ratio 0.75 give 160 dp.
     */
    private float height;
    /**
     * As in ValuesBeanX, an absent ratio stays 0, and dividing a float by it gives Infinity or NaN
     * instead of throwing.
     */
    private float ratio;
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    /**
     * fontSize and fontColor stay 0 and null when their keys are absent.
     */
    private float fontSize;
    private String fontColor;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
