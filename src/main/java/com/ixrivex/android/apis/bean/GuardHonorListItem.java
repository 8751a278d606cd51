/*
 * Pairs one GuardRankItem with an int position in public fields that the constructor sets and
 * toString prints.
 */
package com.ixrivex.android.apis.bean;

public class GuardHonorListItem {
    public GuardRankItem guardHonor;
    public int position;

    public GuardHonorListItem(GuardRankItem guardHonor, int position) {
        this.guardHonor = guardHonor;
        this.position = position;
    }

    @Override
    public String toString() {
        return "GuardHonorListItem{" +
                "guardHonor=" + guardHonor +
                ", position=" + position +
                '}';
    }
}
