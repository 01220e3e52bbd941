// Stands in for the protection SDK's absent (obfuscated) error of its JSON-like object's put.
package d.a.b;

public final class Protection extends Exception {
}
