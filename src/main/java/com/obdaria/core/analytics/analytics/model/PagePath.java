/*
 * Names a screen by position, as a section and four subsections set through the constructor or the
 * setters. The page name is built from whichever parts hold text.
 */
package com.obdaria.core.analytics.analytics.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a tracked screen sits: a section and up to four subsections, as in
 * new PagePath("shop", "account", "account-main"). Its text is the parts that are set, joined by
 * ":" ("shop:account:account-main"), which is the page name sent to analytics.
 */
public class PagePath implements Cloneable {

    private String section;
    private String subsection1;
    private String subsection2;
    private String subsection3;
    private String subsection4;

    /**
     * Takes names in order. Fewer than five leave the rest null and any past the fifth are
     * ignored, so new PagePath("shop") has only a section. A null array, which a Java caller can
     * pass, leaves every part null.
     */
    public PagePath(String... names) {
        section = part(names, 0);
        subsection1 = part(names, 1);
        subsection2 = part(names, 2);
        subsection3 = part(names, 3);
        subsection4 = part(names, 4);
    }

    private static String part(String[] names, int index) {
        return names != null && names.length > index ? names[index] : null;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubsection1() {
        return subsection1;
    }

    public void setSubsection1(String subsection1) {
        this.subsection1 = subsection1;
    }

    public String getSubsection2() {
        return subsection2;
    }

    public void setSubsection2(String subsection2) {
        this.subsection2 = subsection2;
    }

    public String getSubsection3() {
        return subsection3;
    }

    public void setSubsection3(String subsection3) {
        this.subsection3 = subsection3;
    }

    public String getSubsection4() {
        return subsection4;
    }

    public void setSubsection4(String subsection4) {
        this.subsection4 = subsection4;
    }

    @Override
    public PagePath clone() {
        try {
            // The field-by-field copy shares the strings, which cannot change, so setters on the
            // copy never reach the original. Because the class is Cloneable, the exception is
            // unreachable.
            return (PagePath) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{section, subsection1, subsection2, subsection3, subsection4}) {
            // Empty parts are skipped like null ones: "shop", "", "main" gives "shop:main", and no
            // parts at all gives an empty string.
            if (part != null && !part.isEmpty()) {
                parts.add(part);
            }
        }
        return String.join(":", parts);
    }
}
