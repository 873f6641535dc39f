/*
 * Runs the library against the game classes: rules are registered through Gamerule, a
 * MinecraftServer or class_310 is built on a temporary world folder, console lines are fed in, and
 * values are read back with Gamerule.get. A server saves its rules when its input ends, and the
 * next server built in the same test loads them.
 */
package io.github.quaronix.libgamerule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import io.github.quaronix.libgamerule.rules.BooleanRule;
import io.github.quaronix.libgamerule.rules.DoubleRule;
import io.github.quaronix.libgamerule.rules.EnumRule;
import io.github.quaronix.libgamerule.rules.IntRule;
import io.github.quaronix.libgamerule.rules.StringRule;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameruleTest {
    /**
     * Both constants print as m and SPECIAL has a body of its own, so the tests can tell matching
     * by name() from matching by toString or by case.
     */
    enum Mode { PLAIN, SPECIAL { }; public String toString() { return "m"; } }

    @TempDir
    Path world;

    /**
     * Feeds the lines as one input; run saves the rules file once that input ends, with no stop
     * line needed.
     */
    static void console(MinecraftServer server, String... lines) throws Exception {
        server.run(new Scanner(String.join("\n", lines)));
    }

    @Test
    void registersAfterATableExistsAndReadsOnAClient() throws Exception {
        new class_310(world);
        // lateInt is registered after the client's server has built its rule table, yet its
        // default of 4 is expected back.
        assertEquals(4, Gamerule.get(Gamerule.register("lateInt", IntRule.create(4))));
    }

    @Test
    void setsEachKindRefusesBadValuesAndQueriesThemAfterARestart() throws Exception {
        var flag = Gamerule.register("setFlag", BooleanRule.create(false));
        var number = Gamerule.register("setInt", IntRule.create(3, 0, 10));
        var ratio = Gamerule.register("setRatio", DoubleRule.create(0.5, 0, 1));
        var motd = Gamerule.register("setMotd", StringRule.create(""));
        var mode = Gamerule.register("setMode", EnumRule.create(Mode.SPECIAL));
        // The inputs 11, 1.5 and special are refused, so those lines only print an error and the
        // earlier values stay. The text rule gets " a  b" with its leading space, because the
        // console splits off at most three words.
        console(new MinecraftServer(world), "gamerule setFlag true", "gamerule setInt 10", "gamerule setInt 11", "gamerule setRatio 0.25",
                "gamerule setRatio 1.5", "gamerule setMotd  a  b", "gamerule setMode PLAIN", "gamerule setMode special");
        assertEquals("Gamerule setInt is currently set to: 10", new MinecraftServer(world).method_3767().execute(null, "setInt", null));
        Gamerule.register("setLate", IntRule.create(0));
        // These are the values the second server loaded from the file the first one saved.
        assertEquals(List.of(true, 10, 0.25, " a  b", Mode.PLAIN), List.of(Gamerule.get(flag), Gamerule.get(number), Gamerule.get(ratio), Gamerule.get(motd), Gamerule.get(mode)));
    }

    @Test
    void notifiesACustomTypeWithTheServerAndTheRule() throws Exception {
        List<Object> calls = new ArrayList<>();
        Gamerule.register("notified", Gamerule.<IntRule>createRuleType(IntegerArgumentType::integer, type -> new IntRule(type, 0), (server, rule) -> calls.addAll(List.of(server, rule.get()))));
        MinecraftServer server = new MinecraftServer(world);
        console(server, "gamerule notified 5");
        // The notifier ran exactly once, with the server whose console ran the command and with
        // the new value.
        assertEquals(List.of(server, 5), calls);
    }

    @Test
    void loadsSavedTextAsTheRuleClassesSay() throws Exception {
        var flag = Gamerule.register("savedFlag", BooleanRule.create(true));
        Gamerule.register("savedInt", IntRule.create(0));
        Gamerule.register("savedRatio", DoubleRule.create(0));
        Gamerule.register("savedMode", EnumRule.create(Mode.PLAIN));
        Path rules = world.resolve("gamerules.properties");
        Files.writeString(rules, "savedFlag=TRUE");
        new MinecraftServer(world);
        // The saved text TRUE loads as false instead of leaving the default true.
        assertEquals(false, Gamerule.get(flag));
        // One past Integer.MAX_VALUE, a comma decimal and a lowercase constant name must each make
        // the constructor, which loads the file, throw IllegalArgumentException.
        for (String saved : List.of("savedInt=2147483648", "savedRatio=1,5", "savedMode=plain")) {
            Files.writeString(rules, saved);
            assertThrows(IllegalArgumentException.class, () -> new MinecraftServer(world), saved);
        }
    }
}
