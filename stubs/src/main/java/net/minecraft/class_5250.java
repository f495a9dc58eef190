// Stand-in for Minecraft 1.20.1's MutableText (intermediary class_5250): keeps its formatting and
// resolves a translation key through every mod's assets/<mod id>/lang/en_us.json, formatting its
// arguments as the game does (%s, %1$s, %%); an unknown key shows as the key.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.launch.StubLauncher;

public class class_5250 implements class_2561 {
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> language;

    public final List<class_124> formatting = new ArrayList<>();
    private final String key;
    private final String literal;
    private final Object[] args;

    class_5250(String key, String literal, Object... args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        Matcher matcher = ARGUMENT.matcher(language().getOrDefault(key, key));
        StringBuilder result = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            String replacement = "%";
            if (matcher.group(2).equals("s")) {
                // An index past the end of args throws here, where the game shows the unformatted
                // translation instead.
                Object arg = args[matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1];
                replacement = arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        return matcher.appendTail(result).toString();
    }

    /**
     * Only the mods' en_us.json files are read, once, so vanilla keys show as the key; the game
     * resolves through the selected language and every resource pack.
     */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            StubLauncher.mods().forEach(mod -> {
                String path = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
                try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream(path)) {
                    if (in != null) language.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                            new TypeToken<Map<String, String>>() { }.getType()));
                } catch (IOException exception) {
                    throw new IllegalStateException("Could not read " + path, exception);
                }
            });
        }
        return language;
    }
}
