/*
 * The base of the storage block renderers: turns the pose to the block's facing and draws one stored
 * item at a spot of the block, scaled and turned, through the item renderer.
 */
package com.github.syraren.kaleidoscopetavern.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class StorageBlockEntityRender<T extends BlockEntity> implements BlockEntityRenderer<T> {
    private final ItemRenderer itemRenderer;

    protected StorageBlockEntityRender(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    /**
     * Turns the pose about the block's centre to the facing; south is unturned.
     */
    protected void applyFacingRotation(Direction direction, PoseStack poseStack) {
        poseStack.translate(0.5, 0, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(-direction.toYRot()));
        poseStack.translate(-0.5, 0, -0.5);
    }

    /**
     * Draws the stack at (x, y, z), turned by yRot about Y, then xRot about X, in degrees.
     */
    protected void renderStack(ItemStack stack, PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                               int packedOverlay, double x, double y, double z, float scale, double yRot, double xRot) {
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        poseStack.mulPose(Axis.YP.rotationDegrees((float) yRot));
        poseStack.mulPose(Axis.XP.rotationDegrees((float) xRot));
        poseStack.scale(scale, scale, scale);
        itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, null, 0);
        poseStack.popPose();
    }
}
