/*
 * An entity renderer that draws nothing: render is empty, and the texture location is a fixed path
 * in the mod namespace that this class never binds. The thistle entity is registered with it, so
 * that entity stays invisible.
 */
package calvifen.wandsandroses.client;

import calvifen.wandsandroses.WandsAndRoses;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class NoopEntityRenderer<T extends Entity> extends EntityRenderer<T> {
    private static final ResourceLocation EMPTY_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(WandsAndRoses.MOD_ID, "textures/entity/empty.png");

    public NoopEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Leaving out the super call also skips the vanilla name-tag drawing.
     */
    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return EMPTY_TEXTURE;
    }
}
