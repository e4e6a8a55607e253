/*
 * Draws the single item held by a holder block, rotated to the block's facing and tilted, and
 * slides it along z while InsertAnimation reports an insert or removal.
 */
package com.github.syraren.kaleidoscopetavern.client.render.block;

import com.github.syraren.kaleidoscopetavern.block.deco.HolderBlock;
import com.github.syraren.kaleidoscopetavern.blockentity.deco.HolderBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public class HolderBlockEntityRender extends StorageBlockEntityRender<HolderBlockEntity> {
    public HolderBlockEntityRender(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(HolderBlockEntity holder, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Direction direction = holder.getBlockState().getValue(HolderBlock.FACING);
        // One slot out of one; the frame may carry a sliding-out item even when slot 0 is already
        // empty, so emptiness is tested on the frame.
        var frame = InsertAnimation.frame(holder, 0, 1, holder.getItems().getStackInSlot(0), 0);
        ItemStack stack = frame.stack();
        float slide = frame.offset();
        if (stack.isEmpty()) {
            return;
        }
        poseStack.pushPose();
        applyFacingRotation(direction, poseStack);
        // Depth runs from 0.75 at slide 0 to 0.35 at slide 1, so an item starts 0.4 blocks off and
        // settles at 0.75.
        renderStack(stack, poseStack, buffer, packedLight, packedOverlay, 0.5, 0.125, 0.75 - InsertAnimation.DISTANCE * slide, 0.95F, 0, -45);
        poseStack.popPose();
    }
}
