/* Stand-in for Minecraft 1.21.1: records each item it is asked to draw, with the pose matrix. */
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Unlike Minecraft, this stub ignores light, overlay, buffer, level and seed.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        drawn.add(new Drawn(stack, displayContext, new Matrix4f(poseStack.last().pose())));
    }

    public record Drawn(ItemStack stack, ItemDisplayContext displayContext, Matrix4f pose) {
    }
}
