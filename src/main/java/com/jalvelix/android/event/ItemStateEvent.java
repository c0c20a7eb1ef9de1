/*
 * Carries an item name and flag with a count that starts at 0; withItemCount overwrites the count
 * on this same instance and returns it, so new ItemStateEvent(name, true).withItemCount(5) yields
 * a count of 5.
 */
package com.jalvelix.android.event;

public class ItemStateEvent {

    private String itemName;
    private int itemCount;
    private boolean itemFlag;

    public ItemStateEvent(String itemName, boolean itemFlag) {
        this.itemName = itemName;
        this.itemFlag = itemFlag;
        this.itemCount = 0;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemCount() {
        return itemCount;
    }

    public boolean isItemFlag() {
        return itemFlag;
    }

    public ItemStateEvent withItemCount(int count) {
        this.itemCount = count;
        return this;
    }
}
