// Stand-in for Fabric Loader's Mixin service bootstrap: names the service for Mixin.
package net.fabricmc.loader.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public final class StubMixinBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "StubLauncher";
    }

    @Override
    public String getServiceClassName() {
        return StubMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
