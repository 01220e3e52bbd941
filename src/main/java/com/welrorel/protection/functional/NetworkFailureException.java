/*
 * Wraps a source iterator so that each call to next returns two consecutive source elements joined
 * into one value by onOptionsItemSelected.Receiver. The first element of a pair is held in pending
 * between calls. hasNext reads that first element early to check that a partner follows, so
 * hasNext and next both rely on pending and must agree on it. Null source elements are rejected
 * with NullPointerException.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

// Iterates a source iterator two elements at a time, yielding each pair.
public final class NetworkFailureException<E> implements Iterator {
    // Obfuscation counters, updated on every call.
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * First element of the pair being built, or null when nothing is buffered; null elements are
     * refused, so null here always means an empty slot.
     */
    private E pending;
    private final Iterator<E> source;

    /**
     * Private, so the static protection factory is the only way to create one.
     */
    private NetworkFailureException(Iterator<E> it) {
        this.source = it;
    }

    @Override
    public final boolean hasNext() {
        int i = counterA;
        int i1 = (i & ~7 | ~i & 7) - ~-(-((i & 7) << 1)) - 1;
        counterB = i1 % 128;
        // Checked before pending, so a leftover buffered element with no partner left in the
        // source makes this return false.
        if (!this.source.hasNext()) {
            int i2 = counterB;
            int i3 = (i2 & ~0x4f | ~i2 & 0x4f) + ((i2 & 0x4f) << 1);
            counterA = i3 % 128;
            if (i3 % 2 == 0) {
                ((NetworkFailureException) null).superHashCode();
            }
            return false;
        }
        int i4 = counterB;
        int i5 = i4 ^ 0xb;
        int i6 = (i4 & 0xb) << 1;
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        counterA = i7 % 128;
        boolean hasPending;
        if (i7 % 2 == 0) {
            E current = this.pending;
            int length = ((Object[]) null).length;
            hasPending = current != null;
        } else {
            hasPending = this.pending != null;
        }
        // An element is buffered only after its partner was seen to exist, so the pair is already
        // known to be complete.
        if (hasPending) {
            i4 += 54;
            int i8 = i4 - 1;
            counterA = i8 % 128;
            return true;
        }
        // Buffer the first element of the pair and report whether its partner exists.
        int i8 = (i4 & 0x2c) + (i4 | 0x2c);
        int i9 = (i8 & ~0) + (i8 | 0xffffffff);
        counterA = i9 % 128;
        E first = this.source.next();
        // A null first element would look like an empty pending slot, so it is refused instead of
        // stored.
        if (first == null) {
            throw new NullPointerException();
        }
        this.pending = first;
        // For the source a, b, c, the first call buffers a, sees b and returns true; after next,
        // the second call buffers c, finds nothing and returns false, and c is never returned.
        boolean hasNext = this.source.hasNext();
        int i10 = counterA;
        int i11 = (i10 | 1) << 1;
        int i12 = -(i10 ^ 1);
        int i13 = (i11 & i12) + (i12 | i11);
        counterB = i13 % 128;
        if (i13 % 2 != 0) {
            ((NetworkFailureException) null).superHashCode();
        }
        return hasNext;
    }

    @Override
    public final void remove() {
        // Removal is not supported, and any call throws.
        throw new IllegalStateException();
    }

    @Override
    public final Object next() {
        int i = counterA;
        int i1 = i ^ 0x23;
        int i2 = (i & 0x23 | i1) << 1;
        int i3 = -i1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        int i5 = i4 % 128;
        counterB = i5;
        // Buffers the first element here when next is called without a prior hasNext.
        if (this.pending == null) {
            int i6 = (i5 ^ 0x15 | i5 & 0x15) << 1;
            int i7 = -(~i5 & 0x15 | i5 & ~0x15);
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            counterA = i8 % 128;
            E first = this.source.next();
            if (i8 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (first == null) {
                throw new NullPointerException();
            }
            this.pending = first;
            int i9 = counterB;
            int i10 = i9 & 0x25;
            int i11 = i10 + (i9 ^ 0x25 | i10);
            counterA = i11 % 128;
        }
        // The partner comes straight from source.next, so a missing partner shows up as whatever
        // the source throws, which is NoSuchElementException for standard iterators.
        com.welrorel.protection.model.onOptionsItemSelected Receiver = com.welrorel.protection.model.onOptionsItemSelected.Receiver(this.pending, this.source.next());
        // Clearing pending lets the next hasNext or next call start a new pair.
        this.pending = null;
        int i12 = counterB + 12 - 1;
        counterA = i12 % 128;
        return Receiver;
    }

    /**
     * Returns the wrapper typed as an iterator of pairs of the source element type.
     */
    public static <E> Iterator<com.welrorel.protection.model.onOptionsItemSelected<E, E>> protection(Iterator<E> it) {
        NetworkFailureException pairIterator = new NetworkFailureException<>(it);
        int i = counterA;
        int i1 = (i & 0x25) + (i | 0x25);
        counterB = i1 % 128;
        return pairIterator;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
