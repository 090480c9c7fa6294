/*
 * An ArrayList of BaseLocalModelItem whose Object-typed lookups and removals first check the
 * argument's type, then delegate to typed overloads that call the ArrayList methods. size goes
 * through getSize, and removeItem goes through removeAt, both ending at the superclass.
 */
package com.bf.birdsong.data.local.json;

import com.bf.birdsong.common.KeepClass;

import java.util.ArrayList;

@KeepClass
public final class BaseLocalModel extends ArrayList<BaseLocalModelItem> {

    public boolean contains(BaseLocalModelItem baseLocalModelItem) {
        return super.contains(baseLocalModelItem);
    }

    public int indexOf(BaseLocalModelItem baseLocalModelItem) {
        return super.indexOf(baseLocalModelItem);
    }

    public int lastIndexOf(BaseLocalModelItem baseLocalModelItem) {
        return super.lastIndexOf(baseLocalModelItem);
    }

    public final BaseLocalModelItem removeItem(int index) {
        return removeAt(index);
    }

    /**
     * The instanceof test is false for null and for foreign types, so contains(null) returns false
     * even if a null element was added, and contains("x") returns false without a scan.
     */
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof BaseLocalModelItem)) {
            return false;
        }
        return contains((BaseLocalModelItem) obj);
    }

    /**
     * Returns -1 for non-items, including null, which matches ArrayList's not-found value.
     */
    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof BaseLocalModelItem)) {
            return -1;
        }
        return indexOf((BaseLocalModelItem) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof BaseLocalModelItem)) {
            return -1;
        }
        return lastIndexOf((BaseLocalModelItem) obj);
    }

    public boolean remove(BaseLocalModelItem baseLocalModelItem) {
        return super.remove(baseLocalModelItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof BaseLocalModelItem)) {
            return false;
        }
        return remove((BaseLocalModelItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * ArrayList.remove(int) throws IndexOutOfBoundsException for an index below 0 or at or past
     * the size.
     */
    public BaseLocalModelItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
