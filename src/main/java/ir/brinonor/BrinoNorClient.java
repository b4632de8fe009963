/*
 * Client-only setup run at client start-up: binds each of the three bot entity types declared in
 * BrinoNorMod to the constructor of its renderer class, then registers the mod's key bindings.
 */
package ir.brinonor;

import ir.brinonor.entity.CrystalBotRenderer;
import ir.brinonor.entity.MaceBotRenderer;
import ir.brinonor.entity.SwordBotRenderer;
import ir.brinonor.gui.KeyBindings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class BrinoNorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(BrinoNorMod.SWORD_BOT, SwordBotRenderer::new);
        EntityRendererRegistry.register(BrinoNorMod.MACE_BOT, MaceBotRenderer::new);
        EntityRendererRegistry.register(BrinoNorMod.CRYSTAL_BOT, CrystalBotRenderer::new);
        KeyBindings.register();
    }
}
