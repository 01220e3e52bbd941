/*
 * String-list set operations that keep duplicates and order; each returns a new ArrayList and
 * leaves both inputs unchanged.
 */
package com.dornerel.client.android.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static List<String> subtract(final List<String> list1, final List<String> list2) {
        final List<String> result = new ArrayList<String>(list1);
        for(final String element : list2) {
            // remove drops only the first equal element, so ["a","a","b"] minus ["a"] gives
            // ["a","b"].
            result.remove(element);
        }
        return result;
    }

    public static List<String> sum(final List<String> list1, final List<String> list2) {
        final List<String> sum = union(list1, list2);
        final List<String> intersection = intersection(list1, list2);
        // The union keeps both copies of a shared element and the subtraction removes only one, so
        // [a,b] and [b,c] give [a,b,c].
        return subtract(sum, intersection);
    }

    public static List<String> union(final List<String> list1, final List<String> list2) {
        final List<String> result = new ArrayList<>(list1);
        result.addAll(list2);
        return result;
    }

    public static List<String> intersection(final List<String> list1, final List<String> list2) {
        final List<String> result = new ArrayList<>();
        // Order and duplicates follow list2: [a] and [a,a] give [a,a].
        for(final String element : list2) {
            if(list1.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }

}
