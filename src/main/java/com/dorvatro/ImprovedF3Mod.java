/*
 * Common entry point that only logs on initialization and holds the mod id and the SLF4J logger
 * named after it, which the client entry point also uses.
 */
package com.dorvatro;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImprovedF3Mod implements ModInitializer {
    public static final String MOD_ID = "dorvatro";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("DorvaTro mod initialized!");
    }
}
