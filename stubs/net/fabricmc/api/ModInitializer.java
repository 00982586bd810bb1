// Stand-in for Fabric Loader: the "main" entrypoint type, called once the game's classes can load.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
