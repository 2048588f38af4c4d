/*
 * Fabric's main entrypoint, handing all setup to the shared ExampleMod.init().
 */
package es.callero.fabric;

import es.callero.ExampleMod;

import net.fabricmc.api.ModInitializer;

public final class ExampleModFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        ExampleMod.init();
    }
}
