// Stand-in for Bukkit's NamespacedKey.
package org.bukkit;

/**
 * Keys with equal text are not equal here, unlike in Bukkit.
 */
public final class NamespacedKey {
    private final String namespace;
    private final String key;

    private NamespacedKey(String namespace, String key) {
        this.namespace = namespace;
        this.key = key;
    }

    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
