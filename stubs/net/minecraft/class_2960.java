// Stand-in for Minecraft 1.21: Identifier.
package net.minecraft;

public final class class_2960 {
    private final String id;

    private class_2960(String id) {
        this.id = id;
    }

    /**
     * Joins namespace and path without checking their characters, unlike Minecraft, which throws
     * on an invalid identifier.
     */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace + ":" + path);
    }

    @Override
    public String toString() {
        return id;
    }
}
