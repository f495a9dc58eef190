// Stand-in for Minecraft 1.20.1's NbtCompound (intermediary class_2487): named ints and compounds,
// printed like the game's SNBT.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    private record NbtInt(int value) implements class_2520 {
        @Override
        public byte getType() {
            return 3;
        }

        @Override
        public String toString() {
            return Integer.toString(value);
        }
    }

    @Override
    public byte getType() {
        return 10;
    }

    public void method_10569(String key, int value) {
        entries.put(key, new NbtInt(value));
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    /** Type 99 matches any number. */
    public boolean method_10573(String key, int type) {
        class_2520 element = entries.get(key);
        return element != null && (element.getType() == type || type == 99 && element instanceof NbtInt);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof NbtInt number ? number.value() : 0;
    }

    @Override
    public String toString() {
        // Keys are written bare here, whereas the game's SNBT puts quotes around any key that
        // holds characters other than letters, digits and ._+-.
        return entries.entrySet().stream().map(entry -> entry.getKey() + ":" + entry.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
