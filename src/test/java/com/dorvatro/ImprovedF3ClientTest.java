/*
 * Launches the game end to end and checks start-up and key handling. It checks that the mod's main
 * entrypoint logs before the client one, that F3 draws the mod's overlay, and that key B opens the
 * settings screen only once a tick has passed.
 */
package com.dorvatro;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImprovedF3ClientTest {
    @TempDir
    Path gameDir;

    @Test
    void loadingCallsBothEntrypointsInOrderAndAppliesTheMixin() throws Exception {
        String out = Game.run(gameDir, "key F3", "frame");
        int main = out.indexOf("DorvaTro mod initialized!");
        int client = out.indexOf("DorvaTro client initialized!");
        // client > main fails both when either message is absent and when they come in the wrong
        // order.
        assertTrue(main >= 0 && client > main, out);
        assertTrue(out.contains("text (6,6) gold:\"Minecraft \" white:\"1.21\""), out);
        // The test treats "(vanilla)" in the output as the game's own overlay having been drawn.
        assertFalse(out.contains("(vanilla)"), out);
    }

    @Test
    void keyBOpensTheSettingsOnTheNextTickOverTheScreenBefore() throws Exception {
        String out = Game.run(gameDir, "key B", "frame", "tick", "frame", "esc");
        // Only the frame after the tick shows the screen.
        assertTrue(out.indexOf("screen: Improved F3 Settings") < out.indexOf("gradient"), out);
        // Equal first and last index means exactly one "gradient" line in the whole run.
        assertTrue(out.indexOf("gradient") == out.lastIndexOf("gradient"), out);
        assertTrue(out.contains("text (153,15) #ffffff:\"Improved F3 Settings\" shadow"), out);
        // esc closes the screen, so its report is the last thing printed.
        assertTrue(out.endsWith("screen: none\n"), out);
    }
}
