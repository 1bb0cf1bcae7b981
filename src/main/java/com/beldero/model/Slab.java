package com.beldero.model;

/**
 * One commission slab: the amount range min to max and the commission paid in it, as a percent
 * or a flat amount.
 */
public class Slab {

    /**
     * Nothing here says whether min and max are inclusive or checks that min is at most max.
     */
    private int min;
    private int max;
    private boolean ispercent;
    private String commission;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Named getIspercent, while DataOuter uses ispercent().
     */
    public boolean getIspercent() {
        return ispercent;
    }

    public void setIspercent(boolean ispercent) {
        this.ispercent = ispercent;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

}
