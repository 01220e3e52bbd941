// Stands in for the SDK's absent cache of hidden classes and methods (obfuscation): the methods found so far, by id.
// The hidden class table is not in the tree, so no class is found in it.
package app.tango.mapping;

import java.util.HashMap;
import java.util.Map;

final class ReflectionCache {
    static final Map<Integer, Object> methods = new HashMap<>();

    static Object loadClass(int offset, int length, char key) throws ClassNotFoundException {
        throw new ClassNotFoundException();
    }
}
