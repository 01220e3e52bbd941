package com.dornerel.client.android.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * The class generically supplies Case Agnostic methods to the HashSet class.
 * 
 */
public class CaseAgnosticHashSetWrapper extends HashSet<String> {

    private static final long serialVersionUID = -952364724055968055L;

    private Map<String, String> mWorkingMap;

    private String[] mStringArrayResources;

    /**
     * A null or empty array throws IllegalArgumentException. Duplicates differing only in case
     * collapse to the first spelling.
     */
    public CaseAgnosticHashSetWrapper(String[] stringArrayResources) {
        if (stringArrayResources == null
                || (stringArrayResources != null && stringArrayResources.length == 0))
            throw new IllegalArgumentException("Parameter stringArrayResources should not be null or empty");

        this.mStringArrayResources = stringArrayResources;

        // Upper-cased key mapped to the original string.
        this.mWorkingMap = new HashMap<String, String>();
        for (String store : mStringArrayResources) {
            this.add(store);
        }

    }

    /**
     * Add an item to the hash map.
     * 
     * @return true if the item did <b>Not</b> exist, else it returns false
     * 
     */
    @Override
    public boolean add(String item) {
        boolean result = false;
        // If not exists, then there was no return value - so it didn't exist.
        if (!mWorkingMap.containsKey(item.toUpperCase())) {
            // The first spelling wins: add("Foo") then add("FOO") returns false, and iteration
            // still yields "Foo".
            String ret = mWorkingMap.put(item.toUpperCase(), item);
            if (ret == null)
                result = true;
        }

        return result;
    }

    @Override
    public void clear() {
        mWorkingMap.clear();

    }

    @Override
    public boolean contains(Object storeToCheck) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException.
        return mWorkingMap.containsKey(((String) storeToCheck).toUpperCase());
    }

    @Override
    public boolean isEmpty() {
        return mWorkingMap.size() == 0;
    }

    @Override
    public Iterator<String> iterator() {
        return mWorkingMap.values().iterator();
    }

    @Override
    public boolean remove(Object storeToRemove) {
        return mWorkingMap.remove(((String) storeToRemove).toUpperCase()) != null;
    }

    @Override
    public int size() {
        return mWorkingMap.size();
    }

    /**
     * Returns true even when every item was already present.
     */
    @Override
    public boolean addAll(Collection<? extends String> storesToAdd) {

        for (String store : storesToAdd) {
            if (!mWorkingMap.containsKey(store.toUpperCase())) {
                this.add(store);
            }
        }

        return true;
    }

}
