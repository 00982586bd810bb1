// Stand-in for Minecraft: a player's entry in the player list, with its ping.
package net.minecraft;

public class class_640 {
    public int latency;

    public int method_2959() {
        return latency;
    }
}
