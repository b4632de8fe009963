/*
 * Renders MaceBotEntity on the client with the same setup as the crystal bot. Its constructor
 * stacks three feature layers onto a class_572 base model and passes 0.5f to the superclass.
 * method_3931 picks a texture from the entity's difficulty, and method_4054 sets the model flag on
 * every frame before the superclass draws.
 */
package ir.brinonor.entity;

import ir.brinonor.entity.mace.MaceBotEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_922;
import net.minecraft.class_970;
import net.minecraft.class_979;
import net.minecraft.class_989;

@Environment(EnvType.CLIENT)
public class MaceBotRenderer extends class_922<MaceBotEntity, class_572<MaceBotEntity>> {

    // Reuses the same textures as the crystal bot
    private static final class_2960 TEXTURE_EASY    = class_2960.method_60655("brinonor", "textures/entity/bot/bot_easy.png");
    private static final class_2960 TEXTURE_NORMAL  = class_2960.method_60655("brinonor", "textures/entity/bot/bot_normal.png");
    private static final class_2960 TEXTURE_HARD    = class_2960.method_60655("brinonor", "textures/entity/bot/bot_hard.png");
    private static final class_2960 TEXTURE_EXTREME = class_2960.method_60655("brinonor", "textures/entity/bot/bot_extreme.png");

    public MaceBotRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27577)), 0.5f);
        // Each layer receives this renderer plus resources fetched from ctx. The class_970 layer
        // also takes two extra class_572 models baked from field_27579 and field_27580.
        method_4046(new class_970<>(this,
                new class_572<>(ctx.method_32167(class_5602.field_27579)),
                new class_572<>(ctx.method_32167(class_5602.field_27580)),
                ctx.method_48481()));
        method_4046(new class_989<>(this, ctx.method_43338()));
        method_4046(new class_979<>(this, ctx.method_32170()));
    }

    @Override
    public class_2960 method_3931(MaceBotEntity entity) {
        // Each difficulty maps one-to-one onto a texture. With no default branch, the switch must
        // name every constant of the mace bot's difficulty enum to compile.
        return switch (entity.getDifficulty()) {
            case EASY -> TEXTURE_EASY;
            case NORMAL -> TEXTURE_NORMAL;
            case HARD -> TEXTURE_HARD;
            case EXTREME -> TEXTURE_EXTREME;
        };
    }

    @Override
    public void method_4054(MaceBotEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertices, int light) {
        // The flag is set before each super call rather than once in the constructor, so every
        // frame starts with it true, whatever state the model was left in.
        field_4737.method_2805(true);
        super.method_4054(entity, yaw, tickDelta, matrices, vertices, light);
    }

    @Override
    protected boolean method_4056(MaceBotEntity entity) { return true; }
}
