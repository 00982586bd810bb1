// Stand-in for Fabric Loader: the start of the game. It reads the mods' descriptors, sets up the
// real Mixin library with their mixin configs, then starts the game's main through a class loader
// that applies the mixins.
package net.fabricmc.loader.launch;

import java.lang.reflect.Method;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public class Launcher {
    public static void main(String[] args) throws Throwable {
        Path gameDir = Path.of(".");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        FabricLoader loader = FabricLoader.getInstance();
        loader.load(gameDir);

        MixinBootstrap.init();
        // Without the client side, the "client" mixins of every config are skipped.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : loader.getMixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        GameMixinService service = (GameMixinService) MixinService.getService();
        GameClassLoader classLoader = new GameClassLoader(Launcher.class.getClassLoader(), service.getTransformer());
        loader.setGameClassLoader(classLoader);
        Class.forName("net.minecraft.client.main.Main", true, classLoader)
            .getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
