/*
 * Wraps one IdolCard together with its position for list display, with a row type that defaults to
 * content.
 */
package com.ixrivex.android.activity.main.idolcard;

public class IdolCardItem {
    public static final int TYPE_MAIN_CONTENT = 0;
    /**
     * Defined as a row type but never assigned in this class; callers set itemMainType to use it.
     */
    public static final int TYPE_MAIN_COUNT = 1;

    public int itemMainType = TYPE_MAIN_CONTENT;

    public IdolCard idolCard;

    /**
     * Set by the caller at construction; nothing here keeps it in step with the list.
     */
    public int position;

    public IdolCardItem(IdolCard idolCard, int position) {
        this.idolCard = idolCard;
        this.position = position;
    }

	@Override
	public String toString() {
		return "IdolCardItem{" +
				"idolCard=" + idolCard +
				", position=" + position +
				'}';
	}
}
