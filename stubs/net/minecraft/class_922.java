// Stand-in for Minecraft's LivingEntityRenderer (class_922): keeps its model and features; render
// draws nothing but, where isVisible, loads the texture getTexture picks from the classpath's
// assets/ns/path (a warning where it is missing), and keeps the name label where it is visible.
package net.minecraft;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    public final List<class_3887<T, M>> features = new ArrayList<>();
    public class_2960 lastTexture;
    public boolean lastTextureLoaded;
    public String lastLabel;

    /**
     * Ignores shadowRadius, which Minecraft stores on the renderer.
     */
    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.field_4737 = model;
    }

    @Override public M method_4038() { return field_4737; }

    protected final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

    /**
     * Always true here, while Minecraft's returns whether the entity is not invisible.
     */
    protected boolean method_4056(T entity) { return true; }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        lastTexture = null;
        lastTextureLoaded = false;
        if (method_4056(entity)) {
            lastTexture = method_3931(entity);
            String path = "assets/" + lastTexture.method_12836() + "/" + lastTexture.method_12832();
            try (InputStream in = class_922.class.getClassLoader().getResourceAsStream(path)) {
                lastTextureLoaded = in != null && ImageIO.read(in) != null;
            } catch (Exception e) {
                lastTextureLoaded = false;
            }
            if (!lastTextureLoaded) System.out.println("[render] WARNING: missing texture " + lastTexture);
        }
        lastLabel = entity.method_5807() && entity.method_5797() != null ? entity.method_5797().getString() : null;
    }
}
