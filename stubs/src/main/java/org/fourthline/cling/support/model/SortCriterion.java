// Stand-in for Cling's org.fourthline.cling.support.model.SortCriterion: one sort key of a
// Browse, "+property" or "-property".
package org.fourthline.cling.support.model;

public class SortCriterion {

    private final boolean ascending;
    private final String propertyName;

    public SortCriterion(boolean ascending, String propertyName) {
        this.ascending = ascending;
        this.propertyName = propertyName;
    }

    public boolean isAscending() {
        return ascending;
    }

    public String getPropertyName() {
        return propertyName;
    }

    @Override
    public String toString() {
        return (ascending ? "+" : "-") + propertyName;
    }
}
