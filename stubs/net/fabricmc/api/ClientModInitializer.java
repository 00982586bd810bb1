// Stand-in for Fabric Loader: the "client" entrypoint type, called after every "main" one.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
