/*
 * Drives the plugin through the Server in stubs: each test passes script lines to play, which
 * collects all printed output as one string. The tests then check that string for reminder
 * replies, death messages and error replies.
 */
package me.liam.operator_tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class OperatorToolsTest {

    /**
     * Each call builds a new Server, which loads and enables a new plugin instance, so reminders
     * and attackers never carry over between tests.
     */
    private static String play(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
        for (String line : lines) {
            server.play(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void remindersAreSetAndListedPerPlayer() throws Exception {
        // Alex has no reminders, so he gets only the header; Steve's two reminders are expected in
        // the order they were set.
        assertEquals("[Steve] §aReminder set: feed the cats\n[Steve] §aReminder set: sleep\n[Alex] §aYour reminders:\n"
                + "[Steve] §aYour reminders:\n[Steve] §e- feed the cats\n[Steve] §e- sleep\n",
                play("Steve /reminder feed the cats", "Steve /reminder sleep", "Alex /reminders", "Steve /reminders"));
    }

    @Test
    void deathMessagesNameTheLastAttacker() throws Exception {
        String[] out = play("hit Alex Zombie", "hit Steve Zombie", "hit Steve Alex", "die Steve", "die Alex", "die Steve")
                .split("\n");
        // Zombie hit Steve first and Alex hit him last, so only Alex may be named; the regex
        // rejects any Z before it.
        assertTrue(out[0].matches("§cSteve [^Z]*Alex.*"), out[0]);
        assertTrue(out[1].matches("§cAlex .*Zombie.*"), out[1]);
        // Steve's second death is expected to find no attacker on record.
        assertTrue(out[2].matches("§cSteve .*an unknown force.*"), out[2]);
    }

    @Test
    void errorsAreTold() throws Exception {
        assertEquals("[Steve] §cUsage: /reminder <thing to be reminded about>\n"
                + "[console] §cOnly players can use this command.\n", play("Steve /reminder", "/reminders"));
    }
}
