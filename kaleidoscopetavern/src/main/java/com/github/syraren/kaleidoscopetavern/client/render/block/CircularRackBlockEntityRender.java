/*
 * Draws the items stored in a circular rack, each at a fixed spot around the block's rim and
 * turned to follow it, with each item sliding up and down as it is put in or taken out. The
 * block's facing rotates the whole pose first, so the coordinates per slot below are in the rack's
 * own unrotated frame. InsertAnimation decides, slot by slot, which stack to draw and how far it
 * is displaced.
 */
package com.github.syraren.kaleidoscopetavern.client.render.block;

import com.github.syraren.kaleidoscopetavern.block.deco.CircularRackBlock;
import com.github.syraren.kaleidoscopetavern.blockentity.deco.CircularRackBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

public class CircularRackBlockEntityRender extends StorageBlockEntityRender<CircularRackBlockEntity> {
    public CircularRackBlockEntityRender(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(CircularRackBlockEntity rack, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Direction direction = rack.getBlockState().getValue(CircularRackBlock.FACING);
        ItemStackHandler items = rack.getItems();
        poseStack.pushPose();
        applyFacingRotation(direction, poseStack);

        for (int i = 0; i < items.getSlots(); i++) {
            // The animated frame, not the raw slot stack, decides what is drawn: an emptied slot
            // keeps returning its previous item while it slides out, so the empty check must come
            // after this call. Tag 0 is passed and not read back here.
            var frame = InsertAnimation.frame(rack, i, items.getSlots(), items.getStackInSlot(i), 0);
            ItemStack stack = frame.stack();
            float slide = frame.offset();
            if (stack.isEmpty()) {
                continue;
            }
            double x = 0;
            double z = 0;
            double yRot = 0;
            // Six positions around the rim in block units: slots 0 and 3 sit at the middle of the
            // near and far edges, the others are mirrored across x = 0.5, and the yaw steps by
            // 22.5 degrees between neighbours.
            switch (i) {
                case 0 -> {
                    x = 0.5;
                    z = 0.125;
                    yRot = 0;
                }
                case 1 -> {
                    x = 0.875;
                    z = 0.3125;
                    yRot = 22.5;
                }
                case 2 -> {
                    x = 0.875;
                    z = 0.6875;
                    yRot = -22.5;
                }
                case 3 -> {
                    x = 0.5;
                    z = 0.875;
                    yRot = 180;
                }
                case 4 -> {
                    x = 0.125;
                    z = 0.6875;
                    yRot = 157.5;
                }
                case 5 -> {
                    x = 0.125;
                    z = 0.3125;
                    yRot = -157.5;
                }
            }
            // Height rises from 0.125 by up to 0.4 as slide goes from 0 to 1; for example, slide
            // 0.125 partway through an insert lifts the item by 0.05. Every slot uses the same
            // 0.82 scale.
            renderStack(stack, poseStack, buffer, packedLight, packedOverlay, x, 0.125 + InsertAnimation.DISTANCE * slide, z, 0.82F,
                    yRot, 0);
        }

        poseStack.popPose();
    }
}
