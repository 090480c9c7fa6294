/*
 * A typed ArrayList of LocalModelItem built the same way: each Object-taking contains, indexOf,
 * lastIndexOf and remove rejects anything that is not a LocalModelItem. It then hands off to an
 * overload that calls the matching ArrayList method.
 */
package com.bf.birdsong.data.local.json;

import com.bf.birdsong.common.KeepClass;

import java.util.ArrayList;

@KeepClass
public final class LocalModel extends ArrayList<LocalModelItem> {

    public boolean contains(LocalModelItem localModelItem) {
        return super.contains(localModelItem);
    }

    public int indexOf(LocalModelItem localModelItem) {
        return super.indexOf(localModelItem);
    }

    public int lastIndexOf(LocalModelItem localModelItem) {
        return super.lastIndexOf(localModelItem);
    }

    /**
     * Shifts later elements left by one, as ArrayList.remove(int) does, and returns the element
     * that was removed.
     */
    public final LocalModelItem removeItem(int index) {
        return removeAt(index);
    }

    /**
     * A null argument fails the instanceof test, so it yields false here and -1 from indexOf and
     * lastIndexOf, whatever the list holds.
     */
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof LocalModelItem)) {
            return false;
        }
        return contains((LocalModelItem) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof LocalModelItem)) {
            return -1;
        }
        return indexOf((LocalModelItem) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof LocalModelItem)) {
            return -1;
        }
        return lastIndexOf((LocalModelItem) obj);
    }

    public boolean remove(LocalModelItem localModelItem) {
        return super.remove(localModelItem);
    }

    /**
     * Removes only the first equal element; a non-item returns false and leaves the list
     * unchanged.
     */
    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof LocalModelItem)) {
            return false;
        }
        return remove((LocalModelItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    public LocalModelItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
