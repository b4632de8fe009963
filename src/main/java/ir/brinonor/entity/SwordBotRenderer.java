/*
 * Draws SwordBotEntity on the client with one of four difficulty textures. The constructor sets up
 * the base class_572 model and its three added layers once. method_3931 runs per entity, and
 * method_4054 runs per frame, setting the field_4737 flag before the superclass renders.
 */
package ir.brinonor.entity;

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
public class SwordBotRenderer extends class_922<SwordBotEntity, class_572<SwordBotEntity>> {

    private static final class_2960 TEXTURE_EASY    = class_2960.method_60655("brinonor", "textures/entity/bot/bot_easy.png");
    private static final class_2960 TEXTURE_NORMAL  = class_2960.method_60655("brinonor", "textures/entity/bot/bot_normal.png");
    private static final class_2960 TEXTURE_HARD    = class_2960.method_60655("brinonor", "textures/entity/bot/bot_hard.png");
    private static final class_2960 TEXTURE_EXTREME = class_2960.method_60655("brinonor", "textures/entity/bot/bot_extreme.png");

    public SwordBotRenderer(class_5617.class_5618 ctx) {
        // The base model comes from field_27577, while the two models handed to class_970 come
        // from the separate field_27579 and field_27580 entries, each baked as its own instance.
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27577)), 0.5f);
        // Armor
        this.method_4046(new class_970<>(this,
                new class_572<>(ctx.method_32167(class_5602.field_27579)),
                new class_572<>(ctx.method_32167(class_5602.field_27580)),
                ctx.method_48481()));
        // Items (sword, gaps)
        this.method_4046(new class_989<>(this,  ctx.method_43338()));
        this.method_4046(new class_979<>(this, ctx.method_32170()));
    }

    @Override
    public class_2960 method_3931(SwordBotEntity entity) {
        // One texture per constant. The switch expression has no default, so a new
        // SwordBotEntity.Difficulty constant breaks compilation until it is mapped here.
        return switch (entity.getDifficulty()) {
            case EASY    -> TEXTURE_EASY;
            case NORMAL  -> TEXTURE_NORMAL;
            case HARD    -> TEXTURE_HARD;
            case EXTREME -> TEXTURE_EXTREME;
        };
    }

    @Override
    public void method_4054(SwordBotEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertices, int light) {
        // Set on every call before super draws, so each frame starts with the flag true.
        this.field_4737.method_2805(true);
        super.method_4054(entity, yaw, tickDelta, matrices, vertices, light);
    }

    /**
     * Returns true for every entity at every difficulty, without reading any entity state.
     */
    @Override protected boolean method_4056(SwordBotEntity entity) { return true; }
}
