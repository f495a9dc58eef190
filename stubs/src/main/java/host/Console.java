// The host's console: reads lines from standard input, runs each on the host and prints what the
// game would show, until "stop" or the end of input.
package host;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_1268;

public final class Console {
    private static final String HELP = "commands: /<command>, op N, creative, hold ID [main|off], tooltip, use [main|off], screen, click X Y, "
            + "esc, resize W H, tick [N], status, block X Y Z, clear, rejoin, respawn, travel, stop";

    private Console() {
    }

    public static void main(String[] args) throws IOException {
        Host host = new Host();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                String shown = run(host, line.trim().split("\\s+"));
                if (shown != null) System.out.println(shown);
            } catch (CommandSyntaxException | RuntimeException exception) {
                System.out.println("error: " + exception.getMessage());
            }
        }
        host.stop();
    }

    private static String run(Host host, String[] words) throws CommandSyntaxException {
        if (words[0].startsWith("/")) return "result: " + host.command(String.join(" ", words).substring(1));
        switch (words[0]) {
            case "op" -> host.permissionLevel = Integer.parseInt(words[1]);
            case "creative" -> {
                return host.creative();
            }
            case "hold" -> host.hold(words[1], hand(words, 2));
            case "tooltip" -> {
                return host.tooltip();
            }
            case "use" -> host.use(hand(words, 1));
            case "screen" -> {
                return host.screen();
            }
            case "click" -> host.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "esc" -> host.client.method_1507(null);
            case "resize" -> host.resize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "tick" -> host.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "status" -> {
                return host.status();
            }
            case "block" -> host.block(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "clear" -> host.clear();
            case "rejoin" -> {
                return "saved: " + host.rejoin();
            }
            case "respawn" -> host.respawn();
            case "travel" -> {
                return "now in " + host.travel();
            }
            default -> {
                return HELP;
            }
        }
        return null;
    }

    private static class_1268 hand(String[] words, int index) {
        String hand = words.length > index ? words[index] : "main";
        return switch (hand) {
            case "main" -> class_1268.field_5808;
            case "off" -> class_1268.field_5810;
            default -> throw new IllegalArgumentException("A hand is main or off, not " + hand);
        };
    }
}
