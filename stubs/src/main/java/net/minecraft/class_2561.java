// Stand-in for Minecraft 1.20.1's Text (intermediary class_2561): translatable, literal and empty text.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43471(String key) {
        return new class_5250(key, null);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, null, args);
    }

    static class_5250 method_43470(String string) {
        return new class_5250(null, string);
    }

    static class_5250 method_43473() {
        return new class_5250(null, "");
    }
}
