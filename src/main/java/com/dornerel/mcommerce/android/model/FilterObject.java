package com.dornerel.mcommerce.android.model;

import java.util.Objects;

/**
 * One entry of the search/product-list filter panel: a facet value (e.g. a brand or a price
 * range) of a {@link FilterType}, or a group title / "see more" row. Two filters are the same when
 * name and type match, so a rebuilt list can carry the user's selection over.
 */
public class FilterObject implements java.io.Serializable {
    private final String name;
    private final FilterType type;
    private boolean selected;
    private boolean visible;
    private boolean expanded;
    private final Integer count;
    private final String rangeStart;
    private final String rangeEnd;
    private String facetId;
    private String groupName = "";

    private FilterObject(FilterObjectBuilder builder) {
        this.name = builder.name;
        this.type = builder.type;
        this.selected = builder.selected;
        this.count = builder.count;
        this.rangeStart = builder.rangeStart;
        this.rangeEnd = builder.rangeEnd;
        this.facetId = builder.facetId;
    }

    public String getName() {
        return name;
    }

    public FilterType getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public Integer getCount() {
        return count;
    }

    public String getRangeStart() {
        return rangeStart;
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    public String getFacetId() {
        return facetId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName != null ? groupName : "";
    }

    /** A separate entry with the same values (a sheet edits its copies, not the list's own). */
    public FilterObject copy() {
        FilterObject copy = new FilterObjectBuilder(name, type, selected)
                .count(count).range(rangeStart, rangeEnd).facetId(facetId).build();
        copy.visible = visible;
        copy.expanded = expanded;
        copy.groupName = groupName;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterObject)) return false;
        FilterObject other = (FilterObject) o;
        return Objects.equals(name, other.name) && type == other.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    /** Builds a filter entry: name, type and initial selection, optionally a count and a range. */
    public static class FilterObjectBuilder {
        private final String name;
        private final FilterType type;
        private final boolean selected;
        private Integer count;
        private String rangeStart;
        private String rangeEnd;
        private String facetId;

        public FilterObjectBuilder(String name, FilterType type, boolean selected) {
            this.name = name;
            this.type = type;
            this.selected = selected;
        }

        public FilterObjectBuilder count(Integer count) {
            this.count = count;
            return this;
        }

        public FilterObjectBuilder range(String start, String end) {
            this.rangeStart = start;
            this.rangeEnd = end;
            return this;
        }

        /** The facet (of the search service's dynamic facets) the entry filters by. */
        public FilterObjectBuilder facetId(String facetId) {
            this.facetId = facetId;
            return this;
        }

        public FilterObject build() {
            return new FilterObject(this);
        }
    }
}
