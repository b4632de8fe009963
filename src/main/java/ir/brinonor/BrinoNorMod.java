/*
 * Declares the three bot entity types as static registry entries and, during common
 * initialization, gives each one its default attributes and hooks the btf command into command
 * registration. The types are built and registered while the class is loaded, which Java finishes
 * before onInitialize can run, so the attribute calls there always find them. BrinoNorClient reads
 * these same fields for its renderers.
 */
package ir.brinonor;

import ir.brinonor.command.BTFCommand;
import ir.brinonor.entity.SwordBotEntity;
import ir.brinonor.entity.crystal.CrystalBotEntity;
import ir.brinonor.entity.mace.MaceBotEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrinoNorMod implements ModInitializer {
    /**
     * Serves as the namespace for the entity ids here and the arena resource ids, and as the
     * logger name.
     */
    public static final String MOD_ID = "brinonor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * All three types use the same builder settings, a 0.6 by 1.8 hitbox and a 64-block tracking
     * range, and differ only in id path and constructor.
     */
    public static final class_1299<SwordBotEntity> SWORD_BOT = class_2378.method_10230(
        class_7923.field_41177, class_2960.method_60655(MOD_ID, "sword_bot"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, SwordBotEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.8f)).trackRangeBlocks(64).build());

    public static final class_1299<MaceBotEntity> MACE_BOT = class_2378.method_10230(
        class_7923.field_41177, class_2960.method_60655(MOD_ID, "mace_bot"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, MaceBotEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.8f)).trackRangeBlocks(64).build());

    public static final class_1299<CrystalBotEntity> CRYSTAL_BOT = class_2378.method_10230(
        class_7923.field_41177, class_2960.method_60655(MOD_ID, "crystal_bot"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, CrystalBotEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.8f)).trackRangeBlocks(64).build());

    @Override
    public void onInitialize() {
        LOGGER.info("BrinoNor Mod starting...");
        FabricDefaultAttributeRegistry.register(SWORD_BOT, SwordBotEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(MACE_BOT, MaceBotEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(CRYSTAL_BOT, CrystalBotEntity.createAttributes());
        // The dedicated and environment flags are ignored, so the same tree is registered in every
        // environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, dedicated, env) -> BTFCommand.register(dispatcher));
        LOGGER.info("BrinoNor Mod loaded!");
    }
}
