/*
 * Holds the box of an ad mark inside an image: fixed width and height plus paddings and margins,
 * filled by fastjson through the setters. It has no ratio and no font fields, so its size comes
 * only from width and height, and any ratio or font key in its JSON is left unread.
 */
package com.ab.ads.entity.express;

/**
 * Style values of an ad mark nested in an image, parsed by fastjson from
 * the layout answer (tmp_url). Sizes are in dp, colours are "rgba(r,g,b,a)" strings, ratio is
 * width / height.
 */
public class ValuesBeanXXX {
    /**
     * Width and height in dp, both 0 when absent; at density 2, a 30 by 15 dp mark becomes 60 by
     * 30 px.
     */
    private float width;
    private float height;
    /**
     * Padding sits inside the mark's box and margin outside it, each side set on its own.
     */
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;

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
}
