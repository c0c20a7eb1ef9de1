/*
 * Holds a single position set at construction; nothing changes it afterward.
 */
package com.jalvelix.android.event;

public class CurriculumPlayEvent {

    private int position;

    public CurriculumPlayEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
