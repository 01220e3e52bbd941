// Stands in for the protection SDK's absent pair (obfuscated name) that the pair iterator yields.
package com.welrorel.protection.model;

public final class onOptionsItemSelected<A, B> {
    public final A first;
    public final B second;

    private onOptionsItemSelected(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> onOptionsItemSelected<A, B> Receiver(A first, B second) {
        return new onOptionsItemSelected<>(first, second);
    }
}
